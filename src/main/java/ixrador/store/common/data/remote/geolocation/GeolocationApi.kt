/*
 * Declares a Retrofit GET that fetches a Geolocation for the caller, passing the API key as the
 * key query parameter.
 */
package ixrador.store.common.data.remote.geolocation

import ixrador.store.common.model.geolocation.Geolocation
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface GeolocationApi {

    @GET(GET_COUNTRY)
    suspend fun getCountry(@Query(API_KEY) apiKey: String): Response<Geolocation>

    companion object {
        private const val GET_COUNTRY = "/json/"

        private const val API_KEY = "key"
    }
}
