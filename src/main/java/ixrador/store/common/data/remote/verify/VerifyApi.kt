/*
 * Declares the Retrofit endpoints for verification documents: a GET that loads them and a PUT that
 * sends string field values. Both return the same wrapped list of documents.
 */
package ixrador.store.common.data.remote.verify

import ixrador.store.common.model.common.BaseResponse
import ixrador.store.common.model.verifydoc.VerifyDocResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface VerifyApi {

    @GET(GET_VERIFY_DOC)
    suspend fun getVerifyDoc(): Response<BaseResponse<List<VerifyDocResponse>>>

    @PUT(SEND_DOC)
    suspend fun postDocValue(
        @Body linkedHashMap: LinkedHashMap<String, String>
    ): Response<BaseResponse<List<VerifyDocResponse>>>

    companion object {
        // The load and the send share one path, and only the HTTP method tells them apart.
        private const val GET_VERIFY_DOC = "/api/ordering/verification_info/v1"

        private const val ID = "id"
        private const val SEND_DOC = "/api/ordering/verification_info/v1"
    }
}
