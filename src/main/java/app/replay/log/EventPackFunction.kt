package app.replay.log

import com.amplitude.sessionreplay.transform.rrweb.RREvent

internal class EventPackFunction(
    private val compressor: EventCompressor
) : (RREvent) -> String {

    /**
     * Adapts compressor.pack to a plain function type.
     */
    override fun invoke(value: RREvent): String {
        return compressor.pack(value)
    }
}
