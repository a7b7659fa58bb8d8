/*
 * Registers a shop, then logs the new shopper in with the same mobile number and password and
 * syncs the cart. The shop response is returned only if both steps succeed.
 */
package ixrador.store.domain

import ixrador.store.R
import ixrador.store.common.data.remote.aggregate.AggregateDataSource
import ixrador.store.common.general.Resource
import ixrador.store.common.general.UIText
import ixrador.store.common.model.Country
import ixrador.store.common.model.aggregate.ShopRequest

class RegisterUseCase(
  private val aggregateDataSource: AggregateDataSource,
  private val loginAndSyncCartUseCase: LoginAndSyncCartUseCase
) : CatchingResponseUseCase<String?>() {

  suspend fun register(shopRequest: ShopRequest, country: Country): Resource<String?> {
    val response = getResponse({ aggregateDataSource.shop(shopRequest, country.alpha3Name) })
    response.let {
      // A failed registration is returned as is, before any login attempt.
      if (it is Resource.Error) return it
    }
    // Missing credentials give a generic error, even after a non-error registration response.
    val phoneNumber = shopRequest.shopper?.mobile ?: return Resource.Error(UIText.StringResource(R.string.error_has_occurred))
    val password = shopRequest.shopper?.password ?: return Resource.Error(UIText.StringResource(R.string.error_has_occurred))
    val loginResult = loginAndSyncCartUseCase.execute(phoneNumber, password, country)
    // The login error is rebuilt from its text and throwable so that it fits Resource<String?>.
    return if (loginResult is Resource.Error) Resource.Error(loginResult.uiText, loginResult.throwable)
    else response
  }

}
