/*
 * Pairs an item id and supplier id with the quantity that cannot be supplied, filled by Gson from
 * the annotated JSON keys.
 */
package ixrador.store.common.model.aggregate

import com.google.gson.annotations.SerializedName

data class ReplaceableItem(
    @SerializedName("item_id")
    val itemId: String?,
    @SerializedName("supplier_id")
    val supplierId: Int,
    @SerializedName("unavaiable_quantity")
    val unavailableQuantity: Int
)
