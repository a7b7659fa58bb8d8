/*
 * Suspending step that flushes the replay's storage.
 */
package app.replay.log

import com.amplitude.android.sessionreplay.NorlaVo

internal class StorageCommitCoroutine(
    private val replay: NorlaVo,
) {
    suspend fun execute() {
        replay.storage.flush()
    }
}
