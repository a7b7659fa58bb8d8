package model

import com.google.gson.annotations.SerializedName

/**
 * A touch start, end or cancel at x, y on node id; type is rrweb's interaction number.
 */
class PointerInteractionData(
    @SerializedName("source") private val source: Int,
    @SerializedName("type") private val type: Int,
    @SerializedName("id") private val id: Int,
    @SerializedName("x") private val x: Int,
    @SerializedName("y") private val y: Int
)
