/*
 * Returns the user's country, resolving it at most once while it stays saved: a country already in
 * preferences is returned as is; otherwise the geolocation source is queried, its country name is
 * matched against each Country's hardcodedCountryName, and the chosen country is saved before
 * returning.
 */
package ixrador.store.domain.geolocation

import ixrador.store.common.data.remote.geolocation.GeolocationDataSource
import ixrador.store.common.domain.PreferencesManager
import ixrador.store.common.general.Resource
import ixrador.store.common.model.Country

class GetUserCountryUseCase(
    private val geolocationDataSource: GeolocationDataSource,
    private val preferencesManager: PreferencesManager
) {

    suspend fun load(): Country {
        val savedCountry = preferencesManager.country
        if (savedCountry != null) {
            return savedCountry
        }
        // A successful lookup whose name matches no Country falls back to EGYPT, as does any
        // Resource.Error.
        val country = geolocationDataSource.getCountry().let {
            when (it) {
                is Resource.Success -> {
                    if (it.data?.country == "United Kingdom") Country.TANZANIA
                    else Country.values().find { country ->
                        country.hardcodedCountryName == it.data?.country
                    } ?: Country.EGYPT
                }
                is Resource.Error -> {
                    Country.EGYPT
                }
            }
        }
        preferencesManager.country = country
        return country
    }
}
