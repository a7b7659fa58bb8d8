/*
 * Holds the result of validating an order, read from JSON whose keys the SerializedName
 * annotations map onto private fields. Each field is reached only through a plain getter, so
 * callers can read it but not change it. Every list and scalar defaults to null when its key is
 * absent, while validateBundle is declared non-null and has no default.
 */
package ixrador.store.common.model.aggregate

import com.google.gson.annotations.SerializedName
import ixrador.store.common.model.ordering.ItemMessage

data class VaildateOrder(
  @SerializedName("changed_prices_items") private val changedPricesItems
  : List<OrderItemLineChangedPriceItem>? = null,
  @SerializedName("replaceable_items") private val replaceableItems
  : List<ReplaceableItem>? = null,
  @SerializedName("exceeded_items_quota") private val exceededItemsQuota
  : List<OrderItemLineExceededItemQuota>? = null,
  @SerializedName("inactive_items") private val inactiveItems
  : List<OrderItemLineInactiveItem>? = null,
  @SerializedName("insufficient_items") private val insufficientItems
  : List<OrderItemLineInsufficientItem>? = null,
  @SerializedName("item_messages") private val itemMessages
  : List<ItemMessage>? = null,
  @SerializedName("payment_data") private val paymentData
  : PaymentData? = null,
  @SerializedName("status") private val status
  : Int? = null,
  @SerializedName("order_id") private val orderId
  : Int? = null,
  @SerializedName("is_valid_order") private val isValidOrder
  : Boolean? = null,
  @SerializedName("validate_bundle") private val validateBundle
  : OrderValidateBundle
){
  fun getChangedPricesItems()
      = changedPricesItems

  fun getReplaceableItems()
      = replaceableItems

  fun getExceededItemsQuota()
      = exceededItemsQuota

  fun getInactiveItems()
      = inactiveItems

  fun getInsufficientItems()
      = insufficientItems

  fun getItemMessages()
      = itemMessages

  fun getPaymentData()
      = paymentData

  fun getStatus()
      = status

  fun getOrderId()
      = orderId

  /**
   * Returns the flag as a nullable Boolean, so callers must decide how to treat a missing value
   * instead of assuming false.
   */
  fun isValidOrder()
      = isValidOrder

  fun getValidateBundle()
      = validateBundle
}
