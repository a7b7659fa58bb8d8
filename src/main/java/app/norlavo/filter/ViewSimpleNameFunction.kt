package app.norlavo.filter

import android.view.View
import model.ViewNode

/**
 * A function that takes a [ViewNode] and an optional [View]
 * and returns a `String` representing the simple class name of the passed in [View].
 * Returns `"none"` if the view is `null` and returns `"unknown"` if the view's [simpleName] is `null`.
 */
internal object ViewSimpleNameFunction : (ViewNode?, View?) -> String {
    override fun invoke(node: ViewNode?, view: View?): String {
        // Anonymous classes have a null simpleName and map to "unknown"; a null view maps to
        // "none".
        return view?.let { it::class.simpleName ?: "unknown" } ?: "none"
    }
}
