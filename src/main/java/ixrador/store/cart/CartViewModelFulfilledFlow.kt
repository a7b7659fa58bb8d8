package ixrador.store.cart

import ixrador.store.cart.data.model.CartItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Emits true when any offer of any cart item is fulfilled by Ixrador; empty carts give false.
 */
fun Flow<List<CartItem>>.anyOfferFulfilledByIxrador(): Flow<Boolean> {
    return map { list ->
        list.any { item -> item.offers.any { it.isFulfilledByIxrador } }
    }
}
