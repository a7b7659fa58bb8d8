/*
 * Logs a shopper in with phone number, password and the country's alpha3Name. On success it stores
 * the country in preferences, the shopper in the session and the user in the authorization
 * manager, then saves refresh token details and finally triggers loading of the round order
 * amount.
 */
package ixrador.store.domain

import ixrador.store.common.SessionManager
import ixrador.store.common.data.remote.identity.IdentityDataSource
import ixrador.store.common.domain.AuthorizationManager
import ixrador.store.common.domain.PreferencesManager
import ixrador.store.common.general.Resource
import ixrador.store.common.model.Country
import ixrador.store.common.model.identity.Shopper
import ixrador.store.domain.ordering.LoadRoundOrderAmountUseCase

class LoginUseCase(
    private val identityDataSource: IdentityDataSource,
    private val sessionManager: SessionManager,
    private val preferencesManager: PreferencesManager,
    private val authManager: AuthorizationManager,
    private val loadRoundOrderAmountUseCase: LoadRoundOrderAmountUseCase
): CatchingResponseUseCase<Shopper>() {
    suspend fun login(phoneNumber: String, password: String, country: Country): Resource<Shopper> {
        return getResponse(request = {
            identityDataSource.shopperLogin(phoneNumber, password, country.alpha3Name)
        }, onSuccess = {
            preferencesManager.country = country
            sessionManager.shopper = it.data
            authManager.saveUser(it.data)
            it.data.refreshToken?.let { refreshToken ->
                preferencesManager.refreshToken = refreshToken
                // The expiry timestamp is stored only when both a refresh token and
                // expiresInSeconds are present. Seconds are turned into milliseconds and added to
                // the current time, so 3600 gives current millis plus 3,600,000. When
                // expiresInSeconds is null, any earlier stored expiry is left as is.
                it.data.expiresInSeconds?.let { expiresIn ->
                    preferencesManager.setRefreshTokenExpiredTimestamp(System.currentTimeMillis() + (expiresIn.toLong() * 1000))
                }
            }
            loadRoundOrderAmountUseCase.load()
        })
    }
}
