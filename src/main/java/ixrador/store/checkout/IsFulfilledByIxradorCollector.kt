package ixrador.store.checkout

import ixrador.store.cart.data.model.CartItem
import kotlinx.coroutines.flow.FlowCollector

class IsFulfilledByIxradorCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<List<CartItem>> {
    /**
     * Emits true when at least one offer of any cart item is fulfilled by Ixrador; an empty list
     * emits false.
     */
    override suspend fun emit(value: List<CartItem>) {
        collector.emit(value.any { it.offers.any { it.isFulfilledByIxrador } })
    }
}
