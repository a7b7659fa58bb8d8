/*
 * Stand-in for MPAndroidChart's ViewPortHandler (com.github.mikephil.charting.utils), which the
 * registry does not serve: where, inside the chart view, the bars are drawn (the content rectangle,
 * in pixels). The chart sets it before each draw.
 */
package com.github.mikephil.charting.utils

import android.graphics.RectF

class ViewPortHandler {
    val contentRect = RectF()

    val contentLeft: Float get() = contentRect.left
    val contentTop: Float get() = contentRect.top
    val contentRight: Float get() = contentRect.right
    val contentBottom: Float get() = contentRect.bottom
    val contentWidth: Float get() = contentRect.width()
    val contentHeight: Float get() = contentRect.height()

    fun setContent(left: Float, top: Float, right: Float, bottom: Float) {
        contentRect.set(left, top, right.coerceAtLeast(left), bottom.coerceAtLeast(top))
    }
}
