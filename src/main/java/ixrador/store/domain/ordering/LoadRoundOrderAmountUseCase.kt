/*
 * Fetches the round orders amount through getResponse from CatchingResponseUseCase and returns the
 * resulting Resource, passing an onSuccess callback that stores the response data in the session
 * manager.
 */
package ixrador.store.domain.ordering

import ixrador.store.common.SessionManager
import ixrador.store.common.data.remote.ordering.OrderingDataSource
import ixrador.store.common.general.Resource
import ixrador.store.common.model.ordering.my_round_orders_amount.RoundOrdersAmount
import ixrador.store.domain.CatchingResponseUseCase

class LoadRoundOrderAmountUseCase(
    private val orderingDataSource: OrderingDataSource,
    private val sessionManager: SessionManager
) : CatchingResponseUseCase<RoundOrdersAmount>() {

    suspend fun load(): Resource<RoundOrdersAmount> {
        return getResponse(
            request = {
                orderingDataSource.getRoundOrdersAmount()
            },
            onSuccess = {
                sessionManager.setRoundOrdersAmount(it.data)
            }
        )
    }
}
