package ixrador.store.common.presentation.bar_chart

import android.content.Context
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.renderer.YAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler
import ixrador.store.R

/**
 * The left axis; while the chart shows only placeholder bars ([isEmpty]) its line takes the muted
 * colour of the other empty-state texts and no labels are drawn.
 */
class CustomYAxisRenderer(
    private val context: Context,
    viewPortHandler: ViewPortHandler,
    yAxis: YAxis,
    transformer: Transformer,
    private val isEmpty: Boolean
) : YAxisRenderer(viewPortHandler, yAxis, transformer) {

    override fun renderAxisLine(canvas: Canvas) {
        // With real data the base axis line is drawn unchanged.
        if (!isEmpty) return super.renderAxisLine(canvas)
        preparePaints()
        axisLinePaint.color = ContextCompat.getColor(context, R.color.pink_swan)
        // The line runs down the content area's left edge, from its top to its bottom.
        val x = viewPortHandler.contentLeft
        canvas.drawLine(x, viewPortHandler.contentTop, x, viewPortHandler.contentBottom, axisLinePaint)
    }

    override fun renderAxisLabels(canvas: Canvas) {
        // The placeholder bars' scale is not the shopper's.
        if (!isEmpty) super.renderAxisLabels(canvas)
    }
}
