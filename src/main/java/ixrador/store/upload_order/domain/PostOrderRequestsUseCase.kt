/*
 * Sends file codes as order requests and maps the HTTP response to a Resource, logging failures
 * with Timber.
 */
package ixrador.store.upload_order.domain

import ixrador.store.common.data.remote.upload.FileUploadDataSource
import ixrador.store.common.general.Resource
import ixrador.store.common.model.common.BaseResponse
import ixrador.store.upload_order.data.model.FileCodes
import timber.log.Timber

class PostOrderRequestsUseCase(
    private val fileUploadDataSource: FileUploadDataSource
) {
    suspend fun execute(fileCodes: FileCodes): Resource<BaseResponse<Unit>> {
        return try {
            val response = fileUploadDataSource.postOrderRequests(list = fileCodes)
            if (response.isSuccessful) {
                response.body()?.let {
                    Resource.Success(it)
                } ?: Resource.Error()
            } else {
                Timber.e("${response.errorBody()}")
                Resource.Error()
            }
        } catch (t: Exception) {
            Timber.e(t)
            // Only thrown exceptions are kept in the Error; HTTP failures return an Error without
            // a throwable.
            Resource.Error(throwable = t)
        }
    }
}
