/*
 * Parses the JSON array element at a given index into an EventType by passing its string to
 * EventType.parse.
 */
package com.cyvazo

import model.EventType
import org.json.JSONArray

internal object JsonArrayItemParser : (JSONArray, Int) -> EventType {
    override fun invoke(jsonArray: JSONArray, index: Int): EventType {
        return EventType.parse(jsonArray.getString(index))
    }
}
