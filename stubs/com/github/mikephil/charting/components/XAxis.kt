/*
 * Stand-in for MPAndroidChart's XAxis (com.github.mikephil.charting.components), which the
 * registry does not serve: the horizontal axis, drawn at the bottom of the bars.
 */
package com.github.mikephil.charting.components

class XAxis : AxisBase() {
    /**
     * MPAndroidChart's default position is TOP, and it offers more positions than BOTTOM.
     */
    var position: XAxisPosition = XAxisPosition.BOTTOM

    enum class XAxisPosition { BOTTOM }
}
