/*
 * Builds the line reporting that the current session opted out because the sample rate excluded
 * it.
 */
package app.replay.log

import com.amplitude.android.sessionreplay.NorlaVo

internal class SampleRateOptOutLogMessage(private val replay: NorlaVo) : () -> String {
    override fun invoke(): String {
        return "Opting session ${replay.getSessionId()} out of recording due to sample rate."
    }
}
