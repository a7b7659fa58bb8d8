/*
 * Stand-in for MPAndroidChart's Easing (com.github.mikephil.charting.animation), which the
 * registry does not serve: the easing curves of the chart's animations. EaseOutBack runs past the
 * end and comes back to it (the usual back-out curve, overshoot 1.70158).
 */
package com.github.mikephil.charting.animation

import android.animation.TimeInterpolator

fun interface EasingFunction : TimeInterpolator

object Easing {
    val EaseOutBack = EasingFunction { input ->
        val overshoot = 1.70158f
        val t = input - 1f
        t * t * ((overshoot + 1f) * t + overshoot) + 1f
    }
}
