/*
 * Fetches remote config for the replay's API key and app package, then applies it and marks the
 * config source as remote.
 */
package app.replay.log

import com.amplitude.android.sessionreplay.NorlaVo

internal class FetchRemoteConfigCoroutine(private val replay: NorlaVo) {
    suspend fun execute() {
        try {
            val remoteConfig = replay.remoteConfigServer.fetch(
                replay.apiKey,
                replay.context.packageName,
                replay.library,
                replay.storage,
            )

            if (remoteConfig == null) {
                replay.norlaVoLogger.warnLazy(MissingRemoteConfigLogMessage(replay))
                // Returning here exits execute, so logConfig below is skipped when no remote
                // config arrives.
                return
            }

            replay.norlaVoLogger.infoLazy(FetchedConfigLogMessage)

            replay.configSource = "remote"
            replay.updateConfigWithRemoteConfig(remoteConfig)
        } catch (exception: Exception) {
            // Failures are logged with their stack and fall through, so logConfig still runs.
            replay.norlaVoLogger.logErrorWithStack(exception, RemoteConfigErrorLogMessage(exception))
        }

        replay.logConfig()
    }
}
