/*
 * Base ViewModel that turns use-case results into UI streams: errors become UIText on errorFlow,
 * authentication failures fire loginFlow, and payment, location and lookup results go to their own
 * state or shared flows. Ordering lookups (governorates, each with regions) are fetched at
 * creation only when the session is not logged in, cached in orderingLookupsSuper and announced on
 * areLookupsLoadedSuper. The lookup getters read that cache and return empty results until it is
 * filled. The sendError overloads feed into one another, so every error path ends on errorFlow, on
 * loginFlow or nowhere.
 */
package ixrador.store.common.presentation.base

import android.location.Location
import android.security.keystore.UserNotAuthenticatedException
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ixrador.store.R
import ixrador.store.common.CustomDispatchers
import ixrador.store.common.SessionManager
import ixrador.store.common.general.Resource
import ixrador.store.common.general.UIText
import ixrador.store.common.model.ordering.OrderingLookups
import ixrador.store.common.model.ordering.Region
import ixrador.store.common.model.payment.Data
import ixrador.store.data.model.WhichSelection
import ixrador.store.domain.LoadPaymentLookupsUseCase
import ixrador.store.domain.LocationUserCase
import ixrador.store.orders.domain.LoadOrderingLookupsUseCase
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.java.KoinJavaComponent

open class BaseViewModel : ViewModel(), KoinComponent {
    protected val dispatchers: CustomDispatchers = KoinJavaComponent.get(CustomDispatchers::class.java)

    private val loadOrderingLookupsUseCase: LoadOrderingLookupsUseCase by inject()
    private var mutableSharedFlowActionOnMainFragment: MutableSharedFlow<WhichSelection?> =
        MutableSharedFlow()
    /**
     * Backed by a MutableSharedFlow with no replay, so a value emitted while nothing collects is
     * lost.
     */
    var sharedFlowActionMain: SharedFlow<WhichSelection?> = mutableSharedFlowActionOnMainFragment

    val loadPaymentLookupsUseCase: LoadPaymentLookupsUseCase =
        KoinJavaComponent.get(LoadPaymentLookupsUseCase::class.java)
    val locationUserCase: LocationUserCase = KoinJavaComponent.get(LocationUserCase::class.java)

    // Number of active collectors of errorFlow and isLoading
    val errorCollectors = AtomicInteger(0)
    val loadingCollectors = AtomicInteger(0)

    private val sessionManager: SessionManager = get()
    private var _promotionCalled = MutableStateFlow<Boolean?>(null)
    val promotionCalled: StateFlow<Boolean?> = _promotionCalled
    private val _paymentMethod = MutableStateFlow<List<Data>?>(null)
    val paymentMethodStateFlow: StateFlow<List<Data>?> = _paymentMethod

    private val _loaderMutableLiveData = MutableLiveData<Boolean?>()
    val loaderLiveData: LiveData<Boolean?> = _loaderMutableLiveData


    private val _isLoading = MutableSharedFlow<Boolean>()
    /**
     * onCompletion also runs when a collector is cancelled, so the counter drops each time a
     * collection of isLoading stops for any reason.
     */
    val isLoading: Flow<Boolean> = _isLoading
        .onStart { loadingCollectors.incrementAndGet() }
        .onCompletion { loadingCollectors.decrementAndGet() }

    private val _responseDataCodeLocation = MutableLiveData<Location>()
    val responseDataCodeLocation: LiveData<Location> = _responseDataCodeLocation

    private var _errorChannel = MutableSharedFlow<UIText>()
    val errorFlow: Flow<UIText> = _errorChannel
        .onStart { errorCollectors.incrementAndGet() }
        .onCompletion { errorCollectors.decrementAndGet() }

    private var _loginFlow = MutableSharedFlow<Unit>()
    val loginFlow: MutableSharedFlow<Unit> = _loginFlow

    private val _areLocationUpdated = MutableSharedFlow<Any>()
    val areLocationUpdated: SharedFlow<Any> = _areLocationUpdated

    internal var orderingLookupsSuper: OrderingLookups? = null
    internal val _areLookupsLoadedSuper = MutableSharedFlow<Any>()
    val areLookupsLoadedSuper: SharedFlow<Any> = _areLookupsLoadedSuper

    /**
     * Placed after every property it touches, because Kotlin initializes properties and init
     * blocks in declaration order.
     */
    init {
        if (!sessionManager.isLoggedIn()) loadOrderingLookupsSuper()
    }

    fun setResponseDataLocation(location: Location?) {
        // postValue can be called from any thread; if several values are posted before the main
        // thread runs, only the last is delivered.
        _responseDataCodeLocation.postValue(location)
    }


    /**
     * A StateFlow skips values equal to the current one, so emitting the same Boolean twice
     * notifies collectors once.
     */
    suspend fun setPromotionCall(value: Boolean?) {
        _promotionCalled.emit(value)
    }

    fun setSharedWhichOption(value: WhichSelection?) = viewModelScope.launch {
        mutableSharedFlowActionOnMainFragment.emit(value)
    }

    fun setLoaderStatus(loaderStatus: Boolean?) {
        _loaderMutableLiveData.postValue(loaderStatus)
    }

    fun loadPaymentMethods(whichMode: String) {
        viewModelScope.launch(dispatchers.io) { loadPaymentMethodLookUps(whichMode) }
    }

    protected suspend fun loadPaymentMethodLookUps(whichMode: String) {
        when (val result = loadPaymentLookupsUseCase.load(whichMode)) {
            is Resource.Error -> {
                // Goes to the Resource.Error overload, which picks the throwable first and the
                // uiText second.
                sendError(result)
            }

            is Resource.Success -> {
                _paymentMethod.emit(result.data)
            }
        }
    }

    suspend fun emitLoading(loading: Boolean) {
        _isLoading.emit(loading)
    }

    protected suspend fun sendError(errorMessage: String) {
        _errorChannel.emit(UIText.DynamicString(errorMessage))
    }

    suspend fun sendError(errorMessage: UIText?) {
        // A null message falls back to the generic error string, so a call here always emits.
        _errorChannel.emit(errorMessage ?: UIText.StringResource(R.string.error_has_occurred))
    }

    suspend fun sendError(throwable: Throwable?) {
        // Network failures map to the generic message and UserNotAuthenticatedException asks for
        // login; any other throwable, or null, emits nothing.
        when (throwable) {
            is SocketTimeoutException, is ConnectException, is UnknownHostException -> {
                sendError(UIText.StringResource(R.string.error_has_occurred))
            }

            is UserNotAuthenticatedException -> {
                _loginFlow.emit(Unit)
            }

            else -> {

            }
        }
    }

    suspend fun <T> sendError(error: Resource.Error<T>?) {
        // Throwable wins over uiText: an Error carrying a SocketTimeoutException and a uiText
        // shows the generic message, not the uiText. A null error, or one with neither set, emits
        // nothing.
        when {
            error?.throwable != null -> sendError(error.throwable)
            error?.uiText != null -> sendError(error.uiText)
            else -> {}
        }
    }


    fun loadOrderingLookupsSuper() = viewModelScope.launch(dispatchers.io) {
        runCatching {
            // This starts a separate coroutine on viewModelScope's own dispatcher, so the load and
            // its emissions run there and runCatching wraps only the launch call.
            viewModelScope.launch {

                when (val result = loadOrderingLookupsUseCase.load()) {
                    is Resource.Error -> {
                        sendError(result)
                    }

                    is Resource.Success -> {
                        // The cache is set before the signal, so collectors that react by calling
                        // the getters below already see the data.
                        orderingLookupsSuper = result.data
                        _areLookupsLoadedSuper.emit(Any())
                    }
                }

            }
        }.onFailure {
            sendError(it)
        }
    }

    val governorateListSuper: Array<Region> get() {
        // A new array is built on every access; it stays empty until lookups have loaded.
        return orderingLookupsSuper?.governorates?.toTypedArray() ?: arrayOf()
    }

    fun getAreaListForGovernorateSuper(governorateCode: String?): Array<Region> {
        // A null code, a code with no matching governorate, or lookups not yet loaded all give an
        // empty array.
        return governorateCode?.let { code ->
            orderingLookupsSuper?.governorates?.find { it.code == code }?.regions?.toTypedArray()
                ?: arrayOf()
        } ?: arrayOf()
    }

    fun getGov(govCode: String?): String {
        // Returns an empty string when the code is null, unmatched or the cache is empty.
        return govCode?.let { code ->
            orderingLookupsSuper?.governorates?.find { it.code == code }?.name ?: ""
        } ?: ""
    }

    fun getRegion(govCode: String?, regionCode: String?): String {
        // Both codes are needed, and the region is searched only inside the matched governorate,
        // so a region code under a different governorate does not match.
        return regionCode?.let { regCode ->
            govCode?.let { gCode ->
                orderingLookupsSuper?.governorates?.find { it.code == gCode }?.regions?.find { it.code == regCode }?.name
                    ?: ""
            } ?: ""
        } ?: ""
    }

    fun updateLocation(latitude: Double, longitude: Double) {
        // Coordinates are passed as a map keyed by LocationUserCase.LAT and LONG; success emits a
        // bare signal on areLocationUpdated.
        viewModelScope.launch {
            when (val result =
                locationUserCase.load(
                    hashMapOf(
                        LocationUserCase.LAT to latitude,
                        LocationUserCase.LONG to longitude
                    )
                )
            ) {
                is Resource.Error -> {
                    sendError(result)
                }

                is Resource.Success -> {
                    _areLocationUpdated.emit(Any())
                }
            }
        }
    }

    /**
     * The default reads the session at call time; passing true skips the load.
     */
    fun loadGovRegionFromApi(isLoggedIn: Boolean = sessionManager.isLoggedIn()) {
        if(!isLoggedIn) loadOrderingLookupsSuper()
    }
}
