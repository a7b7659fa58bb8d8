/*
 * Runs the change-password flow: changePassword works on the IO dispatcher, checks the stored
 * shopper's access token, calls the change-password use case, then logs in again with the new
 * password and the saved country. A failure at any step goes out through sendError. Only a full
 * success emits on isPasswordChanged.
 */
package ixrador.store.account.password

import androidx.lifecycle.viewModelScope
import ixrador.store.R
import ixrador.store.common.SessionManager
import ixrador.store.common.domain.PreferencesManager
import ixrador.store.common.general.Resource
import ixrador.store.common.general.UIText
import ixrador.store.common.model.identity.ChangePasswordRequest
import ixrador.store.common.presentation.base.BaseViewModel
import ixrador.store.domain.ChangePasswordUseCase
import ixrador.store.domain.LoginAndSyncCartUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class ChangePasswordViewModel(
    private val changePasswordUseCase: ChangePasswordUseCase,
    private val loginUseCase: LoginAndSyncCartUseCase,
    private val sessionManager: SessionManager,
    private val preferencesManager: PreferencesManager
) : BaseViewModel() {

    fun changePassword(changePasswordRequest: ChangePasswordRequest) =
        viewModelScope.launch(dispatchers.io) {
            try {
                emitLoading(true)

                val shopper = sessionManager.getShopper()
                // A missing shopper or token skips the network call entirely and reports the
                // access-token error.
                if (shopper?.accessToken != null) {
                    // Re-login runs only after a successful change with a saved country; a null
                    // country reports the same access-token error as a missing token.
                    when (
                        val passwordChangingResource =
                            changePasswordUseCase.changePassword(changePasswordRequest)
                    ) {
                        is Resource.Error -> sendError(passwordChangingResource)
                        is Resource.Success -> preferencesManager.country?.let { country ->
                            // Log in again with the new password so the session stays valid
                            when (
                                val loginResource =
                                    loginUseCase.execute(
                                        sessionManager.getShopper()?.phoneNumber.toString(),
                                        changePasswordRequest.newPassword.toString(),
                                        country
                                    )
                            ) {
                                is Resource.Error -> sendError(loginResource)
                                is Resource.Success -> _isPasswordChanged.emit(Unit)
                            }
                        } ?: sendError(UIText.StringResource(R.string.access_token_is_null))
                    }
                } else {
                    sendError(UIText.StringResource(R.string.access_token_is_null))
                }

                // Loading is cleared here and again in the catch, so a thrown error also ends the
                // loading state.
                emitLoading(false)
            } catch (e: Throwable) {
                // Any Throwable from the use cases or session lookups is reported here rather than
                // ending the coroutine with a crash.
                sendError(e)
                emitLoading(false)
            }
        }

    /**
     * With no replay or buffer, an emit with no active collector is dropped, so the screen must be
     * collecting before the change finishes.
     */
    private val _isPasswordChanged = MutableSharedFlow<Unit>()
    val isPasswordChanged: SharedFlow<Unit> = _isPasswordChanged
}
