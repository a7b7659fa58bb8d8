/*
 * Posts a single shortage through the shortage data source and reports the outcome as a Resource
 * of Unit, produced by the inherited getResponse wrapper.
 */
package ixrador.store.shortage_list.domain

import ixrador.store.common.general.Resource
import ixrador.store.domain.CatchingResponseUseCase
import ixrador.store.shortage_list.data.remote.ShortageDataSource
import ixrador.store.shortage_list.model.Shortage

class PostShortageUseCase(
    private val shortageDataSource: ShortageDataSource,
) : CatchingResponseUseCase<Unit>() {

    suspend fun execute(shortage: Shortage): Resource<Unit> = getResponse {
        shortageDataSource.postShortage(shortage)
    }
}
