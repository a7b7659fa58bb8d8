/*
 * Validates an order request through the aggregate data source by wrapping the call in a lambda
 * that the inherited getResponse runs to produce a Resource of OrderResponse.
 */
package ixrador.store.domain

import ixrador.store.common.data.remote.aggregate.AggregateDataSource
import ixrador.store.common.general.Resource
import ixrador.store.common.model.aggregate.OrderResponse
import ixrador.store.common.model.aggregate.ValidateOrderRequest

class ValidateOrderUseCase(private val aggregateDataSource: AggregateDataSource) :
    CatchingResponseUseCase<OrderResponse>() {

    suspend fun validateOrder(validateOrderRequest: ValidateOrderRequest): Resource<OrderResponse> =
        getResponse(request = { aggregateDataSource.validateOrder(validateOrderRequest) })
}
