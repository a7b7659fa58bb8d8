/*
 * Exchanges a refresh token with the identity source and, on success, saves the returned refresh
 * token and its expiry time in preferences.
 */
package ixrador.store.domain

import ixrador.store.common.data.remote.identity.IdentityDataSource
import ixrador.store.common.domain.PreferencesManager
import ixrador.store.common.general.Resource
import ixrador.store.common.model.identity.Token

class RefreshTokenUseCase(
  private val identityDataSource: IdentityDataSource,
  private val preferencesManager: PreferencesManager
) : CatchingResponseUseCase<Token>() {

  suspend fun refreshToken(refreshToken: String): Resource<Token> =
    getResponse(
      request = { identityDataSource.accountRefreshToken(refreshToken) },
      onSuccess = {
        it.data.refreshToken?.let { token ->
          preferencesManager.refreshToken = token
          // Expiry is stored as absolute epoch milliseconds: 3600 seconds gives now + 3,600,000.
          // It is written only when a new refresh token came back.
          it.data.expiresInSeconds?.let { expiresInSeconds ->
            preferencesManager.setRefreshTokenExpiredTimestamp(
              System.currentTimeMillis() + (expiresInSeconds * 1000L))
          }
        }
      })
}
