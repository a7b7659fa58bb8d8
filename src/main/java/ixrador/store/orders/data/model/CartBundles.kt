/*
 * Wraps the bundle_lines JSON array; an absent key gives an empty list, but an explicit JSON null
 * gives null.
 */
package ixrador.store.orders.data.model

import com.google.gson.annotations.SerializedName
import ixrador.store.common.model.bundle.BundleItem

data class CartBundles(
    @SerializedName("bundle_lines")
    val bundleLines: List<BundleItem>? = emptyList()
)
