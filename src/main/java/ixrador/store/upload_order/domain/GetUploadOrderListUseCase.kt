/*
 * Loads one page of upload orders for a request through FileUploadDataSource.
 */
package ixrador.store.upload_order.domain

import ixrador.store.common.data.remote.upload.FileUploadDataSource
import ixrador.store.common.general.Resource
import ixrador.store.common.model.common.PaginationData
import ixrador.store.domain.CatchingResponseUseCase
import ixrador.store.upload_order.data.model.GetUploadOrderRequest
import ixrador.store.upload_order.data.model.UploadOrder

class GetUploadOrderListUseCase(
    private val fileUploadDataSource: FileUploadDataSource
): CatchingResponseUseCase<PaginationData<UploadOrder>>() {
    suspend fun load(request: GetUploadOrderRequest): Resource<PaginationData<UploadOrder>> {
        // The data source call is passed as a lambda so the inherited getResponse can run it and
        // build the Resource.
        return getResponse(
            request = { fileUploadDataSource.getUploadOrderList(request) }
        )
    }
}
