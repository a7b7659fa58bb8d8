/*
 * Groups the bundle lines, item lines and note strings of a reorder payload, each defaulting to an
 * empty value.
 */
package ixrador.store.orders.data.model

import com.google.gson.annotations.SerializedName

data class ReorderItems(
    @SerializedName("cart_bundles")
    val cartBundles: CartBundles = CartBundles(),
    @SerializedName("cart_items")
    val cartItems: CartItems = CartItems(),
    @SerializedName("notes")
    val notes: List<String> = emptyList()
)
