/*
 * Function object that hands event-to-JSON conversion to the replay's eventToJson.
 */
package app.replay.log

import com.amplitude.android.sessionreplay.NorlaVo
import model.TrackEvent

internal class EventToJsonReference(private val replay: NorlaVo) : (TrackEvent) -> String {
    override fun invoke(it: TrackEvent): String = replay.eventToJson(it)
}
