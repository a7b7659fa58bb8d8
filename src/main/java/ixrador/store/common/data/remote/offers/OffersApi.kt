/*
 * Declares a single Retrofit GET that returns the caller's promotions as a list inside a
 * BaseResponse; it takes no parameters, so no paging is sent.
 */
package ixrador.store.common.data.remote.offers

import ixrador.store.common.data.model.offers.OffersResponse
import ixrador.store.common.model.common.BaseResponse
import retrofit2.Response
import retrofit2.http.GET

interface OffersApi {

    @GET(OFFERS_LIST)
    suspend fun getOffersList(
    ): Response<BaseResponse<List<OffersResponse>>>

    companion object {
        const val OFFERS_LIST = "/api/ordering/promotions/v1/my_promotions"
    }
}
