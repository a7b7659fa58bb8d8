/*
 * Lazy log message showing the replay's config source, read each time it is invoked.
 */
package app.replay.log

import com.amplitude.android.sessionreplay.NorlaVo

internal class ConfigSourceLog(
    private val replay: NorlaVo
) : () -> String {
    override fun invoke(): String {
        return "configSource: ${replay.configSource}"
    }
}
