/*
 * Deletes shortages on the server by collecting their ids from a collection of list entries and
 * passing them to the shortage data source inside getResponse.
 */
package ixrador.store.shortage_list.domain

import ixrador.store.common.general.Resource
import ixrador.store.domain.CatchingResponseUseCase
import ixrador.store.shortage_list.data.remote.ShortageDataSource
import ixrador.store.shortage_list.model.ShortageType

class DeleteShortageUseCase(
    private val shortageDataSource: ShortageDataSource,
) : CatchingResponseUseCase<Unit>() {

    suspend fun execute(itemsIds: Collection<ShortageType>): Resource<Unit> = getResponse {
        // Only Body entries whose shortage and id are non-null give an id. For example, one
        // non-Body entry plus two Body entries sends two ids. An input with no Body entries still
        // calls deleteShortages, with an empty list.
        shortageDataSource.deleteShortages(
            itemsIds.mapNotNull { shortageType ->
                if (shortageType is ShortageType.Body) shortageType.shortage?.id else null
            }
        )
    }
}
