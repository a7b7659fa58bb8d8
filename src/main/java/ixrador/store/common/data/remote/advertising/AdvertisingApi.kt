/*
 * Retrofit endpoints for ads: a GET that returns the ad list inside a BaseResponse, and a PUT that
 * bumps one ad's click count by id.
 */
package ixrador.store.common.data.remote.advertising

import ixrador.store.common.model.advertising.Advertisement
import ixrador.store.common.model.common.BaseResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface AdvertisingApi {
    @GET(GET_ADS_PATH)
    suspend fun getAds(): Response<BaseResponse<List<Advertisement>>>


    @PUT(PUT_ADS_COUNT_PATH)
    suspend fun increaseAdsCount(@Path(PATH_AD_ID) advertisementId: Int)

    companion object {
        private const val GET_ADS_PATH = "/api/ad/advertisements/v2"
        // Used in both the @Path annotation and the URL placeholder, so the two names stay
        // identical as Retrofit requires.
        private const val PATH_AD_ID = "adverisement_id"

        private const val PUT_ADS_COUNT_PATH = "/api/ad/advertisements/v1/clicks_count/{$PATH_AD_ID}"
    }
}
