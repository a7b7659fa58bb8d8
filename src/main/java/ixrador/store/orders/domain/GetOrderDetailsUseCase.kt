/*
 * Loads the OrderDetails for one order id from the ordering data source; the lambda is handed to
 * the inherited getResponse, which runs it and yields a Resource.
 */
package ixrador.store.orders.domain

import ixrador.store.common.data.remote.ordering.OrderingDataSource
import ixrador.store.common.general.Resource
import ixrador.store.common.model.ordering.details.OrderDetails
import ixrador.store.domain.CatchingResponseUseCase

class GetOrderDetailsUseCase(private val orderingDataSource: OrderingDataSource) : CatchingResponseUseCase<OrderDetails>() {

    suspend fun getOrderDetails(orderId: Int): Resource<OrderDetails> {
        return getResponse { orderingDataSource.getOrderDetails(orderId) }
    }
}
