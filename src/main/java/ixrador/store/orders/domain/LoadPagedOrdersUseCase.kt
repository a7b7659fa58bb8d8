/*
 * Exposes orders as a paging Flow: the Pager builds OrdersPagingSource instances over the data
 * source and passes each one the request and both callbacks.
 */
package ixrador.store.orders.domain

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import ixrador.store.common.data.remote.ordering.OrderingDataSource
import ixrador.store.common.model.ordering.GetOrdersRequest
import ixrador.store.common.model.ordering.details.Orders
import ixrador.store.orders.data.OrdersPagingSource
import kotlinx.coroutines.flow.Flow

class LoadPagedOrdersUseCase(private val orderingDataSource: OrderingDataSource) {

    /**
     * Prefetch is half the page size, rounded down, so pageSize 20 starts the next load 10 items
     * before the end.
     */
    fun load(
        request: GetOrdersRequest,
        totalCountCallback: suspend (Int) -> Unit,
        onLoadCallback: suspend (Boolean) -> Unit
    ): Flow<PagingData<Orders>> = Pager(
        PagingConfig(pageSize = request.pageSize, prefetchDistance = request.pageSize / 2)
    ) {
        OrdersPagingSource(request, orderingDataSource, totalCountCallback, onLoadCallback)
    }.flow

}
