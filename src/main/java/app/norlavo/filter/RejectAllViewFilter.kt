/*
 * Matches nothing, so combining it with or yields a filter that matches just what the other filter
 * matches.
 */
package app.norlavo.filter

import android.view.View
import com.amplitude.android.norlavo.filter.ViewFilter
import model.ViewNode

/**
 * Represents a filter that always returns false.
 */
internal object RejectAllViewFilter : ViewFilter {
    override infix fun or(other: ViewFilter): ViewFilter {
        return OrViewFilter(this, other)
    }

    /**
     * Ignores both arguments, including nulls.
     */
    override fun matches(node: ViewNode?, view: View?): Boolean {
        return false
    }
}
