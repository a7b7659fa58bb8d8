/*
 * Fetches one page of the current user's most-bought products by passing the request's page number
 * and page size to the aggregate data source, with the call wrapped into a Resource by the
 * inherited getResponse.
 */
package ixrador.store.dashboard.domain

import ixrador.store.common.data.remote.aggregate.AggregateDataSource
import ixrador.store.common.general.Resource
import ixrador.store.common.model.common.PaginationData
import ixrador.store.common.model.product.Product
import ixrador.store.dashboard.model.MostBoughtItemsRequest
import ixrador.store.domain.CatchingResponseUseCase

class GetMyMostBoughtItemsUseCase(
    private val aggregateDataSource: AggregateDataSource
) : CatchingResponseUseCase<PaginationData<Product>>() {

    suspend fun load(request: MostBoughtItemsRequest): Resource<PaginationData<Product>> {
        return getResponse({ aggregateDataSource.getMyMostBoughtItems(request.pageNumber, request.pageSize) })
    }
}
