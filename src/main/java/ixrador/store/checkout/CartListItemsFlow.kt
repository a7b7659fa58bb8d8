/*
 * Turns an untyped upstream flow into cart list items: each collect subscribes upstream through a
 * CartListItemsCollector holding the downstream collector and model.
 */
package ixrador.store.checkout

import ixrador.store.cart.CartListItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CartListItemsFlow(private val upstream: Flow<Any?>, private val model: CheckoutViewModel) :
    Flow<List<CartListItem>> {

    override suspend fun collect(collector: FlowCollector<List<CartListItem>>) {
        upstream.collect(CartListItemsCollector(collector, model))
    }
}
