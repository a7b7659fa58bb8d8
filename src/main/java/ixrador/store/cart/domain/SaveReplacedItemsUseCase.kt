/*
 * Sends a replaced-items cart sync request to the remote cart source, with the inherited
 * getResponse turning the call's outcome into a Resource.
 */
package ixrador.store.cart.domain

import ixrador.store.cart.data.model.SyncCartRequest
import ixrador.store.cart.data.remote.CartRemoteDataSource
import ixrador.store.common.general.Resource
import ixrador.store.domain.CatchingResponseUseCase

class SaveReplacedItemsUseCase(
    private val cartRemoteDataSource: CartRemoteDataSource,
) : CatchingResponseUseCase<Unit>() {

    suspend fun execute(syncCartRequest: SyncCartRequest): Resource<Unit> = getResponse { cartRemoteDataSource.saveMyCart(syncCartRequest) }
}
