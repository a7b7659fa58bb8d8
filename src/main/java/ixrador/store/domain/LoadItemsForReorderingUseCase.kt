/*
 * Fetches the items of an earlier order and, in the onSuccess block of the inherited getResponse,
 * replaces the cart's contents with them; the caller gets the fetched items wrapped in a Resource.
 */
package ixrador.store.domain

import ixrador.store.cart.data.CartRepository
import ixrador.store.common.data.remote.aggregate.AggregateDataSource
import ixrador.store.common.general.Resource
import ixrador.store.orders.data.model.ReorderItems

class LoadItemsForReorderingUseCase(
    private val aggregateDataSource: AggregateDataSource,
    private val cartRepository: CartRepository
) : CatchingResponseUseCase<ReorderItems>() {

    suspend fun load(orderId: Int): Resource<ReorderItems> {
        // The cart is cleared before anything is added, so reordering replaces the cart instead of
        // merging into it; null bundle or item line lists become empty lists.
        return getResponse(
            request = { aggregateDataSource.getItemsForReordering(orderId) },
            onSuccess = {
                val items = it.data
                cartRepository.clearCart()
                cartRepository.addOrUpdateBundles(items.cartBundles.bundleLines.orEmpty())
                cartRepository.addOrUpdateCartItems(items.cartItems.itemLines?.map { item -> itemLineToCartItem(item) }.orEmpty())
            }
        )
    }
}
