/*
 * Runs a cart order summary sync on the default dispatcher when an interval is available,
 * cancelling any earlier sync job first, and waits for the new job to end.
 */
package ixrador.store.cart

import ixrador.store.common.send
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// <editor-fold defaultstate="collapsed" desc="putCartOrderSummary()">
suspend fun CartViewModel.putCartOrderSummary() = withContext(Dispatchers.Default) {
    // A null interval skips the whole sync.
    checkOrderSummaryLoadInterval()?.let { cartSyncInterval ->
        // Cancel existing sync job before starting a new one
        syncCartItemsJob?.cancel()

        _isOrderSummaryLoadInProgress.send(true)
        syncCartItemsJob = coroutineScope.launch {
            runCatching {
                syncCartOrderSummary(cartSyncInterval)
            }.onFailure {
                it.printStackTrace()
            }
        }
        // Failures are caught inside the job, so join returns normally.
        syncCartItemsJob?.join()
    }
}
// </editor-fold>
