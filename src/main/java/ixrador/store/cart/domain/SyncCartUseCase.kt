/*
 * Reconciles the cart with the server. When local items, bundles or recorded deletions exist, it
 * pushes them and then reloads the remote cart into the cache; otherwise it only reloads. The sync
 * date is saved only after every call succeeds.
 */
package ixrador.store.cart.domain

import ixrador.store.cart.data.CartRepository
import ixrador.store.common.domain.PreferencesManager
import ixrador.store.common.general.Resource
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class SyncCartUseCase(
    private val cartRepository: CartRepository,
    private val preferencesManager: PreferencesManager
) {

    suspend fun execute(): Resource<Unit> {
        preferencesManager.getLastRemoteCartItems()
        val cartResult = cartRepository.getLocalCartItems()
        preferencesManager.getLastRemoteBundles()
        val bundleResult = cartRepository.getLocalBundles()

        // Recorded deletions count as pending changes even when the local cart and bundles are
        // empty.
        if (cartResult.isNotEmpty() ||
            bundleResult.isNotEmpty() ||
            preferencesManager.getRecentlyDeleteItemLines().isNotEmpty() ||
            preferencesManager.getRecentlyDeleteBundles().isNotEmpty()) {

            val addResult = cartRepository.syncCart()
            // A push error is returned as is, and the remote cart is not reloaded.
            if (addResult is Resource.Error) {
                return addResult
            } else {
                val loadResult = cartRepository.loadAndCacheRemoteCart()
                if (loadResult is Resource.Error) {
                    return loadResult
                }
            }
        } else {
            val loadResult = cartRepository.loadAndCacheRemoteCart()
            if (loadResult is Resource.Error) {
                return loadResult
            }
        }

        // The saved value is the current instant.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.US)
        preferencesManager.saveLastCartSyncDate(calendar.time)
        return Resource.Success(Unit)
    }
}
