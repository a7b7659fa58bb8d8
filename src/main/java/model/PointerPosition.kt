package model

import com.google.gson.annotations.SerializedName

/**
 * One touch position of a move batch; timeOffset is relative to the gesture's start.
 */
class PointerPosition(
    @SerializedName("x") private val x: Int,
    @SerializedName("y") private val y: Int,
    @SerializedName("id") private val id: Int,
    @SerializedName("timeOffset") private val timeOffset: Long
)
