/*
 * Declares the Retrofit HTTP endpoints for uploading documents and images and for creating and
 * listing order requests. Each suspend call returns the raw Response wrapping a BaseResponse, so
 * callers check HTTP status and body themselves.
 */
package ixrador.store.common.data.remote.upload

import ixrador.store.common.model.common.BaseResponse
import ixrador.store.common.model.common.PaginationData
import ixrador.store.common.model.upload.FileUpload
import ixrador.store.upload_order.data.model.FileCodes
import ixrador.store.upload_order.data.model.UploadOrder
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface FileUploadApi {

    @Multipart
    @POST(FILE_UPLOAD_PATH)
    suspend fun uploadFile(
        @Part file: MultipartBody.Part
    ): Response<BaseResponse<FileUpload>>

    /**
     * Sends the same kind of multipart upload to the image path, with the client reference number
     * added as a query parameter rather than as a form part.
     */
    @Multipart
    @POST(FILE_UPLOAD_PATH_IMAGE)
    suspend fun uploadFileImage(
        @Part file: MultipartBody.Part,
        @Query("client_reference_number") clientReferenceNumber: String
    ): Response<BaseResponse<FileUpload>>

    @POST(ORDER_REQUESTS_PATH)
    suspend fun postOrderRequests(
        @Body filesCodes: FileCodes,
    ): Response<BaseResponse<Unit>>

    /**
     * Retrofit leaves out a query parameter whose value is null, so calling with no arguments
     * requests the list without paging parameters.
     */
    @GET(ORDER_REQUESTS_PATH)
    suspend fun getUploadOrderList(
        @Query("page_size") pageSize: Int? = null, @Query("page_number") pageNumber: Int? = null
    ): Response<BaseResponse<PaginationData<UploadOrder>>>

    /**
     * Both order-request calls share one path and differ only by HTTP method.
     */
    companion object {
        private const val ORDER_REQUESTS_PATH = "/api/ordering/orders_requests/v1"
        private const val FILE_UPLOAD_PATH = "/api/ordering/document/v1"
        private const val FILE_UPLOAD_PATH_IMAGE = "/api/ordering/image/v1/upload"
    }
}
