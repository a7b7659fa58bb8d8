/*
 * Shows the cart-changes notice each time order validation fails.
 */
package ixrador.store.checkout

import kotlinx.coroutines.flow.FlowCollector

internal class CheckoutFragmentOrderValidationFailedCollector(
    private val fragment: CheckoutFragment
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        fragment.showCartChangesFound()
    }
}
