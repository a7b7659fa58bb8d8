/*
 * Builds the texture-or-surface skip message only when the logger invokes it.
 */
package app.walk

import android.view.View

internal class TextureOrSurfaceMessage(
    val view: View,
) : () -> String {
    override fun invoke(): String = "View is a TextureView or SurfaceView. Skipping. $view"
}
