/*
 * Maps a chart value to the label at its truncated index, e.g. 1.7 to labels[1], else an empty
 * string.
 */
package ixrador.store.dashboard

import com.github.mikephil.charting.formatter.ValueFormatter

class DashboardValueFormatter(private val labels: List<String>) : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        return labels.getOrNull(value.toInt()) ?: ""
    }

}
