package app.norlavo.filter

import android.view.View
import com.amplitude.android.norlavo.filter.ViewFilter
import model.ViewNode

/**
 * Represents a filter that combines two [ViewFilter]s with an "or" operation.
 *
 * This combinator returns true if either of the combined [ViewFilter]s returns true.
 */
internal class OrViewFilter(private val first: ViewFilter, private val second: ViewFilter) : ViewFilter {
    /**
     * Chaining nests filters: a or b or c builds OrViewFilter(OrViewFilter(a, b), c).
     */
    override infix fun or(other: ViewFilter): ViewFilter {
        return OrViewFilter(this, other)
    }

    override fun matches(node: ViewNode?, view: View?): Boolean {
        // This short-circuits, so second is not evaluated when first matches.
        return first.matches(node, view) || second.matches(node, view)
    }
}
