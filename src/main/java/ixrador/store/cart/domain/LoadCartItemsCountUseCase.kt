/*
 * Emits a live cart count, summing local cart items and bundles each time either local flow emits.
 */
package ixrador.store.cart.domain

import ixrador.store.cart.data.CartRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class LoadCartItemsCountUseCase(private val cartRepository: CartRepository) {

    /**
     * combine emits nothing until both flows have produced a first value.
     */
    fun load(): Flow<Int> = combine(cartRepository.getLocalCartItemsFlow(), cartRepository.getLocalBundlesFlow()) { cartItems, bundles ->
        cartItems.count() + bundles.count()
    }
}
