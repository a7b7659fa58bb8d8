/*
 * Builds a paged stream of catalog bundles for one request, with every page read through a
 * BundlePagingSource. The page size comes from the request, and both callbacks are handed to every
 * paging source, so total-count and load-state updates reach the caller.
 */
package ixrador.store.domain

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import ixrador.store.common.domain.repository.CatalogRepository
import ixrador.store.common.model.bundle.BundleItem
import ixrador.store.common.model.bundle.BundleRequest
import ixrador.store.search.data.BundlePagingSource
import kotlinx.coroutines.flow.Flow

class LoadPagedBundlesUseCase(
    private val catalogRepository: CatalogRepository
) {

    /**
     * The total-count callback is null by default, and the load callback does nothing by default;
     * both are passed on unchanged.
     */
    fun load(
        bundleRequest: BundleRequest,
        totalCountCallback: (suspend (Int, PagingSource.LoadParams<Int>) -> Unit)? = null,
        onLoadCallback: suspend (Boolean) -> Unit = {}
    ): Flow<PagingData<BundleItem>> {
        // The prefetch distance is half the page size in integer division: a pageSize of 20
        // requests the next page when 10 unseen items remain. The factory builds a fresh source on
        // each invalidation, and all of them share the same request.
        return Pager(
            config = PagingConfig(
                pageSize = bundleRequest.pageSize,
                prefetchDistance = bundleRequest.pageSize / 2
            ),
            pagingSourceFactory = {
                BundlePagingSource(
                    bundleRequest = bundleRequest,
                    catalogDataSource = catalogRepository,
                    totalCountCallback = totalCountCallback,
                    onLoadCallback = onLoadCallback
                )
            }
        ).flow
    }
}
