/*
 * Holds the signed-in session's state in memory as nullable, mutable fields: the current shop, the
 * shopper, payment and general lookups, the configuration and the round orders amount. Each
 * minimum-order-total getter reads the shop's own minimum first. If the shop has none, it picks a
 * configuration value by shop type. Nothing is cached, so each read reflects the fields as they
 * are at that moment.
 */
package ixrador.store.common

import ixrador.store.checkout.model.PaymentType
import ixrador.store.common.model.aggregate.Configuration
import ixrador.store.common.model.identity.Shopper
import ixrador.store.common.model.lookups.Lookups
import ixrador.store.common.model.ordering.Shop
import ixrador.store.common.model.ordering.ShopType
import ixrador.store.common.model.ordering.my_round_orders_amount.RoundOrdersAmount

class SessionManager {

    var shop: Shop? = null
    var shopper: Shopper? = null
    /**
     * Derived from shopper on every read, so clearing shopper to null is what logs the session
     * out; there is no separate flag to keep in sync.
     */
    val isLoggedIn get() = shopper != null
    var paymentLookups: List<PaymentType>? = null
    var lookups: Lookups? = null
    var configuration: Configuration? = null
    var roundOrdersAmount: RoundOrdersAmount? = null

    // Function forms of the properties above, for the callers that use them as getters and
    // setters; each JvmName keeps it apart from the property accessor of the same JVM name.
    @JvmName("isLoggedInFun") fun isLoggedIn(): Boolean = isLoggedIn
    @JvmName("getShopFun") fun getShop(): Shop? = shop
    @JvmName("getShopperFun") fun getShopper(): Shopper? = shopper
    @JvmName("getPaymentLookupsFun") fun getPaymentLookups(): List<PaymentType>? = paymentLookups
    @JvmName("getLookupsFun") fun getLookups(): Lookups? = lookups
    @JvmName("setLookupsFun") fun setLookups(lookups: Lookups?) { this.lookups = lookups }
    @JvmName("getConfigurationFun") fun getConfiguration(): Configuration? = configuration
    @JvmName("setRoundOrdersAmountFun")
    fun setRoundOrdersAmount(amount: RoundOrdersAmount?) { roundOrdersAmount = amount }

    /**
     * The shop's minOrderAmount always wins, e.g. 50 gives 50 whatever the type. When it is null,
     * a PHARMACY shop takes the ordering configuration value and a WAREHOUSE shop takes the
     * warehouse one. A null shop, another type or a null configuration yields null.
     */
    val ixradorZoneZeroMinOrderTotal: Int? get() =
        if ((shop?.minOrderAmount) != null) {
            shop?.minOrderAmount
        } else {
            when (shop?.shopTypeEnum) {
                ShopType.PHARMACY -> {
                    configuration?.orderingIxradorZoneZeroMinOrderTotal
                }

                ShopType.WAREHOUSE -> {
                    configuration?.warehouseIxradorZoneZeroMinOrderTotal
                }

                else -> null
            }
        }

    /**
     * Same precedence as the zone-zero total above, but reading the express-zone configuration
     * keys.
     */
    val zoneExpressMinOrderTotal: Int? get() {
        return if ((shop?.minOrderAmount) != null) {
            shop?.minOrderAmount
        } else {
            when (shop?.shopTypeEnum) {
                ShopType.PHARMACY -> {
                    configuration?.orderingZoneExpressMinOrderTotal
                }

                ShopType.WAREHOUSE -> {
                    configuration?.warehouseZoneExpressMinOrderTotal
                }

                else -> null
            }
        }

    }

    /**
     * Same precedence again, reading the next-day configuration keys.
     */
    val zoneNextDayMinOrderTotal: Int? get() {
        return if ((shop?.minOrderAmount) != null) {
            shop?.minOrderAmount
        } else {
            when (shop?.shopTypeEnum) {
                ShopType.PHARMACY -> {
                    configuration?.orderingZoneNextDayMinOrderTotal
                }

                ShopType.WAREHOUSE -> {
                    configuration?.warehouseZoneNextDayMinOrderTotal
                }

                else -> null
            }
        }

    }


}
