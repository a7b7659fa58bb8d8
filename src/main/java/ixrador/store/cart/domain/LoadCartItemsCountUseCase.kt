package ixrador.store.cart.domain

import ixrador.store.cart.data.CartRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowCombine

class LoadCartItemsCountUseCase(private val cartRepository: CartRepository) {

    /**
     * The badge count is cart lines plus bundles, so a bundle counts as one however many items it
     * holds.
     */
    fun load(): Flow<Int> = flowCombine(cartRepository.localCartItemsFlow, cartRepository.localBundlesFlow) { cartItems, bundles ->
        cartItems.count() + bundles.count()
    }
}
