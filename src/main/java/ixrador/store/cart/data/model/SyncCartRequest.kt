package ixrador.store.cart.data.model

import com.google.gson.annotations.SerializedName
import ixrador.store.common.model.ordering.BundleCartLine
import ixrador.store.common.model.ordering.OrderItemLine

/**
 * Body of the cart sync: lines deleted since the last sync, the local item and bundle lines, and
 * whether the item lines replace unavailable ones.
 */
data class SyncCartRequest(
    @SerializedName("deleted_item_lines") val deletedItemLines: List<DeletedItemLine> = emptyList(),
    @SerializedName("item_lines") val orderItems: List<OrderItemLine> = emptyList(),
    @SerializedName("deleted_bundle_lines") val deletedBundleLines: List<DeletedBundleLine> = emptyList(),
    @SerializedName("bundle_lines") val bundleLines: List<BundleCartLine> = emptyList(),
    @SerializedName("item_replacement") val itemReplacement: Boolean = false,
)
