/*
 * Holds the order result that Gson fills from JSON, each property bound to the key in its
 * SerializedName string. Beside the order id, shipments and validation blocks, it carries optional
 * lists of items with changed prices, replacements, exceeded quotas, inactive or insufficient
 * stock, plus item messages and payment data.
 */
package ixrador.store.common.model.aggregate

import com.google.gson.annotations.SerializedName

import ixrador.store.common.model.ordering.ItemMessage

/**
 * Only shipments, vaildateOrder, orderId and validateBundle have no defaults. Keys match by
 * annotation string, so renaming a property leaves JSON binding unchanged.
 */
data class OrderResponse(@SerializedName("shipments") val shipments: Shipments,
                         @SerializedName("vaildate_order") val vaildateOrder: VaildateOrder,
                         @SerializedName("changed_prices_items") val changedPricesItems: List<OrderItemLineChangedPriceItem>? = null,
                         @SerializedName("replaceable_items") val replaceableItems: List<ReplaceableItem>? = null,
                         @SerializedName("exceeded_items_quota") val exceededItemsQuota: List<OrderItemLineExceededItemQuota>? = null,
                         @SerializedName("inactive_items") val inactiveItems: List<OrderItemLineInactiveItem>? = null,
                         @SerializedName("insufficient_items") val insufficientItems: List<OrderItemLineInsufficientItem>? = null,
                         @SerializedName("is_valid_order") val isValidOrder: Boolean? = null,
                         @SerializedName("item_messages") val itemMessages: List<ItemMessage>? = null,
                         @SerializedName("payment_data") val paymentData: PaymentData? = null,
                         @SerializedName("status") val status: Int? = null,
                         @SerializedName("order_id") val orderId: Int,
                         @SerializedName("validate_bundle") val validateBundle: OrderValidateBundle)
