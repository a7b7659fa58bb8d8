package norlavo

import android.annotation.SuppressLint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import app.layout.RectOptions
import app.snapshot.SessionReplayLogger
import color.drawable.GradientColorExtractor
import color.drawable.LayerDrawableColorExtractor
import color.drawable.RippleDrawableColorExtractor

/**
 * Extracts the corner radius from a Drawable.
 *
 * This function retrieves the radius from supported Drawable types:
 *
 * - [GradientDrawable]: Gets the uniform corner radius.
 * - [RippleDrawable]:
 *   - Radius of `-1` (circular tappable buttons) is mapped to `10`.
 *   - Otherwise, the specified radius is used.
 *
 * If no radius is found or it's zero, the function returns null.
 *
 * @return [RectOptions] for the corner radius, or null if none found or radius is zero.
 */
@SuppressLint("NewApi")
internal fun Drawable.getCornerRadii2(logger: SessionReplayLogger): RectOptions? {
    when (this) {
        is GradientDrawable -> {
            try {
                // Any exception while reading per-corner radii is logged, and the uniform
                // cornerRadius below is used instead.
                cornerRadii?.let { radii ->
                    return RectOptions(
                        left = radii[0].toInt(),
                        top = radii[1].toInt(),
                        bottom = radii[2].toInt(),
                        right = radii[3].toInt()
                    )
                }
            } catch (e: Exception) {
                logger.error("Error getting cornerRadii.")
            }

            // Use cornerRadius if cornerRadii is null or could not be read
            val radius = cornerRadius.toInt()
            // The check uses the float, but corners get the truncated value, so cornerRadius 0.5f
            // returns all corners 0 rather than null.
            if (cornerRadius > 0f) {
                return RectOptions(
                    left = radius,
                    top = radius,
                    bottom = radius,
                    right = radius
                )
            }
            return null
        }

        is RippleDrawable -> {
            // A radius of -1 is mapped to a fixed 10 on every corner; a radius of 0 falls through
            // to null.
            if (radius == -1) {
                // circular tappable buttons
                return RectOptions(10, 10, 10, 10)
            } else if (radius != 0) {
                return RectOptions(radius, radius, radius, radius)
            }
        }
    }
    // Unsupported drawable types and a ripple radius of 0 end here.
    return null
}

/**
 * Extracts the background color from a Drawable.
 *
 * This function attempts to retrieve the background color from supported Drawable types:
 *
 * - [ColorDrawable]: Directly returns the assigned color.
 * - [RippleDrawable]: Uses the first layer's color if it has layers; otherwise it is handled as a [LayerDrawable].
 * - [InsetDrawable]: Recursively checks the wrapped Drawable for a background color.
 * - [GradientDrawable]: Uses the defined gradient or solid fill color.
 * - [LayerDrawable]: Uses the background color of the first layer.
 *
 * If no color is found, or the Drawable type is unsupported, the function returns null.
 *
 * @return The background color as an Integer, or null if not found.
 */
internal fun Drawable.getBackgroundColor(): Int? {
    // Order matters: RippleDrawable is a LayerDrawable, so it must be tested first, and a ripple
    // with no layers falls to the LayerDrawable case.
    return when {
        this is ColorDrawable -> this.color
        this is RippleDrawable && numberOfLayers > 0 -> RippleDrawableColorExtractor.getRippleColor(this)
        // Recursion unwraps nested insets; a null wrapped drawable gives null.
        this is InsetDrawable -> this.drawable?.getBackgroundColor()
        this is GradientDrawable -> GradientColorExtractor.getFillColor(this)
        this is LayerDrawable -> {
            LayerDrawableColorExtractor.getFirstLayerColor(this)
        }

        else -> null
    }
}

/**
 * Extracts the padding information from a Drawable.
 *
 * This function retrieves the padding from supported Drawable types:
 *
 * - [InsetDrawable]: Retrieves padding from the underlying Drawable.
 * - [RippleDrawable]: Uses the programmatically set padding.
 *
 * @return A [Rect] representing the padding, or null if not applicable.
 */
internal fun Drawable.getPaddingRect(): Rect? {
    val paddingRect = Rect()
    when (this) {
        is InsetDrawable -> {
            drawable?.getPadding(paddingRect)
            // When the wrapped drawable is null, an all-zero Rect is still returned rather than
            // null.
            return paddingRect
        }

        is RippleDrawable -> {
            getPadding(paddingRect)
            return paddingRect
        }

        else -> return null
    }
}
