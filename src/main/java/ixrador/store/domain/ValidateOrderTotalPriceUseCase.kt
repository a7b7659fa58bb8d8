/*
 * Decides whether a cart total falls short of the minimum order amount. Three flags record whether
 * the cart holds Ixrador-supplier items, non-Ixrador express items or next-day items. Each zone
 * minimum from the session is lowered by the rounded orders amount, and the highest minimum among
 * the flagged zones becomes the threshold.
 */
package ixrador.store.domain

import ixrador.store.cart.CartListItem
import ixrador.store.common.SessionManager
import ixrador.store.common.model.DeliveryZone
import ixrador.store.domain.model.OrderValidation

class ValidateOrderTotalPriceUseCase(private val sessionManager: SessionManager) {

    /**
     * Returns the value only when the condition holds, so zones that are not flagged become null
     * and listOfNotNull drops them.
     */
    private fun <T> then(condition: Boolean, value: T): T? =
        if (condition) value else null

    /**
     * A negative round amount is clamped to 0 and a missing one counts as 0, so this can only
     * lower a minimum.
     */
    private fun roundedOrdersAmount(): Double =
        sessionManager.roundOrdersAmount?.totalOrdersRoundAmount?.coerceAtLeast(0.0) ?: 0.0

    fun validate(items: List<CartListItem>? = null, orderTotalPrice: Double): OrderValidation {
        val isIxradorSupplierItem =
            items?.any { it is CartListItem.Bundle && it.bundle.isActualIxradorSupplier } ?: false ||
                    items?.any {
                        it is CartListItem.Item &&
                                it.cartItem.product.isActualIxradorSupplier
                    } ?: false

        // Express counts only for non-Ixrador items, so a Ixrador item in the express zone is held
        // to the Ixrador minimum instead.
        val isExpressItem =
            items?.any {
                it is CartListItem.Bundle &&
                        it.bundle.deliveryZone == DeliveryZone.EXPRESS.ordinal &&
                        !it.bundle.isActualIxradorSupplier
            } ?: false ||
                    items?.any {
                        it is CartListItem.Item &&
                                it.cartItem.product.bestSupplierPrice?.deliveryZone == DeliveryZone.EXPRESS.ordinal &&
                                !it.cartItem.product.isActualIxradorSupplier
                    } ?: false

        // A missing delivery zone counts as next day, which includes items whose bestSupplierPrice
        // is null.
        val isNextDayItem =
            items?.any {
                it is CartListItem.Bundle &&
                        (it.bundle.deliveryZone == null || it.bundle.deliveryZone == DeliveryZone.NEXT_DAY.ordinal)
            } ?: false ||
                    items?.any {
                        it is CartListItem.Item &&
                                (it.cartItem.product.bestSupplierPrice?.deliveryZone == null ||
                                        it.cartItem.product.bestSupplierPrice?.deliveryZone == DeliveryZone.NEXT_DAY.ordinal)
                    } ?: false

        val ixradorMinOrderTotal = sessionManager.ixradorZoneZeroMinOrderTotal?.let { it - roundedOrdersAmount() }

        val expressMinOrderTotal = sessionManager.zoneExpressMinOrderTotal?.let { it - roundedOrdersAmount() }

        val nextDayMinOrderTotal = sessionManager.zoneNextDayMinOrderTotal?.let { it - roundedOrdersAmount() }

        // Example: Ixrador 50 and next-day 30 are flagged and the round amount is 10, so the
        // minimums become 40 and 20 and the threshold is 40. With null items, no flags or no
        // configured minimums, the threshold is 0.
        val minOrderTotal: Double =
            listOfNotNull(then(isIxradorSupplierItem, ixradorMinOrderTotal),
                then(isExpressItem, expressMinOrderTotal),
                then(isNextDayItem, nextDayMinOrderTotal))
                .toSet().maxOrNull() ?: 0.0

        // The flag is true only when the total is strictly below the minimum, so a total equal to
        // the minimum passes.
        return OrderValidation(
            minOrderTotal > orderTotalPrice,
            minOrderTotal
        )
    }

}
