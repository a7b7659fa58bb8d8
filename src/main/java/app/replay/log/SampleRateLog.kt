/*
 * Lazy log message showing the replay's sample rate, read when it is invoked.
 */
package app.replay.log

import com.amplitude.android.sessionreplay.NorlaVo

internal class SampleRateLog(
    private val replay: NorlaVo
) : () -> String {
    override fun invoke(): String {
        return "sampleRate: ${replay.sampleRate}"
    }
}
