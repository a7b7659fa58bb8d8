/*
 * Sends the given shortages to the aggregate data source to be added to the cart, and returns the
 * resulting ItemMessages as a Resource built by the inherited getResponse.
 */
package ixrador.store.shortage_list.domain

import ixrador.store.common.data.remote.aggregate.AggregateDataSource
import ixrador.store.common.general.Resource
import ixrador.store.domain.CatchingResponseUseCase
import ixrador.store.shortage_list.model.ItemMessages
import ixrador.store.shortage_list.model.Shortage

class AddShortageToCartUseCase(
    private val aggregateDataSource: AggregateDataSource,
) : CatchingResponseUseCase<ItemMessages>() {

    /**
     * The list is passed on unchanged, with no filtering or emptiness check.
     */
    suspend fun execute(shortages: List<Shortage>): Resource<ItemMessages> = getResponse {
        aggregateDataSource.addShortageToCart(shortages)
    }
}
