/*
 * Builds a Paging 3 flow of upload orders whose pages come from UploadOrdersPagingSource, backed
 * by the list use case. Every paging source the Pager creates receives the same request and both
 * callbacks, which lets it report the total count and loading state.
 */
package ixrador.store.upload_order.data.model

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import ixrador.store.upload_order.data.UploadOrdersPagingSource
import ixrador.store.upload_order.domain.GetUploadOrderListUseCase
import kotlinx.coroutines.flow.Flow

class UploadOrdersDataSource(
    private val getUploadOrderListUseCase: GetUploadOrderListUseCase
) {

    fun execute(
        request: GetUploadOrderRequest,
        totalCountCallback: suspend (Int) -> Unit,
        onLoadCallback: suspend (state: Boolean) -> Unit
    ): Flow<PagingData<UploadOrder>> = Pager(
        config = PagingConfig(
            pageSize = request.pageSize,
            prefetchDistance = request.pageSize / 2,
            enablePlaceholders = false
        ),
        pagingSourceFactory = {
            UploadOrdersPagingSource(
                request = request,
                getUploadOrderListUseCase = getUploadOrderListUseCase,
                totalCountCallback = totalCountCallback,
                onLoadCallback = onLoadCallback
            )
        }
    ).flow

}
