/*
 * Replaces the contents of the fragment's cart offers list with each emitted list, clearing it
 * first so earlier offers never stay alongside new ones.
 */
package ixrador.store.details.item_details

import ixrador.store.common.model.product_details.Offer
import kotlinx.coroutines.flow.FlowCollector

class CartOffersCollector(
    private val fragment: ItemDetailsFragment
) : FlowCollector<List<Offer>> {
    override suspend fun emit(value: List<Offer>) {
        fragment.cartOffers.clear()
        fragment.cartOffers.addAll(value)
    }
}
