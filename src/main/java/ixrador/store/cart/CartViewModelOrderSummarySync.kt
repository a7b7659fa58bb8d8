/*
 * After the delay, this pushes the cart and emits the returned order summary or sends the error.
 * If the user is logged out, it cancels the sync job instead.
 */
package ixrador.store.cart

import ixrador.store.common.general.Resource
import ixrador.store.common.send
import kotlinx.coroutines.delay

suspend fun CartViewModel.syncCartOrderSummary(cartSyncInterval: Int) {
    // The interval is in seconds, so 5 waits 5000 ms.
    delay(cartSyncInterval * 1000L)
    if (!sessionManager.isLoggedIn()) {
        cancelSyncJob()
        return
    }
    when (val response = cartRepository.putMyCartAndGetOrderSummary()) {
        is Resource.Error -> sendError(response)
        is Resource.Success -> _orderSummary.emit(response.data)
    }
    // This is reached only after success or error, never on the logged-out return.
    _isOrderSummaryLoadInProgress.send(false)
}
