/*
 * Holds the outcome of checking an order's bundles: lists of bundles with changed prices, inactive
 * or insufficient, an overall validity flag, and messages. Gson fills it from the annotated
 * snake_case JSON keys.
 */
package ixrador.store.common.model.aggregate

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a missing JSON key leaves it null; only bundleMessages lacks a
 * default and must be passed when built in code.
 */
data class OrderValidateBundle(
    @SerializedName("changed_prices_bundles")
    val changedPricesBundles: MutableList<OrderChangedPricesBundle>? = null,
    @SerializedName("inactive_bundles")
    val inactiveBundles: MutableList<OrderInactiveBundle>? = null,
    @SerializedName("insufficient_bundles")
    val insufficientBundles: MutableList<OrderInsufficientBundle>? = null,
    @SerializedName("is_valid_order_bundles")
    val isValidOrderBundles: Boolean? = null,
    @SerializedName("messages")
    val messages: MutableList<String>? = null,
    @SerializedName("bundle_messages")
    val bundleMessages: MutableList<BundleMessage>?
)
