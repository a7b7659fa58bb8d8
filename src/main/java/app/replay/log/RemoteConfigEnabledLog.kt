/*
 * Lazy log message showing whether remote config is enabled, read when it is invoked.
 */
package app.replay.log

import com.amplitude.android.sessionreplay.NorlaVo

internal class RemoteConfigEnabledLog(
    private val replay: NorlaVo
) : () -> String {
    override fun invoke(): String {
        return "enableRemoteConfig: ${replay.enableRemoteConfig}"
    }
}
