/*
 * Pairs an order summary with its cart list items unchanged, as a suspending two-argument combine
 * function that produces one value.
 */
package ixrador.store.search

import ixrador.store.cart.CartListItem
import ixrador.store.cart.data.model.OrderSummary

internal class OrderSummaryWithItems : suspend (OrderSummary, List<CartListItem>) -> Pair<OrderSummary, List<CartListItem>> {
    override suspend fun invoke(
        summary: OrderSummary,
        list: List<CartListItem>
    ): Pair<OrderSummary, List<CartListItem>> = summary to list
}
