/*
 * Loads upload orders one page at a time, using the page number as the paging key. Each load
 * writes the page number into the shared request object and fetches through the use case. It then
 * turns the response into a Page. onLoadCallback reports true before each load and false
 * afterwards. The total count is reported on every load that is not an append.
 */
package ixrador.store.upload_order.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import ixrador.store.upload_order.data.model.GetUploadOrderRequest
import ixrador.store.upload_order.data.model.UploadOrder
import ixrador.store.upload_order.domain.GetUploadOrderListUseCase
import timber.log.Timber

class UploadOrdersPagingSource(
    private val request: GetUploadOrderRequest,
    private val getUploadOrderListUseCase: GetUploadOrderListUseCase,
    private val totalCountCallback: suspend (Int) -> Unit,
    private val onLoadCallback: suspend (Boolean) -> Unit
) : PagingSource<Int, UploadOrder>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UploadOrder> {
        onLoadCallback(true)
        return try {
            // A refresh always restarts from the first page
            val currentPageNumber =
                if (params !is LoadParams.Refresh) params.key ?: STARTING_KEY else STARTING_KEY
            // The request object is changed in place, so after a load it keeps the last page
            // number that was requested.
            request.pageNumber = currentPageNumber
            val response = getUploadOrderListUseCase.load(request)
            val pagingData = response.data
            // A null data block counts as having no more pages and an empty list; loads other than
            // appends then report a total count of 0.
            val morePagesAvailable = pagingData?.hasMore == true
            // For example, page 2 with hasMore true gives nextKey 3.
            val nextKey = if (morePagesAvailable) currentPageNumber + 1 else null

            /* Update Total Count */
            if (params !is LoadParams.Append) totalCountCallback(pagingData?.totalCount ?: 0)

            // Every page after the first gets STARTING_KEY as its prevKey, so page 3 gets prevKey
            // 1.
            LoadResult.Page(
                data = pagingData?.list ?: listOf(),
                prevKey = if (currentPageNumber == STARTING_KEY) null else STARTING_KEY,
                nextKey = nextKey
            )
        } catch (e: Exception) {
            Timber.e("exception: $e")
            // The finally block still resets the loading flag after an error.
            return LoadResult.Error(e)
        } finally {
            onLoadCallback(false)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, UploadOrder>): Int? {
        return state.anchorPosition?.let {

            // The anchor page's prevKey plus 1 is tried first, then its nextKey minus 1. load
            // ignores this key on a refresh and starts at STARTING_KEY anyway.
            state.closestPageToPosition(it)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(it)?.nextKey?.minus(1)
        }
    }

    companion object {
        const val STARTING_KEY = 1
    }
}
