/*
 * Loads the whole list of Voucher entries from the ordering data source, with no filter arguments,
 * and returns it as a Resource through the inherited getResponse.
 */
package ixrador.store.orders.domain

import ixrador.store.common.data.remote.ordering.OrderingDataSource
import ixrador.store.common.data.remote.ordering.Voucher
import ixrador.store.common.general.Resource
import ixrador.store.domain.CatchingResponseUseCase

class GetVouchersUseCase(private val orderingDataSource: OrderingDataSource) : CatchingResponseUseCase<List<Voucher>>() {

    suspend fun load(): Resource<List<Voucher>> {
        return getResponse { orderingDataSource.getVouchers() }
    }
}
