/*
 * The Gson payload of a mutation event. The adds, removes and attribute lists and isAttachIframe
 * may each be null, but texts may not, so callers must pass a list, even an empty one.
 */
package model

import com.google.gson.annotations.SerializedName

class MutationData(
    @SerializedName("adds") private val adds: List<AddedNodeMutation>?,
    @SerializedName("removes") private val removes: List<EntityRelation>?,
    @SerializedName("attributes") private val attributes: List<AttributeMutation>?,
    @SerializedName("source") private val source: Int,
    @SerializedName("texts") private val texts: List<Any>,
    @SerializedName("isAttachIframe") private val isAttachIframe: Boolean?
)
