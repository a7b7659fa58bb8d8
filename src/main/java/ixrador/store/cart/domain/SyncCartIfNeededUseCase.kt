/*
 * Decides whether the cart should be synced now. Logged-out users get an immediate success. With
 * no recorded last sync, the sync always runs. Otherwise it runs only after the configured
 * navigation interval, in seconds, has passed since the last sync.
 */
package ixrador.store.cart.domain

import ixrador.store.common.SessionManager
import ixrador.store.common.domain.PreferencesManager
import ixrador.store.common.general.Resource
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class SyncCartIfNeededUseCase(
    private val syncCartUseCase: SyncCartUseCase,
    private val sessionManager: SessionManager,
    private val preferencesManager: PreferencesManager
) {
    suspend fun execute(): Resource<Unit> {
        if (sessionManager.isLoggedIn().not()) return Resource.Success(Unit)
        val lastCartSyncDate = preferencesManager.lastCartSyncDate ?: return syncCartUseCase.execute()
        val timeZone = TimeZone.getTimeZone("GMT")
        val dateCalendar = Calendar.getInstance(timeZone, Locale.US)
        dateCalendar.time = lastCartSyncDate
        // A missing configuration gives 0, so any past sync date triggers a sync.
        val cartSyncInterval = sessionManager.configuration?.cartSynchronizationIntervalForNavigation ?: 0
        dateCalendar.add(Calendar.SECOND, cartSyncInterval)
        return if (dateCalendar.time.before(Date())) {
            syncCartUseCase.execute()
        } else {
            Resource.Success(Unit)
        }

    }
}
