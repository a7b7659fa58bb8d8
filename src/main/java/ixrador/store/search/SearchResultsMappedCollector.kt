/*
 * Turns each emitted pair of product and bundle lists into one flat list of cart list rows and
 * passes it to the wrapped collector.
 */
package ixrador.store.search

import ixrador.store.cart.CartListItem
import ixrador.store.cart.data.model.CartItem
import ixrador.store.common.model.bundle.BundleItem
import kotlinx.coroutines.flow.FlowCollector

class SearchResultsMappedCollector(
    private val collector: FlowCollector<List<CartListItem>>,
    private val model: SearchResultsViewModel
) : FlowCollector<Pair<List<CartItem>,List<BundleItem>>> {

    override suspend fun emit(value: Pair<List<CartItem>, List<BundleItem>>) {
        val products = value.first
        val bundles = value.second
        // Calls loadMyPromotion on any emission that finds promotionCalled still null.
        if(model.promotionCalled.value==null) model.loadMyPromotion()
        val productsMapped = products.map { CartListItem.Item(it) }
        val bundlesMapped = bundles.map { CartListItem.Bundle(it) }
        // Products come first, then bundles, so 2 products and 1 bundle give 3 rows.
        val data = productsMapped + bundlesMapped
        collector.emit(data)
    }
}
