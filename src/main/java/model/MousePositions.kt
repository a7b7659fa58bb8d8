/*
 * A Gson record of a source number and a mutable list of pointer positions.
 */
package model

import com.google.gson.annotations.SerializedName

class MousePositions(
    @SerializedName("source") private val source: Int,
    @SerializedName("positions") private val positions: MutableList<PointerPosition>
)
