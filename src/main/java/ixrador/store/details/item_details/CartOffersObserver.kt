/*
 * Collects the view model's cart offers state into the fragment through a CartOffersCollector and
 * ignores the scope it is given.
 */
package ixrador.store.details.item_details

import kotlinx.coroutines.CoroutineScope

class CartOffersObserver(
    private val model: ItemDetailsViewModel,
    private val fragment: ItemDetailsFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        model.productCartOffersState.collect(CartOffersCollector(fragment))
    }
}
