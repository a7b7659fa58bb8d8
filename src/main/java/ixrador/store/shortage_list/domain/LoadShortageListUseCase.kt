package ixrador.store.shortage_list.domain

import ixrador.store.common.data.remote.aggregate.AggregateDataSource
import ixrador.store.common.general.Resource
import ixrador.store.common.model.common.Items
import ixrador.store.common.model.common.PaginationData
import ixrador.store.domain.CatchingResponseUseCase
import ixrador.store.shortage_list.model.Shortage

/**
 * Fetches one page of the shortage list; the paged use case above builds on it.
 */
class LoadShortageListUseCase(
    private val aggregateDataSource: AggregateDataSource,
) : CatchingResponseUseCase<Items<PaginationData<Shortage>>>() {

    suspend fun load(pageNumber: Int): Resource<Items<PaginationData<Shortage>>> = getResponse {
        aggregateDataSource.getShortageList(pageNumber)
    }
}
