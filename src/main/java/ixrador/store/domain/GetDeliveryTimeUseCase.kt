/*
 * Requests delivery times for the given sorting hub codes from OrderingDataSource and hands the
 * call to getResponse with no mapping step of its own.
 */
package ixrador.store.domain

import ixrador.store.common.data.remote.ordering.OrderingDataSource
import ixrador.store.common.general.Resource
import ixrador.store.common.model.ordering.DeliveryTime

class GetDeliveryTimeUseCase(
    private val orderingDataSource: OrderingDataSource
) : CatchingResponseUseCase<List<DeliveryTime>>() {

    suspend fun load(sortingHubsCodes: List<String>): Resource<List<DeliveryTime>> =
        getResponse({ orderingDataSource.getDeliveryTime(sortingHubsCodes) })
}
