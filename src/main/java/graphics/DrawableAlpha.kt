package graphics

import android.graphics.drawable.Drawable

/**
 * The drawable's alpha, 0 (transparent) to 255 (opaque).
 */
internal fun Drawable.getAlphaValue(): Int = alpha
