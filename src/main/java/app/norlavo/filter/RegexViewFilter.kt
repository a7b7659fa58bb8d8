package app.norlavo.filter

import android.view.View
import com.amplitude.android.norlavo.filter.ViewFilter
import model.ViewNode

/**
 * Represents a filter that matches by a regular expression on a function
 * that generates a view matching primitive (aka - its class name).
 * A function that takes a [ViewNode] and a [View] as a parameter and returns a `String`.
 */
internal class RegexViewFilter(private val regex: Regex, private val function: (ViewNode?, View?) -> String) : ViewFilter {
    override infix fun or(other: ViewFilter): ViewFilter {
        return OrViewFilter(this, other)
    }

    override fun matches(node: ViewNode?, view: View?): Boolean {
        // Regex.matches needs the whole string to match, so Regex("Text") rejects "TextView".
        return regex.matches(function(node, view))
    }
}
