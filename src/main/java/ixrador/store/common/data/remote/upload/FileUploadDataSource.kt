/*
 * Adapts FileUploadApi for callers by having each Base method run its network call on the injected
 * io dispatcher and return the API's Response unchanged. Files are first turned into multipart
 * form parts named after the file, with a content type guessed from the extension. The paged list
 * request is unpacked into its two query values.
 */
package ixrador.store.common.data.remote.upload

import android.webkit.MimeTypeMap
import ixrador.store.common.CustomDispatchers
import ixrador.store.common.model.common.BaseResponse
import ixrador.store.common.model.common.PaginationData
import ixrador.store.common.model.upload.FileUpload
import ixrador.store.upload_order.data.model.FileCodes
import ixrador.store.upload_order.data.model.GetUploadOrderRequest
import ixrador.store.upload_order.data.model.UploadOrder
import java.io.File
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response

interface FileUploadDataSource {

    suspend fun fileUpload(file: File): Response<BaseResponse<FileUpload>>
    suspend fun fileUploadAccessible(file: File, clientReferenceNumber: String): Response<BaseResponse<FileUpload>>
    suspend fun postOrderRequests(list: FileCodes): Response<BaseResponse<Unit>>
    suspend fun getUploadOrderList(request: GetUploadOrderRequest): Response<BaseResponse<PaginationData<UploadOrder>>>

    class Base(
        private val fileUploadApi: FileUploadApi,
        private val dispatchers: CustomDispatchers,
    ) : FileUploadDataSource {

        // The extension is the text after the last dot, so "scan.pdf" gives "pdf". With no dot,
        // lastIndexOf is -1 and the whole name is used. An unknown extension yields a null mime
        // type, and the body is then sent without a content type.
        private fun File.toMultipart(nameOfDocument: String = "document"): MultipartBody.Part {
            val mime = MimeTypeMap.getSingleton()
            val mimeType = mime.getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1))
            val requestBody = asRequestBody(mimeType?.toMediaTypeOrNull())
            return MultipartBody.Part.createFormData(
                nameOfDocument,
                name, requestBody
            )
        }

        override suspend fun fileUpload(file: File): Response<BaseResponse<FileUpload>> =
            withContext(dispatchers.io) {
                return@withContext fileUploadApi.uploadFile(file.toMultipart())
            }

        override suspend fun fileUploadAccessible(file: File, clientReferenceNumber: String): Response<BaseResponse<FileUpload>> =
            withContext(dispatchers.io) {
                // The image endpoint gets the form field name "file", unlike the default
                // "document" used for plain uploads.
                return@withContext fileUploadApi.uploadFileImage(file.toMultipart("file"), clientReferenceNumber)
            }

        override suspend fun postOrderRequests(list: FileCodes): Response<BaseResponse<Unit>> =
            withContext(dispatchers.io) {
                return@withContext fileUploadApi.postOrderRequests(list)
            }
        override suspend fun getUploadOrderList(request: GetUploadOrderRequest): Response<BaseResponse<PaginationData<UploadOrder>>> =
            withContext(dispatchers.io) {
                // A null page size or page number drops the matching query parameter.
                return@withContext fileUploadApi.getUploadOrderList(
                    request.pageSize,
                    request.pageNumber,
                )
            }
    }
}
