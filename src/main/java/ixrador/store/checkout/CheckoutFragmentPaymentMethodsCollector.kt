/*
 * Rebuilds both payment method lists once a method list is emitted.
 */
package ixrador.store.checkout

import ixrador.store.common.model.payment.Data
import kotlinx.coroutines.flow.FlowCollector

internal class CheckoutFragmentPaymentMethodsCollector(
    private val fragment: CheckoutFragment
) : FlowCollector<List<Data>?> {

    override suspend fun emit(value: List<Data>?) {
        // A null list is ignored; the two setup calls receive none of the emitted data.
        value?.let {
            fragment.setupPaymentLaterMethodsRecyclerView()
            fragment.setupPaymentMethodsRecyclerView()
        }
    }
}
