/*
 * Runs the reset-password-with-OTP request on the IO dispatcher and reports how it ended. Loading
 * state and errors go through the base class helpers. Success is signalled by emitting Unit on
 * isPasswordReset.
 */
package ixrador.store.login.forgot

import androidx.lifecycle.viewModelScope
import ixrador.store.common.general.Resource
import ixrador.store.common.model.identity.ResetPasswordWithOtpRequest
import ixrador.store.common.presentation.base.BaseViewModel
import ixrador.store.domain.ResetPasswordUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class ResetPasswordViewModel(private val resetPasswordUseCase: ResetPasswordUseCase) :
    BaseViewModel() {
    /**
     * Has no replay or buffer, so emit suspends until subscribers take the value, and a value
     * emitted with no subscriber is lost.
     */
    private val _isPasswordReset = MutableSharedFlow<Unit>()
    val isPasswordReset: SharedFlow<Unit> = _isPasswordReset

    /**
     * Returns the launched Job so the caller can cancel or join it.
     */
    fun resetPasswordWithOtp(resetPasswordWithOtpRequest: ResetPasswordWithOtpRequest): Job =
        viewModelScope.launch(dispatchers.io) {
            // Any exception inside, including one from the use case, goes to onFailure. That
            // branch reports it and clears the loading flag so the indicator does not stay on.
            runCatching {
                emitLoading(true)
                val response =
                    resetPasswordUseCase.accountResetPasswordWithOtp(resetPasswordWithOtpRequest)
                when (response) {
                    is Resource.Error -> {
                        sendError(response)
                    }
                    is Resource.Success -> {
                        _isPasswordReset.emit(Unit)
                    }
                }
                // Runs after either branch, so loading is cleared for both error and success
                // responses.
                emitLoading(false)
            }.onFailure {
                sendError(it)
                emitLoading(false)
            }
        }

}
