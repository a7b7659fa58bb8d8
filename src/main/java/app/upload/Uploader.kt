package app.upload

import app.events.EventStorage
import app.events.FileEventStorage
import app.snapshot.SessionReplayLogger
import com.amplitude.android.norlavo.Diagnostics
import com.google.gson.JsonElement
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import model.TrackEvent

/**
 * Uploads the storage's closed files, oldest first. A flush command (on storageDispatcher,
 * beside the storage) closes the current file and queues every closed one; the uploads run one
 * at a time on networkDispatcher. A file is deleted once the server took it; a refused one stays
 * and is queued again by the delayed flush (on retryDispatcher) that follows.
 */
internal abstract class Uploader(
    val storage: EventStorage,
    private val scope: CoroutineScope,
    private val networkDispatcher: CoroutineDispatcher,
    private val retryDispatcher: CoroutineDispatcher,
    private val storageDispatcher: CoroutineDispatcher,
    val logger: SessionReplayLogger,
    private val diagnostics: Diagnostics,
    private val limiter: UploadLimiter,
) {
    /**
     * The file being uploaded, "" when none.
     */
    @Volatile
    var currentUri: String? = ""

    @Volatile
    var running = false

    @Volatile
    var flushing = false

    val flushDelay: Long
        get() = TrackEvent.getFlushIntervalMs().toLong()

    val commandChannel = Channel<FlushCommand>(Channel.UNLIMITED)
    val flushChannel = Channel<String>(Channel.UNLIMITED)

    private val shutdownHook = UploaderShutdownThread(this)

    @Throws(IOException::class)
    abstract fun upload(
        dataItems: ArrayList<JsonElement>,
        uri: String,
    ): SimpleUrlResponse

    fun start() {
        running = true
        Runtime.getRuntime().addShutdownHook(shutdownHook)
        scope.launch(storageDispatcher) {
            RestoreCurrentFileJob(this@Uploader).execute()
            // A non-empty currentUri left by the restore step is queued before any command is
            // read.
            currentUri?.takeIf { it.isNotEmpty() }?.let { flushChannel.send(it) }
            for (command in commandChannel) {
                // When the check passes, the command is not handled now; a delayed flush sends
                // another one later.
                if (CurrentUriCheckJob(this@Uploader).execute()) {
                    logger.debugLazy(UploadInProgressMessage(this@Uploader))
                    scheduleFlush()
                    continue
                }
                // Rotating first lets the file being written join finishedFiles() in the same
                // pass.
                val files = storage as FileEventStorage
                files.rotate()
                // A file still waiting in flushChannel from an earlier pass is queued a second
                // time.
                files.finishedFiles().forEach { flushChannel.send(it) }
            }
        }
        // There is a single consumer, so uploads never overlap.
        scope.launch(networkDispatcher) {
            for (uri in flushChannel) {
                uploadFile(uri)
            }
        }
    }

    fun flush() {
        // trySend on an unlimited channel never suspends, so this can be called from any thread;
        // it fails only once the channel is closed.
        commandChannel.trySend(FlushCommand(CommandType.FLUSH, null))
    }

    fun scheduleFlush() {
        scope.launch(retryDispatcher) { DelayedFlushJob(this@Uploader).execute(this) }
    }

    fun stop() {
        try {
            Runtime.getRuntime().removeShutdownHook(shutdownHook)
        } catch (e: IllegalStateException) {
            // the JVM is already shutting down and runs the hook itself
        }
        // Does the hook's work on the calling thread, as a JVM shutdown would.
        shutdownHook.run()
    }

    private suspend fun uploadFile(uri: String) {
        // Queued twice, or deleted by the storage limit meanwhile.
        if (!StorageUriCheckJob(this, uri).execute()) return
        if (!limiter.canUpload()) {
            logger.debugLazy(UploadThrottledMessage)
            return
        }
        // Set only after both checks, so a skipped file never looks in progress.
        currentUri = uri
        try {
            val response = upload((storage as FileEventStorage).readEvents(uri), uri)
            if (response.code in 200..299) {
                storage.deleteFile(uri)
            } else {
                logger.warn("Upload of $uri refused: $response")
                scheduleFlush()
            }
        } catch (e: IOException) {
            diagnostics.trackError(e, "upload")
            logger.logErrorWithStack(e, ConnectionErrorMessage(e))
            scheduleFlush()
        } finally {
            // Reset to "" even when upload throws, so a file never stays marked as in progress.
            currentUri = ""
        }
    }
}
