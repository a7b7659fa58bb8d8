package ixrador.store.di

import android.content.Context
import com.amplitude.android.Amplitude
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.gson.Gson
import com.privibex.cartiapp.util.GetObjectGson
import io.reactivex.disposables.CompositeDisposable
import ixrador.store.analytics.AmplitudeAnalyticsExecutor
import ixrador.store.analytics.AnalyticsExecutor
import ixrador.store.analytics.CleverTapAnalyticsExecutor
import ixrador.store.common.CustomDispatchers
import ixrador.store.common.SessionManager
import ixrador.store.common.domain.AuthorizationManager
import ixrador.store.common.domain.PreferencesManager
import ixrador.store.common.domain.SavedSearchManager
import ixrador.store.deep_link.DeepLinkHandler
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import com.amplitude.android.Configuration as AmplitudeConfiguration

const val AMPLITUDE_ANALYTICS_EXECUTOR = "AMPLITUDE_ANALYTICS_EXECUTOR"
const val CLEVER_TAP_ANALYTICS_EXECUTOR = "CLEVER_TAP_ANALYTICS_EXECUTOR"

/**
 * The managers and helpers that the app's classes ask for by type.
 */
val appModule = module {
    single { CustomDispatchers() }
    single { Gson() }
    single { GetObjectGson() }
    // a new one for each screen that asks: a screen disposes its own when its view goes
    factory { CompositeDisposable() }
    single { androidContext().getSharedPreferences("ixrador_store_preferences", Context.MODE_PRIVATE) }
    single { SessionManager() }
    single<PreferencesManager> { PreferencesManager.Base(get(), androidContext(), get()) }
    single<AuthorizationManager> { AuthorizationManager.Base(androidContext(), get()) }
    single<SavedSearchManager> { SavedSearchManager.Base(get(), get()) }
    single<DeepLinkHandler> { DeepLinkHandler.Base(androidContext(), get()) }
    single { AppUpdateManagerFactory.create(androidContext()) }
    // No account is configured here either: a placeholder key, opted out so the SDK sends nothing.
    single { Amplitude(AmplitudeConfiguration(apiKey = "<AMPLITUDE_API_KEY>", context = androidContext(), optOut = true)) }
    single<AnalyticsExecutor>(named(AMPLITUDE_ANALYTICS_EXECUTOR)) {
        AmplitudeAnalyticsExecutor(get(), get(), get())
    }
    single<AnalyticsExecutor>(named(CLEVER_TAP_ANALYTICS_EXECUTOR)) {
        // No account is configured here: the SDK runs without one and sends nothing.
        val config = CleverTapInstanceConfig.createInstance(androidContext(), "", "")
        CleverTapAnalyticsExecutor(CleverTapAPI.instanceWithConfig(androidContext(), config), get(), get())
    }
}
