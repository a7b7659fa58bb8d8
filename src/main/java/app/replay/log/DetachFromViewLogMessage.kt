/*
 * Builds a debug line naming the view being detached.
 */
package app.replay.log

import android.view.View

internal class DetachFromViewLogMessage(private val view: View) : () -> String {
    override fun invoke(): String {
        return "[detachFromView] view=$view"
    }
}
