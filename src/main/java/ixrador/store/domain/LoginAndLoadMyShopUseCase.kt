/*
 * Logs a user in, fetches the user's own shop and copies it into the authorization manager, the
 * session and the preferences. Login must come first, and the shop fetch runs only when login did
 * not return Resource.Error. Each failure is rewrapped as Resource.Error of Unit, keeping uiText
 * and throwable. A failed shop fetch also deletes the user through authManager, but a failed login
 * does not.
 */
package ixrador.store.domain

import ixrador.store.common.SessionManager
import ixrador.store.common.data.remote.ordering.OrderingRepository
import ixrador.store.common.domain.AuthorizationManager
import ixrador.store.common.domain.PreferencesManager
import ixrador.store.common.general.Resource
import ixrador.store.common.model.Country
import ixrador.store.common.model.identity.Shopper
import ixrador.store.common.presentation.custom.alphabet.NamesModel

class LoginAndLoadMyShopUseCase(
    private val loginUseCase: LoginUseCase,
    private val orderingRepository: OrderingRepository,
    private val authManager: AuthorizationManager,
    private val sessionManager: SessionManager,
    private val preferencesManager: PreferencesManager
) : CatchingResponseUseCase<Shopper>() {

    suspend fun execute(
        phoneNumber: String,
        password: String,
        country: Country
    ): Resource<Unit> {
        val loginResult = loginUseCase.login(phoneNumber, password, country)
        return if (loginResult !is Resource.Error) {
            val myShop = orderingRepository.getMyShop()
            if (myShop !is Resource.Error) {
                // myShop.data may be null here, since only the Error case is excluded, so
                // saveMyShop and the later setters can receive null.
                authManager.saveMyShop(myShop.data)

                if (myShop.data?.countryCode != null) {
                    // The shop's country code is matched against alpha3Name, so a code that
                    // matches no Country leaves the stored country unchanged.
                    Country.values().find { it.alpha3Name == myShop.data?.countryCode }?.let {
                        preferencesManager.country = it
                    }
                }

                sessionManager.shop = myShop.data
                preferencesManager.saveMyAShop(myShop.data)
                // The governorate and region values are each stored twice, once as a code and once
                // as a name, in the same NamesModel; a null name becomes an empty string, while a
                // null code passes through.
                preferencesManager.setGovCode(NamesModel(
                    myShop.data?.governorateName ?: "",
                    myShop.data?.governorateCode,
                    false,
                    false
                ))
                preferencesManager.setAreaName(NamesModel(
                    myShop.data?.regionName ?: "",
                    myShop.data?.regionCode,
                    false,
                    false
                ))
                preferencesManager.setGovName(NamesModel(
                    myShop.data?.governorateName ?: "",
                    myShop.data?.governorateCode,
                    false,
                    false
                ))
                preferencesManager.setAreaCode(NamesModel(
                    myShop.data?.regionName ?: "",
                    myShop.data?.regionCode,
                    false,
                    false
                ))

                Resource.Success(Unit)
            } else {
                // The login has already succeeded at this point, so the user is removed before the
                // shop error is reported.
                authManager.deleteUser()
                Resource.Error(myShop.uiText, myShop.throwable)
            }
        } else {
            Resource.Error(loginResult.uiText, loginResult.throwable)
        }
    }
}
