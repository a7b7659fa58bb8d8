/*
 * Builds a paged stream of catalog products for a shopper request, with a header item placed ahead
 * of the products. A Pager gets each ProductPagingSource from a factory that passes on the
 * request, the catalog data source, the session and all the caller's callbacks, so those callbacks
 * run inside that source's loading. Each emitted PagingData is then mapped: every product goes
 * through the product mapper into a search model.
 */
package ixrador.store.domain

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.insertHeaderItem
import androidx.paging.map

import ixrador.store.common.SessionManager
import ixrador.store.common.data.remote.catalog.CatalogDataSource
import ixrador.store.common.model.ShopperRequest
import ixrador.store.common.model.product.PagingLookupsData
import ixrador.store.common.model.product.Product
import ixrador.store.search.data.ProductPagingSource
import ixrador.store.search.data.SearchModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LoadPagedProductsUseCase @Inject constructor(
    private val catalogDataSource: CatalogDataSource,
    private val sessionManager: SessionManager,
    val productMapper: ProductMapper
) {

    fun load(
        shopperRequest: ShopperRequest,
        totalCountCallback:suspend (totalItems: Int, params:PagingSource.LoadParams<Int>?) -> Unit,
        onLoadCallback: suspend (status: Boolean) -> Unit = {},
        onLookupsData: suspend (data : PagingLookupsData<Product>?) -> Unit = {},
        checkRecycleViewListOnScrolling: (() -> Boolean)? = null
    ): Flow<PagingData<SearchModel>> {

        // Initial load matches the page size, so the first page is no larger than later ones.
        // Placeholders are off, so the list holds only items that have loaded.
        val pagingConfig = PagingConfig(
            pageSize = shopperRequest.pageSize,
            prefetchDistance = 1,
            enablePlaceholders = false,
            initialLoadSize = shopperRequest.pageSize
        )

        return Pager(
            config = pagingConfig,
            pagingSourceFactory = {
                ProductPagingSource(
                    shopperRequest,
                    catalogDataSource,
                    sessionManager,
                    totalCountCallback,
                    onLoadCallback,
                    onLookupsData,
                    checkRecycleViewListOnScrolling
                )
            }
        ).flow
            .map { pagingData ->
                pagingData.map {
                    // The cast widens each item to SearchModel so the header item can go into the
                    // same PagingData.
                    SearchModel.ProductModel(productMapper.apply(it)) as SearchModel
                }.insertHeaderItem(item = SearchModel.Header)
            }

    }
}
