/*
 * Sends one stored batch of replay events to the server, unless a gate on the shared replay object
 * skips it. upload checks capture, opt-out and sampling in turn, and each failed check returns an
 * HTTP 200 response with a note. Otherwise it parses the session id and sequence number from the
 * batch uri. It then turns diagnostics into a string and posts the events. Finally it records the
 * bytes sent with the bandwidth throttler and logs before and after the post.
 */
package app.replay.log

import app.events.EventStorage
import app.snapshot.SessionReplayLogger
import app.upload.BandwidthTracker
import app.upload.SimpleUrlResponse
import app.upload.Uploader
import com.amplitude.android.norlavo.Diagnostics
import com.amplitude.android.sessionreplay.NorlaVo
import com.google.gson.JsonElement
import java.io.IOException
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

internal class EventUploader(
    private val replay: NorlaVo,
    storage: EventStorage,
    scope: CoroutineScope,
    networkDispatcher: CoroutineDispatcher,
    retryDispatcher: CoroutineDispatcher,
    storageDispatcher: CoroutineDispatcher,
    logger: SessionReplayLogger,
    diagnostics: Diagnostics,
    bandwidthThrottler: BandwidthTracker
) : Uploader(storage, scope, networkDispatcher, retryDispatcher, storageDispatcher, logger, diagnostics, bandwidthThrottler) {

    /**
     * Each gate returns before uri parsing and before toJsonAndClear runs, so a skipped batch
     * leaves diagnostics untouched.
     */
    @Throws(IOException::class)
    override fun upload(dataItems: ArrayList<JsonElement>, uri: String): SimpleUrlResponse {
        if (!replay.captureEnabled) {
            return SimpleUrlResponse(HttpURLConnection.HTTP_OK, "Session replay is disabled", 4)
        }

        if (replay.optOut) {
            return SimpleUrlResponse(HttpURLConnection.HTTP_OK, "Session is opted out", 4)
        }

        // Sampling uses the replay's current session id, not the id parsed from the uri below.
        if (!replay.sampler.shouldSample(replay.getSessionId())) {
            return SimpleUrlResponse(HttpURLConnection.HTTP_OK, "Session not in sample", 4)
        }

        // the last two '-' separated parts of the uri are the session id and the file's number
        val keyArray = uri.split("-")
        // Example: uri "a-42-3" splits into [a, 42, 3], giving sessionId 42 and numEvents 3.
        // Non-numeric last parts, or fewer than two parts, throw here.
        val (sessionId, numEvents) = Pair(
            keyArray[keyArray.size - 2].toLong(),
            keyArray[keyArray.size - 1].toInt()
        )

        // Any failure is logged and an empty string is sent in its place, so diagnostics problems
        // never stop the event post.
        val diagnostics = try {
            replay.diagnostics.toJsonAndClear(replay.gson)
        } catch (th: Throwable) {
            replay.norlaVoLogger.logErrorWithStack(th, DiagnosticsSerializeErrorMessage(th))
            ""
        }

        replay.norlaVoLogger.debugLazy(UploadingEventsMessage(dataItems))
        // The full pretty-printed payload is logged only when logPayloads is set and a logger
        // exists.
        if (replay.internalOptions.logPayloads) {
            replay.getLogger()?.debug(replay.prettyGson.toJson(dataItems))
        }

        val response = replay.norlaVoServer.postEvents(
            serverUrl = replay.getServerUrl(replay.serverZone),
            apiKey = replay.apiKey,
            deviceId = replay.getDeviceId(),
            sessionId = sessionId,
            seqNumber = numEvents,
            events = dataItems,
            diagnosticsStr = diagnostics,
            packageName = replay.context.packageName,
            library = replay.library,
            sampleRate = replay.sampleRate
        )
        // Bytes are recorded only after postEvents returns. If it throws, nothing is recorded and
        // the exception reaches the caller.
        replay.bandwidthThrottler.recordUpload(response.bytesSent)
        replay.norlaVoLogger.debugLazy(UploadedEventsMessage(dataItems, response))

        return response
    }
}
