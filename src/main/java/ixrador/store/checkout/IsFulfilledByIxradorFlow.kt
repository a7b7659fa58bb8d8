/*
 * Maps each upstream cart-item list to whether any offer has isFulfilledByIxrador set, using a
 * fresh IsFulfilledByIxradorCollector per collection.
 */
package ixrador.store.checkout

import ixrador.store.cart.data.model.CartItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsFulfilledByIxradorFlow(private val upstream: Flow<List<CartItem>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(IsFulfilledByIxradorCollector(collector))
    }
}
