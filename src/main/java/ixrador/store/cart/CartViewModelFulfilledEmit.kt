package ixrador.store.cart

import ixrador.store.cart.data.model.CartItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * Same check as anyOfferFulfilledByIxrador, emitted once for one list.
 */
suspend fun FlowCollector<Boolean>.emitAnyOfferFulfilledByIxrador(items: List<CartItem>) {
    emit(items.any { item -> item.offers.any { it.isFulfilledByIxrador } })
}
