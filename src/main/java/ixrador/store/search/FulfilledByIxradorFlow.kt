/*
 * Turns a stream of cart lists into a stream of booleans, each true when some item has an offer
 * flagged as fulfilled by Ixrador.
 */
package ixrador.store.search

import ixrador.store.cart.data.model.CartItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FulfilledByIxradorFlow constructor(
    private val upstream: Flow<List<CartItem>>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(FulfilledByIxradorCollector(collector))
    }
}
