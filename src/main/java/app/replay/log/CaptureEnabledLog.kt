/*
 * Lazy log message showing whether capture is enabled, read at invocation rather than
 * construction.
 */
package app.replay.log

import com.amplitude.android.sessionreplay.NorlaVo

internal class CaptureEnabledLog(
    private val replay: NorlaVo
) : () -> String {
    override fun invoke(): String {
        return "captureEnabled: ${replay.captureEnabled}"
    }
}
