/*
 * Declares the Retrofit endpoint that sends a ReturnOrder as the POST body. It returns the raw
 * HTTP response wrapping a BaseResponse with no payload, so callers check the status themselves.
 */
package ixrador.store.support.data.remote

import ixrador.store.common.model.common.BaseResponse
import ixrador.store.support.data.model.ReturnOrder
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface SupportApi {

    @POST(RETURN_COMPLAINT)
    suspend fun returnOrder(
        @Body returnOrder: ReturnOrder
    ): Response<BaseResponse<Unit>>

    companion object {
        private const val RETURN_COMPLAINT = "/api/ordering/return_requests/v1"
    }
}
