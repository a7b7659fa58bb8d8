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
    val isLoggedIn get() = shopper != null
    var paymentLookups: List<PaymentType>? = null
    var lookups: Lookups? = null
    var configuration: Configuration? = null
    var roundOrdersAmount: RoundOrdersAmount? = null


    /**
     * A shop-level minOrderAmount always takes precedence over configuration; otherwise the
     * threshold depends on shop type. Returns null when no shop is set or its type is neither
     * PHARMACY nor WAREHOUSE.
     */
    fun getIxradorZoneZeroMinOrderTotal(): Int? =
        if ((shop?.minOrderAmount) != null) {
            shop?.minOrderAmount
        } else {
            when (shop?.shopType) {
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
     * Same precedence as the zone-zero lookup: the shop's own minimum applies to every zone, so
     * express and next-day only differ when it is null.
     */
    fun getZoneExpressMinOrderTotal(): Int? {
        return if ((shop?.minOrderAmount) != null) {
            shop?.minOrderAmount
        } else {
            when (shop?.shopType) {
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
     * Next-day variant of the same lookup; null means no minimum could be resolved, not a minimum
     * of zero.
     */
    fun getZoneNextDayMinOrderTotal(): Int? {
        return if ((shop?.minOrderAmount) != null) {
            shop?.minOrderAmount
        } else {
            when (shop?.shopType) {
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
