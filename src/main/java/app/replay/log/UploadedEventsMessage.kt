package app.replay.log

import app.upload.SimpleUrlResponse
import com.amplitude.sessionreplay.transform.rrweb.RREvent

internal class UploadedEventsMessage(
    private val events: List<RREvent>,
    private val result: SimpleUrlResponse
) : () -> String {

    /**
     * Keeps the list reference, so the size is read when the text is built.
     */
    override fun invoke(): String {
        return "Uploaded ${events.size} rrweb events, ${result.retryCount} bytes uploaded."
    }
}
