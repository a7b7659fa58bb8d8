/*
 * Drives the shop registration screen. On creation it loads the user's country. It holds the
 * chosen country and the how-did-you-hear answer, and submits the registration, sending the new
 * user id on isRegistered. Ordering lookups are loaded on request into a cached field and
 * signalled on areLookupsLoaded, and the governorate and area getters read only that cache. All
 * work runs in viewModelScope on the io dispatcher, with failures passed to sendError.
 */
package ixrador.store.login.registration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ixrador.store.cart.data.CartRepository
import ixrador.store.common.general.Resource
import ixrador.store.common.model.Country
import ixrador.store.common.model.aggregate.ShopRequest
import ixrador.store.common.model.ordering.OrderingLookups
import ixrador.store.common.model.ordering.Region
import ixrador.store.common.presentation.base.BaseViewModel
import ixrador.store.data.model.HowKnowAboutUs
import ixrador.store.domain.RegisterUseCase
import ixrador.store.domain.geolocation.GetUserCountryUseCase
import ixrador.store.orders.domain.LoadOrderingLookupsUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class RegistrationViewModel(
    private val registerUseCase: RegisterUseCase,
    private val loadOrderingLookupsUseCase: LoadOrderingLookupsUseCase,
    private val getUserCountryUseCase: GetUserCountryUseCase,
    private val cartRepository: CartRepository,
) : BaseViewModel() {

	/**
	 * Null until loadOrderingLookups succeeds, and each later success replaces it.
	 */
	private var orderingLookups: OrderingLookups? = null

    private val _howToKnowMutable = MutableLiveData<HowKnowAboutUs>()
    val howToKnowLiveData: LiveData<HowKnowAboutUs> = _howToKnowMutable
    fun setHowToKnowAboutUs(value: HowKnowAboutUs?) {
        // postValue allows calls from any thread, but when two values are posted before the main
        // thread runs, only the last one is delivered.
        _howToKnowMutable.postValue(value)
    }

    private val _countryState = MutableStateFlow<Country?>(null)
    val countryState: StateFlow<Country?> = _countryState

    /**
     * With no replay, a uid emitted while nothing collects is dropped.
     */
    private val _isRegistered = MutableSharedFlow<String>()
    val isRegistered: SharedFlow<String> = _isRegistered
    /**
     * Replays the last load: the screen asks for the lookups before its collector has started,
     * and a signal sent before that would otherwise be lost, leaving the governorate field off.
     */
    private val _areLookupsLoaded = MutableSharedFlow<Unit>(replay = 1)
    val areLookupsLoaded: SharedFlow<Unit> = _areLookupsLoaded

    init {
        loadCountry()
    }


    /**
     * Every call clears the cart, even when the same country is chosen again and the StateFlow
     * does not re-notify.
     */
    fun countryChanged(country: Country) =  viewModelScope.launch(dispatchers.io) {
        _countryState.emit(country)
        cartRepository.clearCart()
    }

    /**
     * When the lookup fails, countryState stays null.
     */
    private fun loadCountry() = viewModelScope.launch(dispatchers.io) {
        try {
            val country = getUserCountryUseCase.load()
            _countryState.emit(country)
        } catch (e: Throwable) {
            sendError(e)
        }
    }
	fun register(shopRequest: ShopRequest, country: Country) = viewModelScope.launch(dispatchers.io) {
		try {
            emitLoading(true)
            val result = registerUseCase.register(shopRequest, country)
            when (result) {
                is Resource.Error -> sendError(result)
                is Resource.Success -> result.data?.let { uid -> _isRegistered.emit(uid) }
            }
            emitLoading(false)
		} catch (e: Throwable) {
			sendError(e)
            // The loading flag is reset on the error path too, so the screen does not stay in
            // loading after an exception.
            emitLoading(false)
		}
	}
	fun loadOrderingLookups() = viewModelScope.launch(dispatchers.io) {
		try {
			when (val result = loadOrderingLookupsUseCase.load()) {
				is Resource.Error -> sendError(result)
				is Resource.Success -> {
					orderingLookups = result.data
					_areLookupsLoaded.emit(Unit)
				}
			}
		} catch (e: Throwable) {
			sendError(e)
		}
	}
	fun getGovernorateList() : Array<Region> {
		// Empty until the lookups load, so callers should wait for areLookupsLoaded.
		return orderingLookups?.governorates?.toTypedArray<Region>() ?: emptyArray()
	}
	fun getAreaListForGovernorate(governorateCode: String?) : Array<Region> {
		// A null code returns an empty array, and so does a code with no matching governorate. For
		// example, "X" with no governorate coded "X" gives an empty list.
		if (governorateCode == null) return emptyArray()
		return orderingLookups?.governorates?.find { it.code == governorateCode }
			?.regions?.toTypedArray<Region>() ?: emptyArray()
	}
}
