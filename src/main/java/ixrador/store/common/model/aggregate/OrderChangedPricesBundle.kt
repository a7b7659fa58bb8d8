/*
 * Reports a bundle whose price changed, giving its id and its prices before and after discount
 * from JSON.
 */
package ixrador.store.common.model.aggregate

import com.google.gson.annotations.SerializedName

data class OrderChangedPricesBundle(
        @SerializedName("bundle_id")
        val bundleId: Int,
        @SerializedName("price_after_discount")
        val priceAfterDiscount: Double,
        @SerializedName("price_before_discount")
        val priceBeforeDiscount: Double
)
