/*
 * Builds the not-laid-out skip message only when the logger invokes it.
 */
package app.walk

import android.view.View

internal class NotLaidOutMessage(
    val view: View,
) : () -> String {
    override fun invoke(): String = "View is not laid out. Skipping. $view"
}
