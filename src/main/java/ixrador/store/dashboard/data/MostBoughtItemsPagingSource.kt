/*
 * Serves pages of most-bought products to a Paging 3 pager. Each load writes the page number into
 * the shared request object, fetches through the use case, and builds a page from the returned
 * list. The total count goes to the callback on every load except appends, and any exception
 * becomes an error result.
 */
package ixrador.store.dashboard.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import ixrador.store.common.model.product.Product
import ixrador.store.dashboard.domain.GetMyMostBoughtItemsUseCase
import ixrador.store.dashboard.model.MostBoughtItemsRequest

class MostBoughtItemsPagingSource(
    private val mostBoughtItemsRequest: MostBoughtItemsRequest,
    private val getMyMostBoughtItemsUseCase: GetMyMostBoughtItemsUseCase,
    private val totalCountCallback: suspend (Int) -> Unit
) : PagingSource<Int, Product>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Product> {
        // a refresh always starts again from the first page
        val anchorPage = if (params is LoadParams.Refresh) 1 else params.key ?: 1

        return try {
            // The same request instance is reused, so its pageNumber is overwritten before each
            // fetch.
            mostBoughtItemsRequest.pageNumber = anchorPage

            val paginationData = getMyMostBoughtItemsUseCase.load(mostBoughtItemsRequest).data?.apply {
                hasMore = false
            }
            val nextKey = if (paginationData?.hasMore == true) anchorPage + 1 else null

            // gets and updates the total number
            if (params !is LoadParams.Append) {
                // A missing payload reports a total of 0.
                val totalCount = paginationData?.totalCount ?: 0
                totalCountCallback(totalCount)
            }

            LoadResult.Page(
                data = paginationData?.list ?: emptyList(),
                prevKey = if (anchorPage == 1) null else anchorPage,
                nextKey = nextKey
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Product>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        // A nearby page with prevKey 2 gives refresh key 3; otherwise its nextKey minus one is
        // used.
        return state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
            ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
    }
}
