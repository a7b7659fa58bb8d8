/*
 * Passes non-null summaries to the wrapped collector and drops nulls, so downstream collectors
 * never see null.
 */
package ixrador.store.cart

import ixrador.store.cart.data.model.OrderSummary

import kotlinx.coroutines.flow.FlowCollector

class NotNullSummaryCollector(private val collector: FlowCollector<OrderSummary>) : FlowCollector<OrderSummary?> {
    override suspend fun emit(value: OrderSummary?) {
        if (value != null) collector.emit(value)
    }
}
