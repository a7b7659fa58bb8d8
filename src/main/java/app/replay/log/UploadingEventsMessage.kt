/*
 * Lazy log message giving how many events are about to be uploaded, counted when it is invoked.
 */
package app.replay.log

import com.google.gson.JsonElement

internal class UploadingEventsMessage(
    private val events: List<JsonElement>
) : () -> String {

    override fun invoke(): String {
        return "Uploading ${events.size} rrweb events."
    }
}
