package app.replay.log

import com.amplitude.android.sessionreplay.NorlaVo

internal class ClearStorageCoroutine(
    private val replay: NorlaVo,
) {
    /**
     * Flushes pending storage before the replay is marked as having no full snapshot.
     */
    suspend fun execute() {
        replay.storage.flush()
        replay.replayState.hasFullSnapshot = false
    }
}
