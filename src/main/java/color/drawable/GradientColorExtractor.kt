/*
 * Derives a fill color from a GradientDrawable. A non-null colors array gives its first entry made
 * opaque. Otherwise the color is read from the private mFillPaint field by reflection, and the
 * paint alpha is scaled by the drawable alpha.
 */
package color.drawable

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import java.lang.reflect.Field

object GradientColorExtractor {

    /**
     * Stays null if reflection fails, so the paint path then returns null.
     */
    val fillPaintField: Field? = try {
        GradientDrawable::class.java.getDeclaredField("mFillPaint").apply { isAccessible = true }
    } catch (e: Throwable) {
        null
    }

    fun getFillColor(drawable: GradientDrawable): Int? {
        if (drawable.colors != null) {
            return drawable.colors.let { colors ->
                if (colors == null || colors.isEmpty()) {
                    drawable.color?.let { if (it.defaultColor == -1) null else it.defaultColor }
                } else {
                    val fillColor = colors[0]

                    // Alpha is discarded: 0x80FF0000 becomes 0xFFFF0000.
                    Color.rgb(Color.red(fillColor), Color.green(fillColor), Color.blue(fillColor))
                }
            }
        } else {
            return (fillPaintField?.get(drawable) as? Paint)?.let { paint ->
                val color = paint.color
                // Example: paint alpha 128 and drawable alpha 255 give 128; a drawable alpha of 0
                // gives 0, which returns null.
                val alpha = paint.alpha * drawable.alpha / 255

                if (alpha == 0) {
                    null
                } else {
                    (alpha shl 24) or color
                }
            }
        }
    }
}
