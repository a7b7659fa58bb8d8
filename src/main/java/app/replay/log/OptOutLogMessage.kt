/*
 * Builds the line reporting that the current session opted out because of the optOut config.
 */
package app.replay.log

import com.amplitude.android.sessionreplay.NorlaVo

internal class OptOutLogMessage(private val replay: NorlaVo) : () -> String {
    override fun invoke(): String {
        return "Opting session(${replay.getSessionId()}) out of recording due to optOut config."
    }
}
