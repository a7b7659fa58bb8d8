/*
 * Matches every node and view unconditionally; combining it with or wraps it and the other filter
 * in an OrViewFilter.
 */
package app.norlavo.filter

import android.view.View
import com.amplitude.android.norlavo.filter.ViewFilter
import model.ViewNode

/**
 * Represents a filter that always returns true.
 */

internal object AcceptAllViewFilter : ViewFilter {
    override infix fun or(other: ViewFilter): ViewFilter {
        return OrViewFilter(this, other)
    }

    /**
     * Both arguments may be null and are ignored.
     */
    override fun matches(node: ViewNode?, view: View?): Boolean {
        return true
    }
}
