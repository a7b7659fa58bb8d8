/*
 * Handles a placed order by storing it on the fragment, then navigating either to card payment or
 * to the order-submitted dialog.
 */
package ixrador.store.checkout

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import ixrador.store.R
import ixrador.store.common.extension.navigate
import ixrador.store.common.model.aggregate.OrderResponse
import kotlinx.coroutines.flow.FlowCollector

internal class CheckoutFragmentOrderCollector(
    private val fragment: CheckoutFragment,
) : FlowCollector<OrderResponse> {

    override suspend fun emit(value: OrderResponse) {
        // Stored before the fragment decides on navigation, since the decision takes the same
        // response.
        fragment.order = value
        if (fragment.shouldNavigateToCardPayment(value)) {
            fragment.navigate(
                CheckoutFragmentDirections.actionCheckoutFragmentToCardPaymentFragment(
                    value.paymentData?.paymentUrl!!
                ),
                R.id.checkoutFragment
            )
        } else {
            fragment.navigate(
                CheckoutFragmentDirections.actionCheckoutFragmentToOrderSubmittedDialog(),
                R.id.checkoutFragment
            )
            // Only the non-card path posts the "order_is_added" result, with an empty bundle.
            fragment.setFragmentResult("order_is_added", bundleOf())
        }
        // Set after navigation on both paths.
        fragment.orderId = value.orderId
    }
}
