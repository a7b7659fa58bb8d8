/*
 * Drives a password-reset OTP screen: it resends a code, checks an entered code, and counts down
 * the wait after a send. A successful resend starts the countdown, which publishes the remaining
 * seconds through timeRemaining and then signals otpReady. Validation results go out through
 * isOtpValid. Both network calls report loading and errors through the base class.
 */
package ixrador.store.login.forgot

import androidx.lifecycle.viewModelScope
import ixrador.store.common.general.Resource
import ixrador.store.common.model.Country
import ixrador.store.common.presentation.base.BaseViewModel
import ixrador.store.domain.RequestOTPUseCase
import ixrador.store.domain.ValidateOTPUseCase
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class OTPViewModel(
    private val validateOtpUseCase: ValidateOTPUseCase,
    private val requestOTPUseCase: RequestOTPUseCase,
    private val timerSeconds: Long
) : BaseViewModel() {

    /**
     * Has no replay, so a result emitted while nothing is collecting is not kept for later
     * collectors.
     */
    private val _isOtpValid = MutableSharedFlow<Boolean>()
    val isOtpValid: SharedFlow<Boolean> = _isOtpValid

    /**
     * Starts at the full duration, so the screen shows it before the countdown begins.
     */
    private val _timeRemaining: MutableStateFlow<Long> = MutableStateFlow(timerSeconds)
    val timeRemaining: StateFlow<Long>
        get() = _timeRemaining.asStateFlow()

    private val _otpReady: MutableSharedFlow<Unit> = MutableSharedFlow()
    val otpReady: SharedFlow<Unit>
        get() = _otpReady

    fun startTimer() {
        viewModelScope.launch {
            // The two clock reads cancel out, so this is the duration in milliseconds:
            // timerSeconds 60 gives 60000.
            var millisRemaining = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(timerSeconds) - System.currentTimeMillis()
            while (millisRemaining > 0) {
                val secondsRemaining = TimeUnit.MILLISECONDS.toSeconds(millisRemaining)
                _timeRemaining.value = secondsRemaining
                delay(1000)
                // With 60000 the loop publishes 60, 59 … 1 and exits at 0, so 0 itself is never
                // published.
                millisRemaining -= 1000
            }
            // Sent once the countdown ends, after the last second has been shown.
            _otpReady.emit(Unit)
        }
    }

    fun resendResetPasswordOtp(phoneNumber: String, country: Country) = viewModelScope.launch(dispatchers.io) {
        try {
            emitLoading(true)

            when (val result = requestOTPUseCase.accountSendResetPasswordOtp(phoneNumber,country)) {
                is Resource.Error -> sendError(result)
                is Resource.Success -> {
                    // The countdown restarts only after a successful send, never after an error.
                    startTimer()
                }
            }

            emitLoading(false)
        } catch (t: Throwable) {
            sendError(t)
            emitLoading(false)
        }
    }

    fun isValidOTP(phoneNumber: String, otp: String, country: Country) =
        viewModelScope.launch(dispatchers.io) {
            try {
                emitLoading(true)
                when (val result = validateOtpUseCase.accountIsValidResetPasswordOtp(phoneNumber,otp,country)) {
                    is Resource.Error -> sendError(result)

                    is Resource.Success -> {
                        // A success with null data emits nothing, so observers get no answer.
                        result.data?.let { _isOtpValid.emit(it) }
                    }
                }

                emitLoading(false)
            } catch (t: Throwable) {
                sendError(t)
                emitLoading(false)
            }
        }
}
