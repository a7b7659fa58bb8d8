/*
 * An added node for Gson; the id property is written as parentId, and both ids may be null.
 */
package model

import com.google.gson.annotations.SerializedName

class AddedNodeMutation(
    @SerializedName("node") private val node: EventRecord,
    @SerializedName("parentId") private val id: Int?,
    @SerializedName("nextId") private val nextId: Int?
)
