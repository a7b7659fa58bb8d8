/*
 * Stand-in for MPAndroidChart's BarChartRenderer (com.github.mikephil.charting.renderer), which the
 * registry does not serve: draws a bar chart's data, one bar per entry from 0 to its value (scaled
 * by the animator's phase) in its data set's colour, [BarData.barWidth] wide in x-axis units, and
 * each entry's value through the data set's formatter, above the bar or, when the chart says so,
 * inside its top. Subclasses change how a bar or a value is drawn.
 */
package com.github.mikephil.charting.renderer

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

open class BarChartRenderer(
    protected val chart: BarChart,
    protected val animator: ChartAnimator,
    protected val viewPortHandler: ViewPortHandler,
) {
    /** Values to pixels; the chart sets its ranges before each draw. */
    val transformer = Transformer(viewPortHandler)

    protected val renderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    protected val valuePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    /** The pixel rectangle of [entry]'s bar at the animator's phase. */
    protected fun barRect(entry: BarEntry): RectF {
        val half = (chart.barData?.barWidth ?: 0f) / 2
        return RectF(
            transformer.pixelX(entry.x - half),
            transformer.pixelY(entry.y * animator.phaseY),
            transformer.pixelX(entry.x + half),
            transformer.pixelY(0f),
        ).apply { sort() }
    }

    fun drawData(canvas: Canvas) {
        chart.barData?.dataSets?.forEachIndexed { index, dataSet -> drawDataSet(canvas, dataSet, index) }
    }

    protected open fun drawDataSet(canvas: Canvas, dataSet: BarDataSet, index: Int) {
        dataSet.entries.forEachIndexed { i, entry ->
            renderPaint.color = dataSet.getColor(i)
            drawBar(canvas, barRect(entry))
        }
    }

    protected open fun drawBar(canvas: Canvas, rect: RectF) {
        canvas.drawRect(rect, renderPaint)
    }

    fun drawValues(canvas: Canvas) {
        chart.barData?.dataSets?.forEach { dataSet ->
            valuePaint.textSize = Utils.convertDpToPixel(dataSet.valueTextSize)
            valuePaint.typeface = dataSet.valueTypeface
            val gap = Utils.convertDpToPixel(4.5f)
            dataSet.entries.forEach { entry ->
                val rect = barRect(entry)
                val text = dataSet.valueFormatter?.getFormattedValue(entry.y) ?: entry.y.toString()
                // Baseline above the bar, or one text line below the bar's top inside it.
                val y = if (chart.isDrawValueAboveBarEnabled) rect.top - gap else rect.top + gap + valuePaint.textSize
                drawValue(canvas, text, rect.centerX(), y, dataSet.valueTextColor)
            }
        }
    }

    /** Draws [text] centred on [x] with its (first line's) baseline at [y]. */
    open fun drawValue(canvas: Canvas, text: String, x: Float, y: Float, color: Int) {
        valuePaint.color = color
        canvas.drawText(text, x, y, valuePaint)
    }
}
