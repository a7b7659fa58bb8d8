/*
 * Builds a debug line naming the attached view and whether it is shown.
 */
package app.replay.log

import android.view.View

internal class AttachToViewLogMessage(private val view: View) : () -> String {
    override fun invoke(): String {
        return "[attachToView] view=$view. Visible: ${view.isShown}"
    }
}
