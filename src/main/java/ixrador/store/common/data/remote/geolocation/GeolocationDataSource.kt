/*
 * Fetches the caller's country through GeolocationApi and wraps the outcome in a Resource,
 * replacing the two-letter country code with its three-letter form.
 */
package ixrador.store.common.data.remote.geolocation

import ixrador.store.common.general.Resource
import ixrador.store.common.model.geolocation.Geolocation
import java.util.Locale
import java.util.concurrent.CancellationException

interface GeolocationDataSource {
    suspend fun getCountry(): Resource<Geolocation>

    class Base(private val geolocationApi: GeolocationApi) : GeolocationDataSource {
        override suspend fun getCountry(): Resource<Geolocation> = try {
            val response = geolocationApi.getCountry("YOUR_GEOLOCATION_API_KEY")
            if (response.isSuccessful) {
                response.body()?.let { geolocation ->
                    geolocation.countryCode = convertCountryCode(geolocation.countryCode)
                    Resource.Success(geolocation)
                } ?: Resource.Error()
            } else {
                Resource.Error()
            }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of becoming a
            // Resource.Error.
            throw e
        } catch (e: Exception) {
            Resource.Error(throwable = e)
        }

        /**
         * Returns ISO 3166-1 alpha-3 country code based on ISO 3166-1 alpha-2 country code.
         */
        private fun convertCountryCode(countryCode: String?) = countryCode?.run {
            // For example, "DE" becomes "DEU". A code with no three-letter form throws
            // MissingResourceException, which the catch in getCountry turns into Resource.Error.
            Locale("", this).isO3Country
        }
    }
}
