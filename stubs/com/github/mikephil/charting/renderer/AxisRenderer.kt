/*
 * Stand-in for MPAndroidChart's axis renderers (com.github.mikephil.charting.renderer: XAxisRenderer
 * and YAxisRenderer), which the registry does not serve. The x axis: its line along the bottom of
 * the content and a label (through the axis formatter) under every whole step of its granularity
 * within the shown range. The left y axis: its line along the left of the content and, when labels
 * are on, five labels from its minimum to its maximum. Subclasses change how they are drawn.
 */
package com.github.mikephil.charting.renderer

import android.graphics.Canvas
import android.graphics.Paint
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.ceil

abstract class AxisRenderer(
    protected val viewPortHandler: ViewPortHandler,
    protected val axis: AxisBase,
    /** Values to pixels; the chart sets its ranges before each draw. */
    val transformer: Transformer,
) {
    protected val axisLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    protected val axisLabelPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    protected fun preparePaints() {
        axisLinePaint.color = axis.axisLineColor
        axisLinePaint.strokeWidth = Utils.convertDpToPixel(axis.axisLineWidth)
        axisLabelPaint.typeface = axis.typeface
        axisLabelPaint.textSize = Utils.convertDpToPixel(axis.textSize)
    }

    abstract fun renderAxisLine(canvas: Canvas)

    abstract fun renderAxisLabels(canvas: Canvas)
}

open class XAxisRenderer(viewPortHandler: ViewPortHandler, xAxis: XAxis, transformer: Transformer) :
    AxisRenderer(viewPortHandler, xAxis, transformer) {

    /**
     * Unlike MPAndroidChart's, these renderers draw even when the axis is disabled; the chart
     * checks isEnabled.
     */
    override fun renderAxisLine(canvas: Canvas) {
        preparePaints()
        val y = viewPortHandler.contentBottom
        canvas.drawLine(viewPortHandler.contentLeft, y, viewPortHandler.contentRight, y, axisLinePaint)
    }

    override fun renderAxisLabels(canvas: Canvas) {
        if (!axis.isDrawLabelsEnabled) return
        preparePaints()
        axisLabelPaint.textAlign = Paint.Align.CENTER
        drawLabels(canvas, viewPortHandler.contentBottom + Utils.convertDpToPixel(5f) + axisLabelPaint.textSize)
    }

    /** Draws the labels with their baseline at [y]. */
    protected open fun drawLabels(canvas: Canvas, y: Float) {
        val step = axis.granularity.takeIf { it > 0f } ?: 1f
        var x = ceil(transformer.xMin / step) * step
        while (x <= transformer.xMax) {
            canvas.drawText(axis.label(x), transformer.pixelX(x), y, axisLabelPaint)
            x += step
        }
    }
}

open class YAxisRenderer(viewPortHandler: ViewPortHandler, yAxis: YAxis, transformer: Transformer) :
    AxisRenderer(viewPortHandler, yAxis, transformer) {

    override fun renderAxisLine(canvas: Canvas) {
        preparePaints()
        val x = viewPortHandler.contentLeft
        canvas.drawLine(x, viewPortHandler.contentTop, x, viewPortHandler.contentBottom, axisLinePaint)
    }

    override fun renderAxisLabels(canvas: Canvas) {
        if (!axis.isDrawLabelsEnabled) return
        preparePaints()
        axisLabelPaint.textAlign = Paint.Align.RIGHT
        val x = viewPortHandler.contentLeft - Utils.convertDpToPixel(5f)
        for (i in 0..4) {
            val value = transformer.yMin + (transformer.yMax - transformer.yMin) * i / 4
            // The baseline sits on the value, so the label stands above its level; MPAndroidChart
            // centres it there.
            canvas.drawText(axis.label(value), x, transformer.pixelY(value), axisLabelPaint)
        }
    }
}
