/*
 * Holds one supplier record mapped by Gson from snake_case JSON keys.
 */
package ixrador.store.common.model.supplier

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a key missing from the JSON leaves that field
 * null.
 */
data class Supplier(
    @SerializedName("delivery_schedule")
    val deliverySchedule: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("min_order_amount")
    val minOrderAmount: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("shipping_mode")
    val shippingMode: String? = null,
    @SerializedName("region_name")
    val regionName: String? = null
)
