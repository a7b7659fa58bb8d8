/*
 * Loads the offers list from OffersApi. Base wraps the call in the inherited getResponse and
 * returns its Resource without further change.
 */
package ixrador.store.common.data.repo

import ixrador.store.common.data.model.offers.OffersResponse
import ixrador.store.common.data.remote.offers.OffersApi
import ixrador.store.common.general.Resource
import ixrador.store.domain.CatchingResponseUseCase
import org.koin.core.component.KoinComponent

interface OffersRepo {
    suspend fun getOffersResponse(): Resource<List<OffersResponse>>

    class Base(
        private val offersApi: OffersApi
    ) : CatchingResponseUseCase<List<OffersResponse>>(), OffersRepo, KoinComponent {

        // No paging or filter arguments are sent, so each call issues the same request.
        override suspend fun getOffersResponse(): Resource<List<OffersResponse>> {
            return getResponse {
                offersApi.getOffersList()
            }
        }
    }
}
