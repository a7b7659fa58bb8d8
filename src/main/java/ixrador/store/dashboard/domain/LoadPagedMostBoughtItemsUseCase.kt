/*
 * Builds a stream of pages of most-bought products shaped as search results. A Pager creates a
 * paging source from the request, the most-bought-items use case and the total-count callback.
 * Each product it loads goes through the product mapper and is wrapped as a product search model.
 */
package ixrador.store.dashboard.domain

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map

import ixrador.store.dashboard.data.MostBoughtItemsPagingSource
import ixrador.store.dashboard.model.MostBoughtItemsRequest
import ixrador.store.domain.ProductMapper
import ixrador.store.search.data.SearchModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LoadPagedMostBoughtItemsUseCase(
    private val getMyMostBoughtItemsUseCase: GetMyMostBoughtItemsUseCase,
    private val productMapper: ProductMapper
) {
    fun load(
        mostBoughtItemsRequest: MostBoughtItemsRequest,
        totalCountCallback: suspend (Int) -> Unit
    ): Flow<PagingData<SearchModel>> {

        return Pager(
            config = PagingConfig(
                pageSize = mostBoughtItemsRequest.pageSize,
                prefetchDistance = mostBoughtItemsRequest.pageSize / 2
            ),
            pagingSourceFactory = {
                MostBoughtItemsPagingSource(
                    mostBoughtItemsRequest,
                    getMyMostBoughtItemsUseCase,
                    totalCountCallback
                )
            }
        ).flow
            .map {
                it.map { product ->
                    SearchModel.ProductModel(productMapper.apply(product))
                }
            }
    }
}
