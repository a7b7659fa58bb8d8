/*
 * Defines one-off events from the order history logic: a reorder that can't be done, a cancelled
 * order, a changed payment method, and a loaded wallet balance together with an order's total due.
 */
package ixrador.store.orders.history

import ixrador.store.checkout.model.CreditBalance
import ixrador.store.common.model.aggregate.ChangePayment

sealed interface OrderHistoryEvent {
    object ReorderUnavailable : OrderHistoryEvent
    object OrderIsCancelled : OrderHistoryEvent
    data class PaymentMethodChanged(val changePayment: ChangePayment) : OrderHistoryEvent
    data class DigitalWalletBalanceLoaded(
        val creditBalance: CreditBalance,
        val totalDue: Double,
        val orderId: Int
    ) : OrderHistoryEvent
}
