/*
 * Logs the account out by unregistering from push and sending the refresh token to the identity
 * service. On success it wipes the shopper and shop from the session and deletes the saved user
 * and shop. It also clears the recently deleted item lines and the cart.
 */
package ixrador.store.domain

import android.os.Parcelable
import ixrador.store.cart.data.CartRepository
import ixrador.store.common.SessionManager
import ixrador.store.common.data.remote.identity.IdentityDataSource
import ixrador.store.common.domain.AuthorizationManager
import ixrador.store.common.domain.PreferencesManager
import ixrador.store.common.domain.UnregisterFromPushUseCase
import ixrador.store.common.general.Resource

class LogoutUseCase(
    private val identityDataSource: IdentityDataSource,
    private val sessionManager: SessionManager,
    private val authManager: AuthorizationManager,
    private val preferencesManager: PreferencesManager,
    private val cartRepository: CartRepository,
    private val unregisterFromPushUseCase: UnregisterFromPushUseCase
): CatchingResponseUseCase<Parcelable>() {
    suspend fun accountLogout(refreshToken: String): Resource<Parcelable> {
        // Push unregistration comes first inside the request block, so if it throws, the logout
        // call is never sent.
        return getResponse(request = {
            unregisterFromPushUseCase.execute()
            identityDataSource.accountLogout(refreshToken)
        }, onSuccess = {
            sessionManager.shopper = null
            sessionManager.shop = null
            authManager.deleteUser()
            authManager.deleteMyShop()
            preferencesManager.clearRecentlyDeleteItemLines()
            cartRepository.clearCart()
        })
    }
}
