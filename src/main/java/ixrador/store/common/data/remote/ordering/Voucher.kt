/*
 * Holds one voucher that Gson parses from a remote ordering response, with discount amount or
 * percent, cap, minimum order, expiry, company and item scope.
 */
package ixrador.store.common.data.remote.ordering

import com.google.gson.annotations.SerializedName

import java.util.Date

data class Voucher(
    @SerializedName("cap")
    val cap: Int? = 0,
    @SerializedName("discount_amount")
    val discountAmount: Double? = 0.0,
    @SerializedName("discount_percent")
    val discountPercent: Double? = 0.0,
    @SerializedName("min_order_amount")
    val minOrderAmount: Double? = 0.0,
    @SerializedName("valid_to")
    val validTo: Date = Date(),
    @SerializedName("voucher_code")
    val voucherCode: String,
    var isSelected: Boolean = false,
    @SerializedName("company_code")
    var companyCode: String? = null,
    @SerializedName("is_only_for_ixrador_items")
    var isOnlyIxradorItem: Boolean? = false
)
