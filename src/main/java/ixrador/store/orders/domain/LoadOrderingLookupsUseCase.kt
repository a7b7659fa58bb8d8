/*
 * Fetches OrderingLookups from the ordering data source, returned as a Resource.
 */
package ixrador.store.orders.domain

import ixrador.store.common.data.remote.ordering.OrderingDataSource
import ixrador.store.common.general.Resource
import ixrador.store.common.model.ordering.OrderingLookups
import ixrador.store.domain.CatchingResponseUseCase

class LoadOrderingLookupsUseCase(private val orderingDataSource: OrderingDataSource) : CatchingResponseUseCase<OrderingLookups>() {

    /**
     * A bound function reference stands in for a lambda here, so getResponse calls getLookups
     * itself.
     */
    suspend fun load(): Resource<OrderingLookups> = getResponse(orderingDataSource::getLookups)

}
