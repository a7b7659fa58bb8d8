/*
 * Holds login-screen state. It looks up the user's country on creation, lets the screen replace
 * it, and runs login on the IO dispatcher. Success is signalled as a one-off event, and failures
 * go to the base class's error handling.
 */
package ixrador.store.login

import androidx.lifecycle.viewModelScope
import ixrador.store.common.domain.PreferencesManager
import ixrador.store.common.general.Resource
import ixrador.store.common.model.Country
import ixrador.store.common.presentation.base.BaseViewModel
import ixrador.store.domain.LoginAndSyncCartUseCase
import ixrador.store.domain.geolocation.GetUserCountryUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class LoginViewModel(
  private val loginUseCase: LoginAndSyncCartUseCase,
  private val getUserCountryUseCase: GetUserCountryUseCase,
) : BaseViewModel(), KoinComponent {

  var sharedPreferences: PreferencesManager = get()

  val countryState: StateFlow<Country?> get() = _countryState
  /**
   * Stays null until loadCountry or countryChanged emits, so collectors must handle a missing
   * country.
   */
  private val _countryState: MutableStateFlow<Country?> = MutableStateFlow(null)

  val isLoggedInSuccessfully: SharedFlow<Unit> get() = _isLoggedInSuccessfully
  /**
   * Has no replay or buffer, so a screen that is not collecting when login succeeds misses the
   * event.
   */
  private val _isLoggedInSuccessfully: MutableSharedFlow<Unit> = MutableSharedFlow()

  init {
    loadCountry()
  }

  fun countryChanged(country: Country) = viewModelScope.launch {
    _countryState.emit(country)
  }

  /**
   * A failed lookup leaves the country null and goes to sendError instead of ending the coroutine
   * with an exception.
   */
  private fun loadCountry() = viewModelScope.launch(dispatchers.io) {
    try {
      val country = getUserCountryUseCase.load()
      _countryState.emit(country)
    } catch (e: Throwable) {
      sendError(e)
    }
  }

  fun login(phoneNumber: String, password: String, country: Country) = viewModelScope.launch(dispatchers.io) {
    try {
      emitLoading(true)
      when (val result = loginUseCase.execute(phoneNumber, password, country)) {
        is Resource.Success -> {
          // Called with the preference-stored mode before the success event is emitted.
          loadPaymentMethodLookUps(sharedPreferences.getCurrentMode())
          _isLoggedInSuccessfully.emit(Unit)
        }
        is Resource.Error -> sendError(result)
      }
      emitLoading(false)
    } catch (e: Throwable) {
      // Loading is also cleared here, so an exception does not leave the indicator on.
      sendError(e)
      emitLoading(false)
    }

  }
}
