/*
 * Completes each emitted order summary with the current credit balance and the part of it in use,
 * then refreshes prices and voucher errors.
 */
package ixrador.store.checkout

import ixrador.store.cart.data.model.OrderSummary
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.min

internal class CheckoutFragmentOrderSummaryCollector(
    private val fragment: CheckoutFragment
) : FlowCollector<OrderSummary?> {

    override suspend fun emit(value: OrderSummary?) {
        value?.run {
            creditBalance = fragment.viewModel.creditBalance.value
            creditBalanceInUse = if (fragment.binding.switchUseCredit.isChecked) {
                // Credit in use is capped at the total: balance 300 with total 200 gives 200;
                // switch off or no balance gives 0.0.
                creditBalance?.let { min(it.balance, totalPrice) } ?: 0.0
            } else 0.0
            fragment.orderSummary = value
        }
        // Runs even for a null value, using the summary stored earlier.
        fragment.setupPriceSection()
        fragment.showVoucherError(value)
    }
}
