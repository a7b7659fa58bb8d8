/*
 * Cancels one order by passing its id and reason map to the ordering data source; the inherited
 * getResponse turns that call into a Resource<Unit>.
 */
package ixrador.store.orders.domain

import ixrador.store.common.data.remote.ordering.OrderingDataSource
import ixrador.store.common.general.Resource
import ixrador.store.domain.CatchingResponseUseCase
import java.util.HashMap

class CancelOrderUseCase(private val orderingDataSource: OrderingDataSource) :
    CatchingResponseUseCase<Unit>() {

    suspend fun execute(orderId: Int, hashMapReasons: HashMap<String, Any>): Resource<Unit> {
        return getResponse { orderingDataSource.cancelOrder(orderId, hashMapReasons) }
    }
}
