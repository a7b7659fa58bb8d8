/*
 * Navigates away from checkout once a payment change arrives: to the card payment screen when a
 * payment URL is present, otherwise to the order-submitted dialog.
 */
package ixrador.store.checkout

import ixrador.store.R
import ixrador.store.common.extension.navigate
import ixrador.store.common.model.aggregate.ChangePayment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentNavigationCollector(
    private val scope: CoroutineScope,
    private val fragment: CheckoutFragment,
) : FlowCollector<ChangePayment> {

    override suspend fun emit(value: ChangePayment) { fragment.apply {
        val paymentUrl = value.paymentData?.paymentUrl
        // A null paymentData and a null paymentUrl both take the dialog branch.
        if (paymentUrl != null) {
            // The URL is handed to the generated direction as its navigation argument, with
            // R.id.checkoutFragment passed to navigate.
            navigate(
                CheckoutFragmentDirections
                    .actionCheckoutFragmentToCardPaymentFragment(paymentUrl),
                R.id.checkoutFragment
            )
        } else {
            navigate(
                CheckoutFragmentDirections.actionCheckoutFragmentToOrderSubmittedDialog(),
                R.id.orderHistoryFragment, true, false
            )
        }
    } }
}
