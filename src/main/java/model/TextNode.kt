/*
 * A Text-type EventRecord with text content and a nullable isStyle flag.
 */
package model

import com.google.gson.annotations.SerializedName

class TextNode(
    id: Int,
    @SerializedName("textContent") private var textContent: String,
    @SerializedName("isStyle") private var isStyle: Boolean?,
) : EventRecord(
    id, NodeType.Text.value
) {
    /**
     * Takes its id from IdGenerator.next(), so each call uses up a new id.
     */
    constructor(
        textContent: String,
        isStyle: Boolean?,
    ) : this(
        IdGenerator.next(), textContent, isStyle
    )
}
