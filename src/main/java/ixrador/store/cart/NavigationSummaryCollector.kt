/*
 * Stores the emitted order summary on the fragment, then navigates to the map screen or to
 * checkout with that summary.
 */
package ixrador.store.cart

import androidx.navigation.fragment.findNavController

import ixrador.store.R
import ixrador.store.cart.data.model.OrderSummary
import ixrador.store.common.extension.navigate

import kotlinx.coroutines.flow.FlowCollector

class NavigationSummaryCollector(private val fragment: CartFragment) : FlowCollector<OrderSummary> {
    override suspend fun emit(value: OrderSummary) {
    with(fragment) {
        orderSummary = value
        // Without a shop location the user is sent to pick one first, unless they chose to add it later
        if (sessionManager.shop?.addressCoordinates?.lat == null && !addLater) {
            findNavController().navigate(
                CartFragmentDirections.actionMenuCartToMapsfragment(),
            )
        } else {
            // Reset before leaving so the skip covers only one checkout attempt, and the next
            // summary without coordinates goes to the map again.
            addLater = false
            navigate(
                direction = CartFragmentDirections.actionMenuCartToCheckoutFragment(
                    orderSummary = value,
                    requestKey = "checkout_request_key",
                    ixradorMode = isIxradorMode,
                ),
                curDestination = R.id.menu_cart,
            )
        }
    }
    }
}
