/*
 * Lazy log message giving the replay's API key, read when it is invoked.
 */
package app.replay.log

import com.amplitude.android.sessionreplay.NorlaVo

internal class ApiKeyLog(
    private val replay: NorlaVo
) : () -> String {
    override fun invoke(): String {
        return "apiKey: ${replay.apiKey}"
    }
}
