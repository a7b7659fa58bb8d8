/*
 * Startup state for the main screen. `init` starts three independent IO coroutines: one loads
 * configuration and then lookups, one loads the user country, and one collects shopper/shop pairs
 * into `SessionManager`. `isDataReady` turns true only after configuration has succeeded and at
 * least one shopper emission has been handled, whichever finishes second. Lookup results come out
 * through two flows: `lookupsLoaded` for the first load and `lookupsReloaded` for manual reloads.
 * Failures are passed to `sendError` instead of being thrown.
 */
package ixrador.store

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import ixrador.store.analytics.AnalyticsExecutor
import ixrador.store.cart.domain.SyncCartUseCase
import ixrador.store.common.SessionManager
import ixrador.store.common.data.remote.ordering.OrderingRepository
import ixrador.store.common.domain.AuthorizationManager
import ixrador.store.common.domain.PreferencesManager
import ixrador.store.common.domain.RegisterForPushUseCase
import ixrador.store.common.general.Resource
import ixrador.store.common.model.lookups.Lookups
import ixrador.store.common.model.notification.NotificationType
import ixrador.store.common.presentation.base.BaseViewModel
import ixrador.store.deep_link.DeepLinkHandler
import ixrador.store.domain.ConfigurationUseCase
import ixrador.store.domain.LoadLookupsUseCase
import ixrador.store.domain.RefreshTokenUseCase
import ixrador.store.domain.geolocation.GetUserCountryUseCase
import ixrador.store.domain.ordering.LoadRoundOrderAmountUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

@Suppress("SpellCheckingInspection")
class MainViewModel(
    private val loadLookupsUseCase: LoadLookupsUseCase,
    private val refreshTokenUseCase: RefreshTokenUseCase,
    private val configurationUseCase: ConfigurationUseCase,
    private val authManager: AuthorizationManager,
    private val sessionManager: SessionManager,
    private val syncCartUseCase: SyncCartUseCase,
    private val amplitudeAnalyticsExecutor: AnalyticsExecutor,
    private val cleverTapAnalyticsExecutor: AnalyticsExecutor,
    private val orderingRepository: OrderingRepository,
    private val deepLinkHandler: DeepLinkHandler,
    private val getUserCountryUseCase: GetUserCountryUseCase,
    private val loadRoundOrderAmountUseCase: LoadRoundOrderAmountUseCase,
    private val registerForPushUseCase: RegisterForPushUseCase,
    private val preferencesManager: PreferencesManager,
) : BaseViewModel() {
    /**
     * Set only when configuration loads successfully during `init`; the reload path never touches
     * it.
     */
    private var isConfigurationReady = false
    /**
     * Public and never reset to false here, so once true it stays true for the life of the view
     * model.
     */
    var isDataReady = false
    private var isShopperReady = false

    /**
     * No replay, so only collectors already subscribed at emit time receive reloaded lookups.
     */
    private val _lookupsReloaded = MutableSharedFlow<Lookups>()
    val lookupsReloaded: SharedFlow<Lookups> = _lookupsReloaded

    /**
     * Starts as null and becomes `Unit` after the first successful lookups load. Because it is a
     * `StateFlow`, late collectors still see `Unit`, and emitting `Unit` again does not notify
     * anyone a second time.
     */
    private val _lookupsLoaded = MutableStateFlow<Unit?>(null)
    val lookupsLoaded: StateFlow<Unit?> = _lookupsLoaded

    init {
        loadConfigurationAndLookups()
        loadCountry()
        // Each call launches its own coroutine, so the three tasks run concurrently rather than in
        // this order.
        observeShopperAndShopFlow()
    }

    private fun observeShopperAndShopFlow() {
        viewModelScope.launch(dispatchers.io) {
            // Collection lasts as long as `viewModelScope`, and every emission reruns the whole
            // block below.
            authManager.shopperAndShopFlow.collect { shopperAndShop ->
                val (shopper, shop) = shopperAndShop
                // An existing session shopper is replaced only by a different non-null value. A
                // null session value is overwritten even with null. Example: session holds A and
                // null arrives, so A is kept.
                sessionManager.shopper?.let {
                    if (it != shopper && shopper != null) {
                        sessionManager.shopper = shopper
                    }
                } ?: run{
                    sessionManager.shopper = shopper
                }
                sessionManager.shop?.let {
                    if (it != shop && shop != null) {
                        sessionManager.shop = shop
                    }
                } ?: run{
                    sessionManager.shop = shop
                }
                // Runs on every emission, after both session fields have been updated.
                amplitudeAnalyticsExecutor.identify()
                cleverTapAnalyticsExecutor.identify()
                // `registerForPush` checks the login state itself, so this call is a no-op when
                // logged out.
                registerForPush()
                if (sessionManager.isLoggedIn()) {
                    loadRoundOrderAmountUseCase.load()
                    syncCartUseCase.execute()
                    // Only a successful shop response is saved; an error is ignored without being
                    // reported.
                    when (val response = orderingRepository.getMyShop()) {
                        is Resource.Success -> authManager.saveMyShop(response.data)
                        else -> {}
                    }
                }
                isShopperReady = true
                // Mirrors the check in `loadConfigurationAndLookups`, so whichever of the two
                // paths finishes last sets `isDataReady`.
                if (!isDataReady && isConfigurationReady) {
                    isDataReady = true
                }
            }
        }
    }

    private fun loadConfigurationAndLookups() {
        viewModelScope.launch(dispatchers.io) {
            try {
                // One `try` covers both steps, so an exception thrown by configuration skips the
                // lookups load. A configuration `Resource.Error` does not skip it.
                when (val response = configurationUseCase.loadConfiguration()) {
                    is Resource.Success -> {
                        isConfigurationReady = true
                        if (!isDataReady && isShopperReady) {
                            isDataReady = true
                        }
                    }

                    is Resource.Error -> sendError(response)
                }

                // Runs even if configuration returned an error.
                when (val response = loadLookupsUseCase.load()) {
                    is Resource.Success -> _lookupsLoaded.emit(Unit)
                    is Resource.Error -> sendError(response)
                }
            } catch (throwable: Throwable) {
                sendError(throwable)
            }
        }
    }

    /**
     * Returns the `Job`. Loading is switched off on both the normal path and the `catch` path. A
     * `Success` whose data is null throws at `!!` and ends up in the `catch`.
     */
    fun reloadLookupsAndConfiguration() =
        viewModelScope.launch(dispatchers.io) {
            try {
                emitLoading(true)
                when (val response = configurationUseCase.loadConfiguration()) {
                    is Resource.Success -> {}
                    is Resource.Error -> sendError(response)
                }

                when (val response = loadLookupsUseCase.load()) {
                    is Resource.Success -> _lookupsReloaded.emit(response.data!!)
                    is Resource.Error -> sendError(response)
                }
                emitLoading(false)
            } catch (throwable: Throwable) {
                sendError(throwable)
                emitLoading(false)
            }
        }

    /**
     * The success result is discarded; only errors reach the caller through `sendError`.
     */
    fun refreshToken(refreshToken: String) =
        viewModelScope.launch(dispatchers.io) {
            try {
                when (val response = refreshTokenUseCase.refreshToken(refreshToken)) {
                    is Resource.Success -> {}
                    is Resource.Error -> sendError(response)
                }
            } catch (t: Throwable) {
                sendError(t)
            }
        }

    fun registerForPush() {
        // Only a success listener is attached, so a failed token fetch does nothing here. The
        // registration runs in a new `CoroutineScope` that is not tied to `viewModelScope`, so it
        // is not cancelled when the view model is cleared.
        if (sessionManager.isLoggedIn()) FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            CoroutineScope(dispatchers.io).launch(dispatchers.io) {
                when (val response = registerForPushUseCase.execute(token)) {
                    is Resource.Success -> {}
                    is Resource.Error -> sendError(response)
                }
            }
        }
    }

    /**
     * Whatever `load` returns is discarded; only thrown exceptions are reported.
     */
    private fun loadCountry() =
        viewModelScope.launch(dispatchers.io) {
            try {
                getUserCountryUseCase.load()
            } catch (throwable: Throwable) {
                sendError(throwable)
            }
        }

    fun getShopperRequest() {
        // Unlike the observer above, this writes the session shop unconditionally on success;
        // failures are ignored.
        viewModelScope.launch(Dispatchers.IO) {
            val result = orderingRepository.getMyShop()

            if (result is Resource.Success){
                sessionManager.shop = result.data
                authManager.saveMyShop(result.data)
            }
        }
    }

    fun handleDeepLink(deepLink: Uri?) {
        // The whole URI string must equal the notification's URL exactly. A null deep link does
        // not match and is passed on to the handler.
        if (deepLink?.toString() == NotificationType.ACCOUNT_VERIFIED.deeplinkUrl) {
            viewModelScope.launch(dispatchers.io) {
                val result = orderingRepository.getMyShop()

                if (result is Resource.Success){
                    sessionManager.shop = result.data
                    authManager.saveMyShop(result.data)
                }
            }
            return
        }
        deepLinkHandler.handleDeepLink(deepLink)
    }

    /**
     * Although `suspend`, it only launches a coroutine on the main dispatcher and returns without
     * waiting for it. If `deleteGovCode` throws, `deleteAreaCode` is skipped.
     */
    suspend fun restGovAndRegion() {
        viewModelScope.launch(dispatchers.main) {
            try {
                preferencesManager.deleteGovCode()
                preferencesManager.deleteAreaCode()
            } catch (throwable: Throwable) {
                sendError(throwable)
            }
        }
    }
}
