/*
 * Stand-in for MPAndroidChart's ChartAnimator (com.github.mikephil.charting.animation), which the
 * registry does not serve: the phase (0 to 1, past 1 while an easing overshoots) by which the
 * renderers scale the bars' heights, run from 0 to 1 by animateY; [onUpdate] redraws the chart at
 * each step.
 */
package com.github.mikephil.charting.animation

import android.animation.ValueAnimator

class ChartAnimator(private val onUpdate: () -> Unit) {
    var phaseY: Float = 1f
        private set

    private var running: ValueAnimator? = null

    fun animateY(durationMillis: Int, easing: EasingFunction) {
        // An animation still running is cancelled here; MPAndroidChart leaves it running beside
        // the new one.
        running?.cancel()
        running = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = durationMillis.toLong()
            interpolator = easing
            addUpdateListener {
                phaseY = it.animatedValue as Float
                onUpdate()
            }
            start()
        }
    }
}
