/*
 * Holds the forgot-password screen's state: it loads the user's country when created, lets the UI
 * replace that country, and requests the reset OTP. The country lives in a StateFlow that stays
 * null until the load finishes or the user picks one. A successful OTP request emits the phone
 * number once on a SharedFlow. Failures and the loading flag go through BaseViewModel's sendError
 * and emitLoading.
 */
package ixrador.store.login.forgot

import androidx.lifecycle.viewModelScope
import ixrador.store.common.general.Resource
import ixrador.store.common.model.Country
import ixrador.store.common.presentation.base.BaseViewModel
import ixrador.store.domain.RequestOTPUseCase
import ixrador.store.domain.geolocation.GetUserCountryUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ForgotPasswordViewModel(
  private val requestOTPUseCase: RequestOTPUseCase,
  private val getUserCountryUseCase: GetUserCountryUseCase
) :
  BaseViewModel() {

  /**
   * Has no replay, so a phone number emitted while nothing is collecting is lost rather than sent
   * again later.
   */
  private val _isPasswordReset = MutableSharedFlow<String>()
  val isPasswordReset: SharedFlow<String> = _isPasswordReset
  /**
   * Null means no country is known yet.
   */
  private val _countryState = MutableStateFlow<Country?>(null)
  val countryState: StateFlow<Country?> = _countryState

  init {
    loadCountry()
  }

  fun countryChanged(country: Country): Job = viewModelScope.launch {
    _countryState.emit(country)
  }

  /**
   * Runs on dispatchers.io; if the load fails, the state stays null and the error goes to
   * sendError.
   */
  private fun loadCountry() = viewModelScope.launch(dispatchers.io) {
    try {
      _countryState.emit(getUserCountryUseCase.load())
    } catch (e: Throwable) {
      sendError(e)
    }
  }

  /**
   * The loading flag is cleared on both the normal path and the exception path, so the UI does not
   * stay stuck in loading after a failure.
   */
  fun sendResetPasswordOtp(phoneNumber: String, country: Country) = viewModelScope.launch(dispatchers.io) {
    try {
      emitLoading(true)
      // On Success the phone number is emitted so the observer can continue to the OTP screen with
      // it; on Error the response itself goes to sendError.
      when (val response = requestOTPUseCase.accountSendResetPasswordOtp(phoneNumber, country= country)) {
        is Resource.Error -> sendError(response)
        is Resource.Success -> _isPasswordReset.emit(phoneNumber)
      }
      emitLoading(false)
    } catch (e: Throwable) {
      sendError(e)
      emitLoading(false)
    }
  }
}
