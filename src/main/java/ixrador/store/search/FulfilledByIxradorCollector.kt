package ixrador.store.search

import ixrador.store.cart.data.model.CartItem
import kotlinx.coroutines.flow.FlowCollector

/** Emits whether any cart item has an offer fulfilled by Ixrador. */
class FulfilledByIxradorCollector constructor(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<List<CartItem>> {
    /**
     * Emits false for an empty cart; true as soon as any offer of any item is fulfilled by Ixrador.
     */
    override suspend fun emit(value: List<CartItem>) {
        collector.emit(value.any { it.offers.any { offer -> offer.isFulfilledByIxrador } })
    }
}
