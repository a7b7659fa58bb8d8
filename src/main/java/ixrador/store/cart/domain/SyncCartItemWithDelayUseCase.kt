/*
 * Debounces cart syncs after cart updates. Each call cancels any pending job and launches a new
 * one. That job waits the configured interval, then syncs the cart if the user is still logged in.
 * Because the job is a child of withContext, execute suspends until that job finishes or is
 * cancelled.
 */
package ixrador.store.cart.domain

import ixrador.store.cart.data.CartRepository
import ixrador.store.common.CustomDispatchers
import ixrador.store.common.SessionManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class SyncCartItemWithDelayUseCase(
    internal val cartRepository: CartRepository,
    internal val sessionManager: SessionManager,
    private val dispatchers: CustomDispatchers,
) {

    private var syncCartItemsJob: Job? = null
    /**
     * This value is read once, at construction, so a missing configuration makes every execute
     * call do nothing.
     */
    private val cartSyncInterval: Int? = sessionManager.configuration?.cartSynchronizationIntervalForCartUpdates

    suspend fun execute() = withContext(dispatchers.io) {
        val interval = cartSyncInterval ?: return@withContext
        syncCartItemsJob?.cancel()
        if (syncCartItemsJob?.isCancelled == true) Timber.d("Sync cart job is canceled")
        syncCartItemsJob = launch {
            if (syncCartItemsJob != null) Timber.d("The sync cart job is scheduled")
            // The interval is in seconds, so a value of 5 gives a 5000 ms delay.
            delay(interval * 1000L)
            if (syncCartItemsJob != null) Timber.d("The sync cart job is done")
            if (sessionManager.isLoggedIn().not()) {
                syncCartItemsJob?.cancel()
            } else {
                cartRepository.syncCart()
            }
        }
    }
}
