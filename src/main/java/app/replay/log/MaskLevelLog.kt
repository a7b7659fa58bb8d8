/*
 * Lazy log message showing the mask level from the replay's privacy config.
 */
package app.replay.log

import com.amplitude.android.sessionreplay.NorlaVo

internal class MaskLevelLog(
    private val replay: NorlaVo
) : () -> String {

    override fun invoke(): String {
        return "maskLevel: ${replay.privacyConfig.maskLevel}"
    }
}
