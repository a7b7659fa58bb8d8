/*
 * Declares the Retrofit endpoints that create, delete and edit shortage entries. All three calls
 * use the same path and differ only by HTTP method. Each returns the raw Retrofit Response around
 * BaseResponse<Unit>, so callers must check the HTTP status and body themselves.
 */
package ixrador.store.shortage_list.data.remote

import ixrador.store.common.model.common.BaseResponse
import ixrador.store.shortage_list.model.EditShortages
import ixrador.store.shortage_list.model.Shortage
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface ShortageApi {

    @POST(ShortageApi.SHORTAGE_LIST_PATH)
    suspend fun postShortage(@Body shortage: Shortage): Response<BaseResponse<Unit>>

    /**
     * Retrofit repeats the items_ids key once per list element, for example
     * items_ids=4&items_ids=9.
     */
    @DELETE(ShortageApi.SHORTAGE_LIST_PATH)
    suspend fun deleteShortages(@Query(ShortageApi.ITEMS_IDS_QUERY) itemsIds: List<Int>): Response<BaseResponse<Unit>>

    @PUT(ShortageApi.SHORTAGE_LIST_PATH)
    suspend fun editShortages(@Body shortages: EditShortages): Response<BaseResponse<Unit>>

    companion object {
        private const val SHORTAGE_LIST_PATH = "/api/shortage/shortage_list/v1/my_list"

        private const val ITEMS_IDS_QUERY = "items_ids"
    }
}
