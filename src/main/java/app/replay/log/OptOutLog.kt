/*
 * Lazy log message showing the replay's opt-out flag, read when it is invoked.
 */
package app.replay.log

import com.amplitude.android.sessionreplay.NorlaVo

internal class OptOutLog(
    private val replay: NorlaVo
) : () -> String {
    override fun invoke(): String {
        return "optOut: ${replay.optOut}"
    }
}
