package app.replay.log

import model.TrackEvent

internal class EventPackFunction(
    private val compressor: EventCompressor
) : (TrackEvent) -> String {

    /**
     * Adapts compressor.compress to a plain function type.
     */
    override fun invoke(value: TrackEvent): String {
        return compressor.compress(value)
    }
}
