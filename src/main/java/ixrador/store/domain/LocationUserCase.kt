/*
 * Saves the shop's map location on the server and then mirrors the same latitude and longitude
 * into the in-memory session shop.
 */
package ixrador.store.domain

import ixrador.store.common.SessionManager
import ixrador.store.common.data.remote.location.LocationRepo
import ixrador.store.common.general.Resource
import ixrador.store.common.model.ordering.AddressCoordinates

class LocationUserCase(
    private val locationRepo: LocationRepo,
    private val sessionManager: SessionManager
) : CatchingResponseUseCase<Any?>() {

    suspend fun load(hashMap: HashMap<String, Any?>): Resource<Any?> {
        return getResponse(
            request = { locationRepo.putLocation(hashMap) },
            onSuccess = { _ ->
                sessionManager.shop?.addressCoordinates = AddressCoordinates(
                    hashMap[LAT].toString().toDouble(),
                    hashMap[LONG].toString().toDouble()
                )
            }
        )
    }

    companion object {
        /**
         * These keys are read back out of the same map that is sent to putLocation.
         */
        val LAT = "lat"
        val LONG = "lng"
    }
}
