/*
 * Gson model of a return request for one order, with its items under return_request_items.
 */
package ixrador.store.support.data.model

import com.google.gson.annotations.SerializedName

data class ReturnOrder(
    @SerializedName("order_id")
    var orderId: Int = 0,
    @SerializedName("return_request_items")
    var returnRequestItems: List<ReturnRequestItem> = listOf()
)
