package color.drawable

import android.graphics.drawable.RippleDrawable
import norlavo.getBackgroundColor

/**
 * Attempts to identify color from RippleDrawable.
 *
 * Returns a result of the first child Drawable that has an identifiable color, excluding the mask
 * layer.
 */
object RippleDrawableColorExtractor {

    fun getRippleColor(drawable: RippleDrawable): Int? {
        // Without a mask layer this is -1, which matches no index, so every layer is checked.
        val maskIndex = drawable.findIndexByLayerId(android.R.id.mask)

        return (0 until drawable.numberOfLayers)
            .asSequence()
            .filter { maskIndex == null || it != maskIndex }
            .map { drawable.getDrawable(it) }
            .mapNotNull { it.getBackgroundColor() }
            .firstOrNull()
    }
}
