/*
 * Collects the view model's product details state, with nulls removed by
 * NonNullProductDetailsFlow, and sends each remaining value to the fragment through a
 * ProductDetailsCollector.
 */
package ixrador.store.details.item_details

import kotlinx.coroutines.CoroutineScope

class ProductDetailsObserver(
    private val model: ItemDetailsViewModel,
    private val fragment: ItemDetailsFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        NonNullProductDetailsFlow(model.productDetailsState)
            .collect(ProductDetailsCollector(fragment))
    }
}
