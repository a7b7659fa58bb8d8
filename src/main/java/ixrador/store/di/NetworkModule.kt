package ixrador.store.di

import com.google.gson.Gson
import ixrador.store.cart.data.remote.CartApi
import ixrador.store.common.SessionManager
import ixrador.store.common.data.remote.advertising.AdvertisingApi
import ixrador.store.common.data.remote.aggregate.AggregateApi
import ixrador.store.common.data.remote.catalog.CatalogApi
import ixrador.store.common.data.remote.geolocation.GeolocationApi
import ixrador.store.common.data.remote.identity.IdentityApi
import ixrador.store.common.data.remote.location.LocationApi
import ixrador.store.common.data.remote.notification.NotificationApi
import ixrador.store.common.data.remote.offers.OffersApi
import ixrador.store.common.data.remote.ordering.OrderingApi
import ixrador.store.common.data.remote.payment.PaymentApi
import ixrador.store.common.data.remote.supplier.SupplierApi
import ixrador.store.common.data.remote.upload.FileUploadApi
import ixrador.store.common.data.remote.verify.VerifyApi
import ixrador.store.common.domain.AuthorizationManager
import ixrador.store.common.domain.PreferencesManager
import ixrador.store.common.model.identity.Shopper
import ixrador.store.domain.RefreshTokenUseCase
import ixrador.store.shortage_list.data.remote.ShortageApi
import ixrador.store.support.data.remote.SupportApi
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Which environment's settings the app uses (analytics, client secret). */
const val IS_PROD_ENV = false

/**
 * The app's backend. The one setting that points the app at its server: the system property
 * ixrador.store.baseUrl, by default the backend stand-in on this machine.
 */
val BASE_URL: String
    get() = System.getProperty("ixrador.store.baseUrl") ?: "http://127.0.0.1:8080/"

/** The request with the shopper's access token in its Authorization header. */
private fun Request.withToken(shopper: Shopper): Request =
    newBuilder().header("Authorization", "${shopper.accessTokenType ?: "Bearer"} ${shopper.accessToken}").build()

val networkModule = module {
    single {
        val sessionManager: SessionManager = get()
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            // The session's access token goes on every call; logged out, calls carry none.
            .addInterceptor { chain ->
                val shopper = sessionManager.shopper?.takeIf { it.accessToken != null }
                chain.proceed(shopper?.let { chain.request().withToken(it) } ?: chain.request())
            }
            // A 401 on a call that carried the session's token swaps the saved refresh token for a
            // new pair once and repeats the call with the new access token. The refresh call's own
            // 401 (an ended refresh token) is final: refreshing again from it would nest refreshes
            // until they hold every connection to the host and no call goes out any more.
            .authenticator { _, response ->
                if (response.request.url.encodedPath.endsWith("/refresh_token")) return@authenticator null
                val shopper = sessionManager.shopper
                val refreshToken = get<PreferencesManager>().refreshToken
                val sentToken = response.request.header("Authorization")?.substringAfter(" ")
                if (shopper?.accessToken == null || sentToken != shopper.accessToken || refreshToken == null) {
                    return@authenticator null
                }
                val token = runBlocking { get<RefreshTokenUseCase>().refreshToken(refreshToken) }.data?.accessToken
                    ?: return@authenticator null
                val refreshed = shopper.copy(accessToken = token)
                sessionManager.shopper = refreshed
                runBlocking { get<AuthorizationManager>().saveUser(refreshed) }
                response.request.withToken(refreshed)
            }
            .build()
    }
    single {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(get())
            .addConverterFactory(GsonConverterFactory.create(get<Gson>()))
            .build()
    }
    single { get<Retrofit>().create(AdvertisingApi::class.java) }
    single { get<Retrofit>().create(AggregateApi::class.java) }
    single { get<Retrofit>().create(CartApi::class.java) }
    single { get<Retrofit>().create(CatalogApi::class.java) }
    single { get<Retrofit>().create(FileUploadApi::class.java) }
    single { get<Retrofit>().create(GeolocationApi::class.java) }
    single { get<Retrofit>().create(IdentityApi::class.java) }
    single { get<Retrofit>().create(LocationApi::class.java) }
    single { get<Retrofit>().create(NotificationApi::class.java) }
    single { get<Retrofit>().create(OffersApi::class.java) }
    single { get<Retrofit>().create(OrderingApi::class.java) }
    single { get<Retrofit>().create(PaymentApi::class.java) }
    single { get<Retrofit>().create(ShortageApi::class.java) }
    single { get<Retrofit>().create(SupplierApi::class.java) }
    single { get<Retrofit>().create(SupportApi::class.java) }
    single { get<Retrofit>().create(VerifyApi::class.java) }
}
