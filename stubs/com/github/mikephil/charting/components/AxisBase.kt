/*
 * Stand-in for MPAndroidChart's AxisBase (com.github.mikephil.charting.components), which the
 * registry does not serve: what an axis draws and its range. Sizes are in dp. A minimum or maximum
 * set here replaces the one the chart takes from its data until it is reset. Grid lines are not
 * drawn by this stand-in; their switch is kept.
 */
package com.github.mikephil.charting.components

import android.graphics.Color
import android.graphics.Typeface
import com.github.mikephil.charting.formatter.ValueFormatter

open class AxisBase : ComponentBase() {
    var typeface: Typeface? = null
    var textSize: Float = 10f
    var valueFormatter: ValueFormatter? = null
    /** The smallest step between two labels, in axis units. */
    var granularity: Float = 1f
    var axisLineColor: Int = Color.GRAY
    var axisLineWidth: Float = 1f

    var isDrawGridLinesEnabled: Boolean = true
        private set
    var isDrawLabelsEnabled: Boolean = true
        private set

    var isAxisMinCustom: Boolean = false
        private set
    var isAxisMaxCustom: Boolean = false
        private set

    var axisMinimum: Float = 0f
        set(value) {
            field = value
            isAxisMinCustom = true
        }
    var axisMaximum: Float = 0f
        set(value) {
            field = value
            isAxisMaxCustom = true
        }

    fun resetAxisMaximum() {
        isAxisMaxCustom = false
    }

    fun setDrawGridLines(enabled: Boolean) {
        isDrawGridLinesEnabled = enabled
    }

    fun setDrawLabels(enabled: Boolean) {
        isDrawLabelsEnabled = enabled
    }

    /** The label of [value], through the formatter when one is set. */
    fun label(value: Float): String = valueFormatter?.getFormattedValue(value) ?: value.toString()
}
