/*
 * Exposes a paged stream of upload orders and their total count to the screen. The data source is
 * called once, at construction, with a default request. Its callbacks push the total into
 * totalCount and loading flags into the base class, errors go to sendError, and cachedIn keeps
 * loaded pages across collectors.
 */
package ixrador.store.upload_order.upload_orders

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import ixrador.store.common.presentation.base.BaseViewModel
import ixrador.store.upload_order.data.model.GetUploadOrderRequest
import ixrador.store.upload_order.data.model.UploadOrder
import ixrador.store.upload_order.data.model.UploadOrdersDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch

class UploadOrdersViewModel(
    uploadOrdersDataSource: UploadOrdersDataSource
) : BaseViewModel() {

    /**
     * Holds 0 until the data source reports a total.
     */
    private val _totalCount = MutableStateFlow(0)
    val totalCount: StateFlow<Int> = _totalCount

    val uploadOrdersState: Flow<PagingData<UploadOrder>> = uploadOrdersDataSource
        .execute(
            request = GetUploadOrderRequest(),
            totalCountCallback = { _totalCount.emit(it) },
            onLoadCallback = { emitLoading(it) }
        )
        .catch { sendError(it) }
        .cachedIn(viewModelScope)

}
