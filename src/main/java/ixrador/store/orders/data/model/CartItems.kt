/*
 * Wraps the item_lines JSON array; an absent key gives an empty list, but an explicit JSON null
 * gives null.
 */
package ixrador.store.orders.data.model

import com.google.gson.annotations.SerializedName
import ixrador.store.common.model.ordering.OrderItemLine

data class CartItems(
    @SerializedName("item_lines")
    val itemLines: List<OrderItemLine>? = emptyList()
)
