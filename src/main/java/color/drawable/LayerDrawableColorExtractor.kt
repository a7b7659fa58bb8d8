package color.drawable

import android.graphics.drawable.LayerDrawable
import norlavo.getBackgroundColor

/**
 * Attempts to identify color from Layer Drawable.
 *
 * Returns a result of the first child Drawable that has an identifiable color.
 */
object LayerDrawableColorExtractor {

    /**
     * Layers are tried in index order, stopping at the first color. Null when there are no layers
     * or none yields a color.
     */
    fun getFirstLayerColor(drawable: LayerDrawable): Int? {
        return (0 until drawable.numberOfLayers)
            .asSequence()
            .map { drawable.getDrawable(it) }
            .mapNotNull { it.getBackgroundColor() }
            .firstOrNull()
    }
}
