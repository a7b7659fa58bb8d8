package app.replay.log

import com.amplitude.sessionreplay.transform.rrweb.RREvent

internal class UploadingEventsMessage(
    private val events: List<RREvent>
) : () -> String {

    override fun invoke(): String {
        // Formats only the list size, never the event contents.
        return "Uploading ${events.size} rrweb events."
    }
}
