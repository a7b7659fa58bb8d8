package ixrador.store.common.presentation.bar_chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Labels only the bars of [barData]: each label is centred under its bar and wrapped to lines no
 * wider than the bar plus the gap around it.
 */
class CustomXAxisRenderer(
    @Suppress("UNUSED_PARAMETER") context: Context,
    viewPortHandler: ViewPortHandler,
    xAxis: XAxis,
    transformer: Transformer,
    private val barData: BarData?
) : XAxisRenderer(viewPortHandler, xAxis, transformer) {

    /**
     * Replaces the base label drawing entirely: with no barData the axis shows no labels at all.
     */
    override fun drawLabels(canvas: Canvas, y: Float) {
        val data = barData ?: return
        // StaticLayout centres each line inside its width, so the paint must draw from the left.
        // The copy leaves axisLabelPaint's alignment untouched.
        val textPaint = TextPaint(axisLabelPaint).apply { textAlign = Paint.Align.LEFT }
        // One x unit: the bar and the gap beside it.
        val width = (transformer.pixelX(1f) - transformer.pixelX(0f)).toInt()
        // Several data sets sharing an x get a single label.
        data.dataSets.flatMap { it.entries }.map { it.x }.distinct().forEach { x ->
            val label = axis.label(x)
            val layout = StaticLayout.Builder
                .obtain(label, 0, label.length, textPaint, width)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .build()
            // Saved and restored per label so one label's translation does not shift the next.
            canvas.save()
            // The layout's middle goes under the bar's centre, its first baseline at y.
            canvas.translate(transformer.pixelX(x) - width / 2f, y - layout.getLineBaseline(0))
            layout.draw(canvas)
            canvas.restore()
        }
    }
}
