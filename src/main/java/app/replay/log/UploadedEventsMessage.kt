/*
 * Lazy log message that sums up a finished upload: the number of events and the bytes the response
 * reports as sent.
 */
package app.replay.log

import app.upload.SimpleUrlResponse
import com.google.gson.JsonElement

internal class UploadedEventsMessage(
    private val events: List<JsonElement>,
    private val result: SimpleUrlResponse
) : () -> String {

    override fun invoke(): String {
        return "Uploaded ${events.size} rrweb events, ${result.bytesSent} bytes uploaded."
    }
}
