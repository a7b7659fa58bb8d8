/*
 * Places an order by passing the request to the aggregate data source through the inherited
 * getResponse.
 */
package ixrador.store.domain

import ixrador.store.common.data.remote.aggregate.AggregateDataSource
import ixrador.store.common.general.Resource
import ixrador.store.common.model.aggregate.OrderRequest
import ixrador.store.common.model.aggregate.OrderResponse

class OrderUseCase(private val aggregateDataSource: AggregateDataSource) :
  CatchingResponseUseCase<OrderResponse>() {

  /**
   * The request runs as a lambda, so getResponse decides when it is called.
   */
  suspend fun placeOrder(orderRequest: OrderRequest): Resource<OrderResponse> =
    getResponse({ aggregateDataSource.orders(orderRequest) })
}
