/*
 * Gson model of one returned order line, where quantity defaults to 0 and the other fields to
 * null.
 */
package ixrador.store.support.data.model

import com.google.gson.annotations.SerializedName

data class ReturnRequestItem(
    @SerializedName("item_line_id")
    val itemLineId: Int? = null,
    @SerializedName("quantity")
    var quantity: Int = 0,
    @SerializedName("reason")
    var reason: Int? = null
)
