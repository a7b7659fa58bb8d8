/*
 * Feeds Paging 3 with shortage pages loaded through LoadShortageListUseCase, numbering pages from
 * 1. Every load signals start and end through onLoadCallback, and the finally block sends false
 * even when loading fails. Exceptions become LoadResult.Error.
 */
package ixrador.store.shortage_list.data.remote

import androidx.paging.PagingSource
import androidx.paging.PagingState
import ixrador.store.shortage_list.domain.LoadShortageListUseCase
import ixrador.store.shortage_list.model.Shortage

class ShortageListPagingSource(
    private val loadShortageListUseCase: LoadShortageListUseCase,
    private val totalCountCallback: suspend (Int) -> Unit,
    private val onLoadCallback: suspend (isLoading: Boolean) -> Unit
) : PagingSource<Int, Shortage>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Shortage> {
        onLoadCallback.invoke(true)
        return try {
            // A refresh always starts again from the first page
            val currentPage = if (params !is LoadParams.Refresh) params.key ?: 1 else 1
            // For Append and Prepend loads the key is used directly, and a null key falls back to
            // page 1.
            val paginationData =
                loadShortageListUseCase.load(currentPage).data?.items
            // A missing or false hasMore gives a null nextKey, which stops further appends. For
            // example, page 3 with hasMore true yields nextKey 4.
            val nextPage = if (paginationData?.hasMore == true) currentPage + 1 else null
            // The total is reported on refresh and prepend loads only, and it becomes 0 when the
            // response carries no items.
            if (params !is LoadParams.Append) {
                totalCountCallback.invoke(paginationData?.totalCount ?: 0)
            }

            LoadResult.Page(
                data = paginationData?.list ?: emptyList(),
                prevKey = if (currentPage == 1) null else currentPage,
                nextKey = nextPage
            )
        } catch (ex: Exception) {
            LoadResult.Error(ex)
        } finally {
            onLoadCallback.invoke(false)
        }
    }

    /**
     * Takes the page closest to the anchor and derives its key from prevKey+1, or otherwise
     * nextKey-1. For example, nextKey 4 gives 3. load still uses page 1 on every refresh.
     */
    override fun getRefreshKey(state: PagingState<Int, Shortage>): Int? {
        state.anchorPosition?.let { position ->
            state.closestPageToPosition(position)?.prevKey?.plus(1)?.let { return it }
            state.closestPageToPosition(position)?.nextKey?.minus(1)?.let { return it }
        }
        return null
    }
}
