/*
 * Requests an order summary for a validation request and returns it in a Resource through the
 * inherited getResponse; it passes no onSuccess block, so nothing is stored.
 */
package ixrador.store.domain

import ixrador.store.cart.data.model.OrderSummary
import ixrador.store.common.data.remote.aggregate.AggregateDataSource
import ixrador.store.common.general.Resource
import ixrador.store.common.model.aggregate.ValidateOrderRequest

class LoadOrderSummaryUseCase(
    private val aggregateDataSource: AggregateDataSource
) : CatchingResponseUseCase<OrderSummary>() {

    suspend fun load(validateOrderRequest: ValidateOrderRequest): Resource<OrderSummary> {
        return getResponse(
            request = { aggregateDataSource.getOrderSummary(validateOrderRequest) }
        )
    }
}
