/*
 * Stand-in for MPAndroidChart's BarChart (com.github.mikephil.charting.charts), which the registry
 * does not serve: a View that draws its BarData as one bar per entry, scaled to the left axis, with
 * the values and the x-axis labels through their formatters, by its renderers (which can be
 * swapped). Touch, zoom and gestures are not rebuilt; their switch is kept. The legend, the
 * description and the right axis are never drawn.
 */
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.animation.EasingFunction
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.renderer.YAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

class BarChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    val xAxis = XAxis()
    val axisLeft = YAxis()
    val axisRight = YAxis()
    val legend = Legend()
    val description = Description()
    val viewPortHandler = ViewPortHandler()
    val animator = ChartAnimator { postInvalidateOnAnimation() }

    private val transformer = Transformer(viewPortHandler)

    var renderer: BarChartRenderer = BarChartRenderer(this, animator, viewPortHandler)
        set(value) {
            field = value
            invalidate()
        }
    var rendererLeftYAxis: YAxisRenderer = YAxisRenderer(viewPortHandler, axisLeft, transformer)
        set(value) {
            field = value
            invalidate()
        }
    var rendererXAxis: XAxisRenderer = XAxisRenderer(viewPortHandler, xAxis, transformer)
        private set

    var data: BarData? = null
        set(value) {
            field = value
            invalidate()
        }
    val barData: BarData? get() = data

    var isDrawValueAboveBarEnabled: Boolean = true
        private set
    var isTouchEnabled: Boolean = true
        private set

    private var visibleXRangeMinimum = 0f
    private val extraOffsets = FloatArray(4)

    fun setXAxisRenderer(renderer: XAxisRenderer) {
        rendererXAxis = renderer
        invalidate()
    }

    fun setDrawValueAboveBar(enabled: Boolean) {
        isDrawValueAboveBarEnabled = enabled
    }

    fun setTouchEnabled(enabled: Boolean) {
        isTouchEnabled = enabled
    }

    /** The x range shown is at least [range] wide; a narrower data range is centred in it. */
    fun setVisibleXRangeMinimum(range: Float) {
        visibleXRangeMinimum = range
        invalidate()
    }

    /** Room, in dp, kept free around the content beside what the labels need. */
    fun setExtraOffsets(left: Float, top: Float, right: Float, bottom: Float) {
        floatArrayOf(left, top, right, bottom).copyInto(extraOffsets)
        invalidate()
    }

    fun animateY(durationMillis: Int, easing: EasingFunction) = animator.animateY(durationMillis, easing)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With no data nothing is drawn here, where MPAndroidChart writes its "No chart data
        // available." text.
        val data = data ?: return
        val labelRoom = if (xAxis.isEnabled && xAxis.isDrawLabelsEnabled) Utils.convertDpToPixel(xAxis.textSize + 5f) else 0f
        viewPortHandler.setContent(
            paddingLeft + Utils.convertDpToPixel(extraOffsets[0]),
            paddingTop + Utils.convertDpToPixel(extraOffsets[1]),
            width - paddingRight - Utils.convertDpToPixel(extraOffsets[2]),
            height - paddingBottom - Utils.convertDpToPixel(extraOffsets[3]) - labelRoom,
        )

        // Each bar is centred on its x; the range is widened to the visible minimum around its middle.
        var xMin = data.xMin - data.barWidth / 2
        var xMax = data.xMax + data.barWidth / 2
        if (xMax - xMin < visibleXRangeMinimum) {
            val middle = (xMin + xMax) / 2
            xMin = middle - visibleXRangeMinimum / 2
            xMax = middle + visibleXRangeMinimum / 2
        }
        // The left axis: its own bounds where set, else from the data with 10% room above the top.
        val yMin = if (axisLeft.isAxisMinCustom) axisLeft.axisMinimum else minOf(0f, data.yMin)
        var yMax = if (axisLeft.isAxisMaxCustom) axisLeft.axisMaximum else data.yMax + (data.yMax - yMin) * 0.1f
        if (yMax <= yMin) yMax = yMin + 1f
        listOf(transformer, renderer.transformer, rendererXAxis.transformer, rendererLeftYAxis.transformer).forEach {
            it.prepare(xMin, xMax, yMin, yMax)
        }

        if (xAxis.isEnabled) rendererXAxis.renderAxisLine(canvas)
        if (axisLeft.isEnabled) rendererLeftYAxis.renderAxisLine(canvas)
        renderer.drawData(canvas)
        // Values are drawn for any number of bars here; MPAndroidChart skips them past its visible
        // maximum of 100 entries.
        renderer.drawValues(canvas)
        if (xAxis.isEnabled) rendererXAxis.renderAxisLabels(canvas)
        if (axisLeft.isEnabled) rendererLeftYAxis.renderAxisLabels(canvas)
    }
}
