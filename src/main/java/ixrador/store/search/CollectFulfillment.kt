/*
 * Unpacks a summary-and-cart pair and collects the view model's fulfilment flow into a
 * CartMinOrderCollector given both values.
 */
package ixrador.store.search

import ixrador.store.cart.CartListItem
import ixrador.store.cart.data.model.OrderSummary

suspend fun SearchResultsFragment.collectFulfillment(pair: Pair<OrderSummary?, List<CartListItem>>) {
    val (summary, list) = pair
    viewModel.checkIsFulFilledByIxrador().collect(CartMinOrderCollector(this, list, summary))
}
