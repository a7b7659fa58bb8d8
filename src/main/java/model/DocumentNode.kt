/*
 * A Document-type EventRecord wrapping child records; Gson writes childNodes and compatMode, which
 * defaults to BackCompat.
 */
package model

import com.google.gson.annotations.SerializedName

class DocumentNode(
    id: Int,
    @SerializedName("childNodes") private val childNodes: List<EventRecord>,
    @SerializedName("compatMode") private var compatMode: String? = "BackCompat",
) : EventRecord(
    id, NodeType.Document.value
)
