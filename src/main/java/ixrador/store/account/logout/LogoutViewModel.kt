package ixrador.store.account.logout

import androidx.lifecycle.viewModelScope
import ixrador.store.common.domain.PreferencesManager
import ixrador.store.common.general.Resource
import ixrador.store.common.presentation.base.BaseViewModel
import ixrador.store.domain.LogoutUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Ends the session with the saved refresh token; the dialog hands the outcome (true when the
 * server logged out and the local session was cleared) back to its caller.
 */
class LogoutViewModel(
    private val logoutUseCase: LogoutUseCase,
    private val preferencesManager: PreferencesManager
) : BaseViewModel() {

    /**
     * No replay and no buffer: emit suspends until subscribers receive the value, and a value
     * emitted with no subscriber is dropped.
     */
    private val _isLoggedOut = MutableSharedFlow<Boolean>()

    fun isLoggedOut(): Flow<Boolean> = _isLoggedOut

    fun logout() = viewModelScope.launch(dispatchers.io) {
        emitLoading(true)
        // A missing refresh token is sent as an empty string; the call is still made.
        val result = logoutUseCase.accountLogout(preferencesManager.refreshToken.orEmpty())
        emitLoading(false)
        _isLoggedOut.emit(result is Resource.Success)
    }
}
