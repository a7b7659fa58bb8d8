/*
 * Carries one offer as Gson reads it from JSON. It holds discount figures (amount, percent, cap),
 * usage limits and counts, minimum-order and order-count thresholds, and the companies, divisions,
 * brands, segments and suppliers it targets, along with title, type, expiry date and voucher code.
 */
package ixrador.store.common.data.model.offers

import com.google.gson.annotations.SerializedName
import ixrador.store.common.model.ordering.PromotionSegment
import java.util.Date

/**
 * All properties are nullable, so a missing key yields null. Counts such as maxUsages and
 * usageCount arrive as Double, and type is a raw String that this class does not tie to
 * OfferTypes.
 */
data class OffersResponse(
    @SerializedName("cap")
    val cap: Double?,
    @SerializedName("companies_codes")
    val companiesCodes: List<String>?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("discount_amount")
    val discountAmount: Double?,
    @SerializedName("discount_percent")
    val discountPercent: Double?,
    @SerializedName("divisions_codes")
    val divisionsCodes: List<String>?,
    @SerializedName("brands_codes")
    val brandCodes: List<String>?,
    @SerializedName("max_usages")
    val maxUsages: Double?,
    @SerializedName("usage_count")
    val usageCount: Double?,
    @SerializedName("min_order_amount")
    val minOrderAmount: Double?,
    @SerializedName("orders_count")
    val ordersCount: Double?,
    @SerializedName("segments")
    val segments: List<PromotionSegment>?,
    @SerializedName("suppliers_names")
    val suppliersNames: List<String>?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("valid_to")
    val validTo: Date?,
    @SerializedName("voucher_code")
    val voucherCode: String?
)
