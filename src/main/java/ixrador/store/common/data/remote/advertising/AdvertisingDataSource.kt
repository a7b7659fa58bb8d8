/*
 * Wraps AdvertisingApi so that each ad call runs inside withContext on the io dispatcher of the
 * injected CustomDispatchers, which lets callers invoke it from any coroutine context. Results and
 * exceptions from the API pass through unchanged.
 */
package ixrador.store.common.data.remote.advertising

import ixrador.store.common.CustomDispatchers
import ixrador.store.common.model.advertising.Advertisement
import ixrador.store.common.model.common.BaseResponse
import kotlinx.coroutines.withContext
import retrofit2.Response

interface AdvertisingDataSource {
    suspend fun getAds(): Response<BaseResponse<List<Advertisement>>>
    suspend fun increaseAdsCount(advertisementId: Int)

    class Base(
        private val adsApi: AdvertisingApi,
        private val dispatchers: CustomDispatchers
    ) : AdvertisingDataSource {
        override suspend fun getAds(): Response<BaseResponse<List<Advertisement>>> {
            return withContext(dispatchers.io) {
                adsApi.getAds()
            }
        }

        // The API method returns Unit, so callers get no status or body back from this call.
        override suspend fun increaseAdsCount(advertisementId: Int) {
            return withContext(dispatchers.io) {
                adsApi.increaseAdsCount(advertisementId)
            }
        }
    }
}
