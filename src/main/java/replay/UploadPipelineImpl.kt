package replay

import app.events.EventStorage
import app.replay.log.EventUploader
import app.snapshot.SessionReplayLogger
import app.upload.BandwidthTracker
import com.amplitude.android.norlavo.Diagnostics
import com.amplitude.android.sessionreplay.NorlaVo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model.TrackEvent

/**
 * Stores the replay's events in the order given, on the storage thread, and has the uploader send
 * them: after the flush interval, or at once on flush().
 */
internal class UploadPipelineImpl(
    private val norlaVo: NorlaVo,
    private val storage: EventStorage,
    private val scope: CoroutineScope,
    private val storageIODispatcher: CoroutineDispatcher,
    networkIODispatcher: CoroutineDispatcher,
    retryDispatcher: CoroutineDispatcher,
    logger: SessionReplayLogger,
    diagnostics: Diagnostics,
    bandwidthTracker: BandwidthTracker,
) {
    /**
     * Shares this pipeline's storage, scope and storage dispatcher, so the events it reads and
     * sends are the ones store() writes.
     */
    private val uploader =
        EventUploader(norlaVo, storage, scope, networkIODispatcher, retryDispatcher, storageIODispatcher, logger, diagnostics, bandwidthTracker)

    fun start() = uploader.start()

    fun store(event: TrackEvent) {
        // Packing and writing run off the caller's thread, so store() returns before the event is
        // on disk.
        scope.launch(storageIODispatcher) { storage.store(norlaVo.packFn(event)) }
        // Scheduled on every store. flush() sends at once, without waiting for the interval.
        uploader.scheduleFlush()
    }

    fun flush() = uploader.flush()

    fun kill() = uploader.stop()
}
