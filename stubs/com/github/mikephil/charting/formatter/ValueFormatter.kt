/*
 * Stand-in for MPAndroidChart's ValueFormatter (com.github.mikephil.charting.formatter), which the
 * registry does not serve: turns a chart value (a bar's value, an axis position) into the text drawn
 * for it. Written from the dashboard's calls.
 */
package com.github.mikephil.charting.formatter

abstract class ValueFormatter {
    /**
     * Abstract here, unlike MPAndroidChart's, which by default returns String.valueOf(value).
     */
    abstract fun getFormattedValue(value: Float): String
}
