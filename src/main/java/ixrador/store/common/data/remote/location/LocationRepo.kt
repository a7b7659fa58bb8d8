/*
 * Wraps LocationApi behind the LocationRepo interface: Base forwards the optional body map
 * unchanged to the PUT call and returns the raw Retrofit response without checking for success.
 */
package ixrador.store.common.data.remote.location

import ixrador.store.common.model.common.BaseResponse
import retrofit2.Response

interface LocationRepo{
    suspend  fun putLocation(
        hashMap: HashMap<String, Any?>?
    ): Response<BaseResponse<Any?>>

    class Base(
        private val locationApi: LocationApi
    ) : LocationRepo {
        override suspend fun putLocation(
            hashMap: HashMap<String, Any?>?
        ): Response<BaseResponse<Any?>> {
            return locationApi.putLocation(hashMap)
        }
    }
}
