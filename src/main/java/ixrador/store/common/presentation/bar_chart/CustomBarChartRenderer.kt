package ixrador.store.common.presentation.bar_chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Draws the bars with their top corners rounded by [radius] (in dp), and each value on as many
 * lines as its text has.
 */
class CustomBarChartRenderer(
    private val radius: Float,
    chart: BarChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
    context: Context
) : BarChartRenderer(chart, animator, viewPortHandler) {

    /**
     * The dp radius is turned into pixels once; for example 4 at density 2.5 gives 10.
     */
    private val radiusPx = radius * context.resources.displayMetrics.density

    /**
     * Half the bar width also caps the corner, so the two top corners of a narrow bar meet rather
     * than overlap.
     */
    override fun drawBar(canvas: Canvas, rect: RectF) {
        // A bar lower than the radius gets corners only as deep as it is high.
        val corner = minOf(radiusPx, rect.height(), rect.width() / 2)
        val path = Path().apply {
            // Radii go top-left, top-right, bottom-right, bottom-left as x,y pairs; only the top
            // two are rounded.
            addRoundRect(
                rect,
                floatArrayOf(corner, corner, corner, corner, 0f, 0f, 0f, 0f),
                Path.Direction.CW
            )
        }
        canvas.drawPath(path, renderPaint)
    }

    override fun drawValue(canvas: Canvas, text: String, x: Float, y: Float, color: Int) {
        // The first line sits where a one-line value would; the next ones go below it.
        val lineHeight = valuePaint.fontSpacing
        text.split("\n").forEachIndexed { index, line ->
            super.drawValue(canvas, line, x, y + index * lineHeight, color)
        }
    }
}
