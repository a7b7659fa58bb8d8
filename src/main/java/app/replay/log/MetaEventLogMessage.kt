/*
 * Builds a line holding the meta event serialized with the replay's Gson instance.
 */
package app.replay.log

import com.amplitude.android.sessionreplay.NorlaVo
import model.MetaEvent

internal class MetaEventLogMessage(private val replay: NorlaVo, private val metaEvent: MetaEvent) : () -> String {
    override fun invoke(): String {
        return "Created meta event ${replay.gson.toJson(metaEvent)}"
    }
}
