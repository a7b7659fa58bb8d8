/*
 * Holds an order summary read with Gson, mapping snake_case JSON keys to counts, discounts and
 * price totals.
 */
package ixrador.store.dashboard.model

import com.google.gson.annotations.SerializedName

import java.util.UUID

data class MyOrderSummary(
    @SerializedName("avg_orders_items_discount")
    val avgOrdersItemsDiscount: Double,
    @SerializedName("orders_count")
    val ordersCount: Int,
    @SerializedName("orders_items_count")
    val ordersItemsCount: Int,
    @SerializedName("orders_items_total_quanitiy")
    val ordersItemsTotalQuantity: Int,
    @SerializedName("total_order_promotion_discount")
    val totalOrderPromotionDiscount: Double,
    @SerializedName("total_orders_discount")
    val totalOrdersDiscount: Double,
    @SerializedName("total_orders_price_after_discount")
    val totalOrdersPriceAfterDiscount: Double,
    @SerializedName("total_orders_price_before_discount")
    val totalOrdersPriceBeforeDiscount: Double,
    @Transient
    var id: UUID = UUID.randomUUID()
)
