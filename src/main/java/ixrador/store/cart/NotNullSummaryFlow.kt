/*
 * Views a nullable summary flow as non-null: each collection collects the source through
 * NotNullSummaryCollector, skipping nulls.
 */
package ixrador.store.cart

import ixrador.store.cart.data.model.OrderSummary

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotNullSummaryFlow(private val source: Flow<OrderSummary?>) : Flow<OrderSummary> {
    override suspend fun collect(collector: FlowCollector<OrderSummary>) {
        source.collect(NotNullSummaryCollector(collector))
    }
}
