/*
 * Captures one view when constructed and later renders it as a downscaled bitmap. The constructor
 * reads the view once through its weak reference. A view group keeps a reference to its background
 * drawable. Any other view is drawn into a Picture, or replaced by a black rounded rectangle when
 * shouldMask says so. toBitmap replays whichever was kept at the scale chosen for the view's type,
 * returning null when neither exists or the scaled size is empty.
 */
package app.snapshot

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Picture
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.amplitude.android.sessionreplay.config.PrivacyConfig
import java.lang.ref.WeakReference
import norlavo.shouldMask

internal class ViewEntry(
    val viewRef: WeakReference<View>,
    val logger: SessionReplayLogger,
    privacyConfig: PrivacyConfig,
) {
    val width: Int
    val height: Int
    /**
     * Fraction of full size used by toBitmap; 0 for a collected view, which makes toBitmap return
     * null.
     */
    val scale: Float
    var background: Drawable? = null
    var picture: Picture? = null
    var encoded: String? = null
    var dirty = false

    companion object {
        private val blackPaint = Paint().apply {
            color = Color.BLACK
        }

        /**
         * Groups and images render at a quarter size, others at half; e.g. a 400x200 ImageView
         * yields a 100x50 bitmap.
         */
        private fun computeScale(viewRef: WeakReference<View>) = when (viewRef.get()) {
            null -> 0F
            is ViewGroup, is ImageView -> 0.25F
            else -> 0.5F
        }
    }

    init {
        dirty = false
        val view = viewRef.get()
        width = view?.width ?: 0
        height = view?.height ?: 0
        val shouldMask = shouldMask(privacyConfig, viewRef)
        scale = computeScale(viewRef)
        if (view != null) {
            // A view group keeps only its background; any other view is recorded into a picture
            if (view is ViewGroup) {
                // With no background or a zero size, both background and picture stay null, so
                // toBitmap returns null.
                if (view.background != null && view.width > 0 && view.height > 0) {
                    // Only the reference is held, so toBitmap draws the drawable in whatever state
                    // it has then.
                    background = view.background
                }
            } else {
                val pic = Picture()
                picture = pic
                val canvas = pic.beginRecording(width, height)
                if (shouldMask) {
                    // A 4px inset on every side keeps the mask, with 10px corners, inside the view
                    // bounds.
                    canvas.drawRoundRect(
                        4f,
                        4f,
                        width.toFloat() - 4,
                        height.toFloat() - 4,
                        10f,
                        10f,
                        blackPaint
                    )
                } else {
                    view.draw(canvas)
                }
                pic.endRecording()
            }
            encoded = null
        }
    }

    fun toBitmap(): Bitmap? {
        // Truncation can zero small views, e.g. width 3 at 0.25 gives 0, which yields no bitmap.
        val w = (width * scale).toInt()
        val h = (height * scale).toInt()
        val bitmap: Bitmap? =
            if (w > 0 && h > 0)
                Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            else null
        return when {
            bitmap == null -> null
            background != null -> {
                val canvas = Canvas(bitmap)
                // Scaling the canvas shrinks the background, which draws at its own bounds.
                canvas.scale(scale, scale)
                background!!.draw(canvas)
                bitmap
            }
            else -> {
                val pic = picture ?: return null
                val drawable = PictureDrawable(pic)
                val canvas = Canvas(bitmap)
                // Drawing into the bitmap-sized rect stretches the full-size recording down, so no
                // canvas scale is needed.
                canvas.drawPicture(
                    drawable.picture,
                    RectF(0F, 0F, bitmap.width.toFloat(), bitmap.height.toFloat())
                )
                bitmap
            }
        }
    }
}
