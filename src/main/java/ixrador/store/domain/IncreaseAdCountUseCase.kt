/*
 * Forwards an advertisement id to AdvertisingDataSource to raise that ad's count and returns
 * nothing to the caller.
 */
package ixrador.store.domain

import ixrador.store.common.data.remote.advertising.AdvertisingDataSource

class IncreaseAdCountUseCase(
    private val advertisingDataSource: AdvertisingDataSource
) {

    suspend fun execute(advertisementId: Int) {
        advertisingDataSource.increaseAdsCount(advertisementId)
    }
}
