/*
 * A predicate over an optional view node and view; filters chain with or.
 */
package com.amplitude.android.norlavo.filter

import android.view.View
import model.ViewNode

fun interface ViewFilter {
    fun matches(
        mobileViewNode: ViewNode?,
        view: View?,
    ): Boolean

    /**
     * Short-circuits, so other runs only when this filter returns false.
     */
    infix fun or(other: ViewFilter): ViewFilter =
        ViewFilter { mobileViewNode, view ->
            this.matches(mobileViewNode, view) ||
                other.matches(mobileViewNode, view)
        }
}
