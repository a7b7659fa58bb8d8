/*
 * Function object that attaches each view it receives to the replay, paired with the captured
 * window.
 */
package app.replay.log

import android.view.View
import android.view.Window
import com.amplitude.android.sessionreplay.NorlaVo

internal class AttachToWindowAction(private val replay: NorlaVo, private val window: Window) : (View) -> Unit {
    override fun invoke(value: View) {
        replay.attachToView(value, window)
    }
}
