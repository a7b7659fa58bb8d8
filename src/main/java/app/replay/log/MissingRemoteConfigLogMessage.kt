/*
 * Builds a warning naming whichever config source the replay currently holds as the fallback.
 */
package app.replay.log

import com.amplitude.android.sessionreplay.NorlaVo

internal class MissingRemoteConfigLogMessage(private val replay: NorlaVo) : () -> String {
    override fun invoke(): String {
        return "Missing remote config, using ${replay.configSource} config"
    }
}
