/*
 * Fetches a single Promotion from the ordering data source with no arguments and lets the
 * inherited getResponse return it as a Resource.
 */
package ixrador.store.orders.domain

import ixrador.store.common.data.remote.ordering.OrderingDataSource
import ixrador.store.common.general.Resource
import ixrador.store.common.model.ordering.Promotion
import ixrador.store.domain.CatchingResponseUseCase

class GetMyPromotionUseCase(private val orderingDataSource: OrderingDataSource) : CatchingResponseUseCase<Promotion>() {

    suspend fun getMyPromotion(): Resource<Promotion> {
        return getResponse { orderingDataSource.getMyPromotion() }
    }
}
