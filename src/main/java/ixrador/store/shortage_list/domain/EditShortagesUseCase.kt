/*
 * Sends edited shortages to the shortage data source in one call and returns a Resource of Unit,
 * built by the inherited getResponse.
 */
package ixrador.store.shortage_list.domain

import ixrador.store.common.general.Resource
import ixrador.store.domain.CatchingResponseUseCase
import ixrador.store.shortage_list.data.remote.ShortageDataSource
import ixrador.store.shortage_list.model.EditShortages
import ixrador.store.shortage_list.model.Shortage

class EditShortagesUseCase(
    private val shortageDataSource: ShortageDataSource,
) : CatchingResponseUseCase<Unit>() {

    suspend fun execute(shortages: List<Shortage>): Resource<Unit> = getResponse {
        // The list is wrapped in an EditShortages object before sending, not passed bare.
        shortageDataSource.editShortages(EditShortages(shortages))
    }
}
