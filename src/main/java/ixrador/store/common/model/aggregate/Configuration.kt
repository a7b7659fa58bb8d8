package ixrador.store.common.model.aggregate

import com.google.gson.annotations.SerializedName

/**
 * App settings served by the configuration call and kept on SessionManager. Every field may be
 * absent; readers fall back to their own defaults. Minimum order totals are per shop type
 * (ordering = pharmacy, warehouse) and delivery zone; intervals are in seconds unless named
 * otherwise (identityResetPasswordRetryInterval and failedPaymentOrdersDuration are minutes).
 */
data class Configuration(
    @SerializedName("ordering_ixrador_zone_zero_min_order_total")
    val orderingIxradorZoneZeroMinOrderTotal: Int? = null,
    @SerializedName("warehouse_ixrador_zone_zero_min_order_total")
    val warehouseIxradorZoneZeroMinOrderTotal: Int? = null,
    @SerializedName("ordering_zone_express_min_order_total")
    val orderingZoneExpressMinOrderTotal: Int? = null,
    @SerializedName("warehouse_zone_express_min_order_total")
    val warehouseZoneExpressMinOrderTotal: Int? = null,
    @SerializedName("ordering_zone_next_day_min_order_total")
    val orderingZoneNextDayMinOrderTotal: Int? = null,
    @SerializedName("warehouse_zone_next_day_min_order_total")
    val warehouseZoneNextDayMinOrderTotal: Int? = null,
    @SerializedName("ordering_ixrador_contact_phone_number")
    val orderingIxradorContactPhoneNumber: String? = null,
    @SerializedName("are_bundles_enabled")
    val areBundlesEnabled: Boolean? = null,
    @SerializedName("max_order_request_file_size")
    val maxOrderRequestFileSize: Int? = null,
    @SerializedName("max_order_request_file_count")
    val maxOrderRequestFileCount: Int? = null,
    @SerializedName("max_file_document_size")
    val maxFileDocumentSize: Int? = null,
    @SerializedName("failed_payment_orders_duration")
    val failedPaymentOrdersDuration: Int? = null,
    @SerializedName("cart_synchronization_interval_for_cart_updates")
    val cartSynchronizationIntervalForCartUpdates: Int? = null,
    @SerializedName("cart_synchronization_interval_for_navigation")
    val cartSynchronizationIntervalForNavigation: Int? = null,
    @SerializedName("identity_reset_password_retry_interval")
    val identityResetPasswordRetryInterval: Long? = null,
    @SerializedName("is_user_allowed_to_submit_without_location")
    val isUserAllowedToSubmitWithoutLocation: Boolean? = null,
    @SerializedName("order_is_enabled_disclaimer")
    val orderIsEnabledDisclaimer: String? = null,
    @SerializedName("order_min_purchase_amount")
    val orderMinPurchaseAmount: String? = null,
    @SerializedName("ads_auto_swipe_interval")
    val adsAutoSwipeInterval: Int? = null,
)
