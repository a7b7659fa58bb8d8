package ixrador.store.common.presentation.widget

import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import ixrador.store.R

/**
 * The loading indicator: shows the loading_animation_vector animation (unless the layout sets
 * another animated drawable) and plays it in a loop while the view is attached and shown, so a
 * hidden loader costs nothing.
 */
class ProgressImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Restarts the animation when it ends; the restart is posted so it runs after the end
     * callback returns.
     */
    private val loopCallback = object : Animatable2Compat.AnimationCallback() {
        override fun onAnimationEnd(drawable: Drawable?) {
            post { if (isShown) (drawable as? Animatable)?.start() }
        }
    }

    init {
        if (drawable == null) {
            setImageDrawable(AnimatedVectorDrawableCompat.create(context, R.drawable.loading_animation_vector))
        }
    }

    override fun setImageDrawable(drawable: Drawable?) {
        stopAnimation()
        super.setImageDrawable(drawable)
        updateAnimation()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateAnimation()
    }

    override fun onDetachedFromWindow() {
        stopAnimation()
        super.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        updateAnimation()
    }

    private fun updateAnimation() {
        // isShown is false while this view or any parent is hidden or the view is detached.
        if (isShown) startAnimation() else stopAnimation()
    }

    private fun startAnimation() {
        val animatable = drawable as? Animatable ?: return
        if (animatable.isRunning) return
        // The compat drawable takes its callback itself; the static helper is for the platform one.
        (drawable as? Animatable2Compat)?.registerAnimationCallback(loopCallback)
            ?: AnimatedVectorDrawableCompat.registerAnimationCallback(drawable, loopCallback)
        animatable.start()
    }

    private fun stopAnimation() {
        // Called from setImageDrawable during the super constructor, before loopCallback exists.
        @Suppress("SENSELESS_COMPARISON")
        if (loopCallback == null) return
        val current = drawable ?: return
        (current as? Animatable2Compat)?.unregisterAnimationCallback(loopCallback)
            ?: AnimatedVectorDrawableCompat.unregisterAnimationCallback(current, loopCallback)
        (current as? Animatable)?.stop()
    }
}
