/*
 * Fetches the advertisement list through getResponse and, before returning it, replaces each ad's
 * small image URL in place with the value from SignImageUseCase.
 */
package ixrador.store.domain

import ixrador.store.common.data.remote.advertising.AdvertisingDataSource
import ixrador.store.common.general.Resource
import ixrador.store.common.model.advertising.Advertisement

class GetAdsUseCase(
    private val dataSource: AdvertisingDataSource,
    private val signImageUseCase: SignImageUseCase
) : CatchingResponseUseCase<List<Advertisement>>() {

    suspend fun execute(): Resource<List<Advertisement>> =
        getResponse({ dataSource.getAds() }) { response ->
            response.data.apply {
                forEach { ad ->
                    ad.smallImage?.url = signImageUseCase.apply(ad.smallImage?.url)
                }
            }
        }
}
