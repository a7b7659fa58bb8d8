/*
 * Fetches numbered pages of bundle items through the repository and writes each page number into
 * the shared request before the call. The loading flag is set true before each load and false
 * afterwards, even when the load fails.
 */
package ixrador.store.search.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import ixrador.store.common.domain.repository.CatalogRepository
import ixrador.store.common.model.bundle.BundleItem
import ixrador.store.common.model.bundle.BundleRequest

class BundlePagingSource(
    private val bundleRequest: BundleRequest,
    private val catalogDataSource: CatalogRepository,
    private val totalCountCallback: (suspend (totalCount: Int, params: LoadParams<Int>) -> Unit)?,
    private val onLoadCallback: suspend (Boolean) -> Unit
) : PagingSource<Int, BundleItem>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BundleItem> {
        onLoadCallback(true)

        return try {
            // A refresh always restarts at page 1. Other loads use their key, or 1 when the key is
            // null.
            val page = if (params is LoadParams.Refresh) 1 else params.key ?: 1

            bundleRequest.pageNumber = page

            val response = catalogDataSource.getBundles(bundleRequest)
            var nextPageNumber: Int? = null
            // Without a next key, paging stops appending, so this depends on the response
            // reporting that more items exist.
            if (response.data?.hasMore == true) {
                nextPageNumber = page + 1
            }
            // Refresh and prepend loads report the total count, but appends do not.
            if (params !is LoadParams.Append) {
                totalCountCallback?.invoke(response.data?.totalCount ?: 0, params)
            }
            LoadResult.Page(
                data = response.data?.list ?: emptyList(),
                prevKey = if (page == 1) null else page - 1,
                nextKey = nextPageNumber
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        } finally {
            onLoadCallback(false)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, BundleItem>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // An anchor in a page with prevKey 2 gives 3. A first page with no prevKey and nextKey
            // 2 gives 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
