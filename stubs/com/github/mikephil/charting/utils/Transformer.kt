/*
 * Stand-in for MPAndroidChart's Transformer (com.github.mikephil.charting.utils), which the
 * registry does not serve: turns chart values into pixels inside the view-port handler's content
 * rectangle, for the value ranges the chart shows (set by the chart before each draw).
 */
package com.github.mikephil.charting.utils

class Transformer(private val viewPortHandler: ViewPortHandler) {
    var xMin: Float = 0f
        private set
    var xMax: Float = 1f
        private set
    var yMin: Float = 0f
        private set
    var yMax: Float = 1f
        private set

    /** The shown ranges: [xMin, xMax] across the content's width, [yMin, yMax] up its height. */
    fun prepare(xMin: Float, xMax: Float, yMin: Float, yMax: Float) {
        this.xMin = xMin
        this.xMax = xMax
        this.yMin = yMin
        this.yMax = yMax
    }

    fun pixelX(x: Float): Float =
        viewPortHandler.contentLeft + (x - xMin) / (xMax - xMin) * viewPortHandler.contentWidth

    fun pixelY(y: Float): Float =
        viewPortHandler.contentBottom - (y - yMin) / (yMax - yMin) * viewPortHandler.contentHeight
}
