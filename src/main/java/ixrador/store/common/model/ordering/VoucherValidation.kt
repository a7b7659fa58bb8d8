/*
 * VoucherValidation holds Gson's parsed result of checking a voucher: whether it is valid, its
 * discount and cap, and a message. voucherCode has no SerializedName, so Gson matches it under its
 * own property name. The var fields can be changed after parsing.
 */
package ixrador.store.common.model.ordering

import com.google.gson.annotations.SerializedName

data class VoucherValidation(
    @field:SerializedName("cap") val cap: Double? = null,
    @field:SerializedName("description") val description: String? = null,
    @field:SerializedName("discount_amount") val discountAmount: Double? = null,
    @field:SerializedName("discount_percent") val discountPercent: Double? = null,
    @field:SerializedName("is_valid") val isValid: Boolean,
    @field:SerializedName("message") val message: String? = null,
    @field:SerializedName("company_code") var companyCode: String? = null,
    @field:SerializedName("is_only_for_ixrador_items") var isOnlyIxradorItem: Boolean? = false,

    var voucherCode: String? = ""
)
