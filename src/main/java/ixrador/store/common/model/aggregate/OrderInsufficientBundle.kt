/*
 * Gives a bundle id together with the quantity still available for it, parsed from JSON.
 */
package ixrador.store.common.model.aggregate

import com.google.gson.annotations.SerializedName

data class OrderInsufficientBundle(
        @SerializedName("available_quantity")
        val availableQuantity: Int,
        @SerializedName("bundle_id")
        val bundleId: Int
)
