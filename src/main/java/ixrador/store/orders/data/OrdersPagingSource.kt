/*
 * Loads pages of Orders for Paging 3 by writing the page number into the shared request and
 * calling the ordering data source. Each load reports loading true at the start and false in a
 * finally block, so the flag clears on success and failure alike. handleResponse turns HTTP or
 * server errors into exceptions, which load returns as LoadResult.Error. Non-append loads also
 * report the total count.
 */
package ixrador.store.orders.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import ixrador.store.common.data.remote.ordering.OrderingDataSource
import ixrador.store.common.model.common.BaseResponse
import ixrador.store.common.model.common.PaginationData
import ixrador.store.common.model.ordering.GetOrdersRequest
import ixrador.store.common.model.ordering.details.Orders
import retrofit2.Response

class OrdersPagingSource(
    private val request: GetOrdersRequest,
    private val orderingDataSource: OrderingDataSource,
    private val totalCountCallback: suspend (Int) -> Unit,
    private val onLoadCallback: suspend (isLoading: Boolean) -> Unit,
) : PagingSource<Int, Orders>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Orders> {
        onLoadCallback(true)
        return try {
            // Refresh always starts at page 1, as does a load without a key.
            val nextPageNumber = if (params is LoadParams.Refresh) 1 else params.key ?: 1

            // The request is changed in place, so this one instance carries the page number of the
            // latest load.
            request.pageNumber = nextPageNumber

            val response = orderingDataSource.getOrders(request)

            // Must run before the body is read: it throws on failure, which skips the rest and
            // goes to the catch.
            handleResponse(response)

            val shopResponse = response.body()
            val pagingData = shopResponse?.data
            // A missing data block ends pagination, so no further page is requested.
            val endOfPaginationReached = if (pagingData != null) {
                pagingData.hasMore.not()
            } else {
                true
            }

            // Send the total count unless appending.
            if (params !is LoadParams.Append) {
                totalCountCallback(pagingData?.totalCount ?: 0)
            }

            // Calculate the index for each Orders objects.
            pagingData?.list?.forEach { orders ->
                val ordersSize = orders.orders.size
                // Example: a group of three orders gives each order shipmentAmount 3 and
                // shipmentNumber 1, 2 and 3.
                orders.orders.forEachIndexed { i, order ->
                    order.shipmentAmount = ordersSize
                    order.shipmentNumber = i + 1
                }
            }

            LoadResult.Page(
                data = pagingData?.list.orEmpty(),
                prevKey = if (nextPageNumber == 1) {
                    null
                } else {
                    nextPageNumber
                },
                nextKey = if (endOfPaginationReached) {
                    null
                } else {
                    // Page 2 yields a nextKey of 3, unless hasMore was false.
                    nextPageNumber + 1
                },
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        } finally {
            onLoadCallback(false)
        }
    }

    /**
     * Throws on a non-successful HTTP status, a null body or a non-zero errorCode; a null errorMsg
     * becomes an empty message.
     */
    private fun handleResponse(response: Response<BaseResponse<PaginationData<Orders>>>) {
        if (response.isSuccessful.not()) {
            // Unsuccessful HTTP response.
            throw Exception(response.message())
        }

        val responseBody = response.body() ?: throw Exception("${response.errorBody()}")
        if (responseBody.errorCode != 0) {
            // Failed response, probably a server error.
            throw Exception(responseBody.errorMsg ?: "")
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Orders>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        // For the first page, prevKey is null and nextKey is 2, giving a refresh key of 1.
        return state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
            ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
    }

}
