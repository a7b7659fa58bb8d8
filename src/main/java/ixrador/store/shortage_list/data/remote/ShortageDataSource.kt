/*
 * Hides ShortageApi behind an interface so that callers depend on ShortageDataSource rather than
 * on Retrofit directly.
 */
package ixrador.store.shortage_list.data.remote

import ixrador.store.common.model.common.BaseResponse
import ixrador.store.shortage_list.model.EditShortages
import ixrador.store.shortage_list.model.Shortage
import retrofit2.Response

interface ShortageDataSource {

    suspend fun postShortage(shortage: Shortage): Response<BaseResponse<Unit>>

    suspend fun deleteShortages(itemsIds: List<Int>): Response<BaseResponse<Unit>>

    suspend fun editShortages(shortages: EditShortages): Response<BaseResponse<Unit>>

    /**
     * Base forwards each call to the injected ShortageApi unchanged. It adds no mapping, status
     * checks or retries, so network exceptions and error responses reach the caller exactly as
     * Retrofit produces them.
     */
    class Base(private val shortageApi: ShortageApi) : ShortageDataSource {

        override suspend fun postShortage(
            shortage: Shortage
        ): Response<BaseResponse<Unit>> {
            return shortageApi.postShortage(shortage)
        }

        override suspend fun deleteShortages(
            itemsIds: List<Int>
        ): Response<BaseResponse<Unit>> {
            return shortageApi.deleteShortages(itemsIds)
        }

        override suspend fun editShortages(
            shortages: EditShortages
        ): Response<BaseResponse<Unit>> {
            return shortageApi.editShortages(shortages)
        }
    }
}
