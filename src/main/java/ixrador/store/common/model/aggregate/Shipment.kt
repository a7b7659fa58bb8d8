package ixrador.store.common.model.aggregate

import com.google.gson.annotations.SerializedName
import ixrador.store.common.model.ordering.details.BundleLine
import ixrador.store.common.model.ordering.details.ItemLine

/**
 * One supplier's part of a validated order. isExpanded is screen state only: it keeps whether
 * the shipment's list was open and is never part of the response.
 */
data class Shipment(
    @SerializedName("shipment_number")
    val shipmentNumber: Int,
    @SerializedName("shipment_items_count")
    val shipmentItemsCount: Int,
    @SerializedName("supplier_id")
    val supplierId: Int,
    @SerializedName("supplier_name")
    val supplierName: String?,
    @SerializedName("supplier_delivery_schedule")
    val supplierDeliverySchedule: String,
    @SerializedName("supplier_minimum_order_amount")
    val supplierMinimumOrderAmount: Double,
    @SerializedName("shipping_mode")
    val shippingMode: String?,
    @SerializedName("delivery_zone")
    val deliveyZone: String?,
    @SerializedName("items")
    val items: List<ItemLine>?,
    @SerializedName("bundles")
    val bundles: List<BundleLine>?,
    @Transient
    var isExpanded: Boolean? = null,
)
