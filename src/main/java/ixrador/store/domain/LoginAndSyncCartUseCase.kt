/*
 * Runs three steps in order: login with shop loading, cart sync, and delivery-zone sync. Each step
 * starts only when the previous one did not return Resource.Error. A failed sync step deletes the
 * user, and a failed login is passed back as is.
 */
package ixrador.store.domain

import ixrador.store.cart.domain.SyncCartDeliveryZonesUseCase
import ixrador.store.cart.domain.SyncCartUseCase
import ixrador.store.common.domain.AuthorizationManager
import ixrador.store.common.general.Resource
import ixrador.store.common.model.Country

class LoginAndSyncCartUseCase(
    private val loginUseCase: LoginAndLoadMyShopUseCase,
    private val syncCartUseCase: SyncCartUseCase,
    private val syncCartDeliveryZonesUseCase: SyncCartDeliveryZonesUseCase,
    private val authManager: AuthorizationManager
) {

    suspend fun execute(
        username: String,
        password: String,
        country: Country
    ): Resource<Unit> {
        val loginResult = loginUseCase.execute(username, password, country)
        return if (loginResult !is Resource.Error) {
            val syncCart = syncCartUseCase.execute()
            if (syncCart !is Resource.Error) {
                val syncDeliveryZones = syncCartDeliveryZonesUseCase.execute()
                if (syncDeliveryZones !is Resource.Error) {
                    Resource.Success(Unit)
                } else {
                    authManager.deleteUser()
                    // Only this error is rewrapped; the cart error and the login error are
                    // returned unchanged.
                    Resource.Error(syncDeliveryZones.uiText, syncDeliveryZones.throwable)
                }
            } else {
                authManager.deleteUser()
                syncCart
            }
        } else {
            // Shop-load failures already cleared the user inside LoginAndLoadMyShopUseCase, so no
            // deleteUser call is made here.
            loginResult
        }
    }
}
