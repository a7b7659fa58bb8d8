package ixrador.store.common.data.remote.location

import ixrador.store.common.model.common.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT

/**
 * Retrofit service for the shop location endpoint; the whole body is sent as a PUT.
 */
interface LocationApi {
    @PUT(LOCATION_PUT)
    suspend fun putLocation(
        @Body hashMap: HashMap<String, Any?>?
    ): Response<BaseResponse<Any?>>

    companion object {
        // Leading slash makes Retrofit resolve this against the host root, dropping any path on
        // the base URL.
        private const val LOCATION_PUT = "/api/ordering/shops/v1/location"
    }
}
