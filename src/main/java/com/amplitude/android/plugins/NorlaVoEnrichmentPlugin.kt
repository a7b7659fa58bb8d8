/*
 * Enrichment step that, for each event, pushes the event's session ID into NorlaVo and merges
 * NorlaVo's replay properties into the event properties.
 */
package com.amplitude.android.plugins

import com.amplitude.android.sessionreplay.NorlaVo
import com.amplitude.core.Amplitude
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.platform.Plugin

/**
 * Event plugin to enrich events with session replay metadata.
 */
internal class NorlaVoEnrichmentPlugin(
    private val norlaVo: NorlaVo,
) : Plugin {
    override val type = Plugin.Type.Enrichment

    override lateinit var amplitude: Amplitude

    override fun execute(event: BaseEvent): BaseEvent? {
        event.sessionId?.let {
            norlaVo.setSessionId(it)
        }

        val norlaVoMetadata = norlaVo.getNorlaVoProperties().toMutableMap()
        // A null property map starts empty; in the map sum below, NorlaVo's values win on
        // duplicate keys, and the result is copied into a new mutable map.
        val eventProperties = event.eventProperties ?: mutableMapOf<String, Any?>()
        (eventProperties + norlaVoMetadata).let {
            event.eventProperties = it.toMutableMap()
        }

        return event
    }
}
