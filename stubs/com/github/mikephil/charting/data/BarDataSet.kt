/*
 * Stand-in for MPAndroidChart's BarDataSet (com.github.mikephil.charting.data), which the registry
 * does not serve: the entries of one series and how they are drawn (bar colours, taken in turn, and
 * the value texts' size in dp, colour, typeface and formatter). [label] names the series; this
 * stand-in draws no legend.
 */
package com.github.mikephil.charting.data

import android.graphics.Color
import android.graphics.Typeface
import com.github.mikephil.charting.formatter.ValueFormatter

class BarDataSet(val entries: List<BarEntry>, val label: String) {
    /**
     * MPAndroidChart's default bar colour is a light blue, not gray.
     */
    var colors: List<Int> = listOf(Color.GRAY)
    var valueTextSize: Float = 9f
    var valueTextColor: Int = Color.BLACK
    var valueTypeface: Typeface? = null
    var valueFormatter: ValueFormatter? = null

    /** The colour of the bar at [index]: the colours in turn. */
    fun getColor(index: Int): Int = colors[index % colors.size]
}
