/*
 * Stand-in for MPAndroidChart's BarData (com.github.mikephil.charting.data), which the registry
 * does not serve: the chart's series, the bar width in x-axis units and the ranges of their entries.
 */
package com.github.mikephil.charting.data

class BarData(vararg dataSets: BarDataSet) {
    val dataSets: List<BarDataSet> = dataSets.toList()
    var barWidth: Float = 0.85f

    private val entries get() = dataSets.flatMap { it.entries }
    /**
     * With no entries every range is 0 here; MPAndroidChart leaves them at ±Float.MAX_VALUE.
     */
    val xMin: Float get() = entries.minOfOrNull { it.x } ?: 0f
    val xMax: Float get() = entries.maxOfOrNull { it.x } ?: 0f
    val yMin: Float get() = entries.minOfOrNull { it.y } ?: 0f
    val yMax: Float get() = entries.maxOfOrNull { it.y } ?: 0f
}
