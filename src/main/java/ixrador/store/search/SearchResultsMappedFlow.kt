/*
 * Maps the source pair flow into a flow of cart list rows. Each collect runs the source flow
 * through a new SearchResultsMappedCollector that wraps the caller's collector and the view model.
 */
package ixrador.store.search

import ixrador.store.cart.CartListItem
import ixrador.store.cart.data.model.CartItem
import ixrador.store.common.model.bundle.BundleItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchResultsMappedFlow(
    private val flow: Flow<Pair<List<CartItem>, List<BundleItem>>>,
    private val model: SearchResultsViewModel
) : Flow<List<CartListItem>> {

    override suspend fun collect(collector: FlowCollector<List<CartListItem>>) =
        flow.collect(SearchResultsMappedCollector(collector, model))
}
