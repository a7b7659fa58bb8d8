/*
 * Wraps the identity API calls for login, logout, token refresh, password change and OTP-based
 * password reset. Each call runs on the IO dispatcher taken from CustomDispatchers. For the three
 * token calls, Base builds IdentityInfoRequest bodies and adds the client credentials from its
 * private getters. The other requests go to the api unchanged. Every method returns the raw
 * Retrofit Response with no try/catch, so callers must check the status and BaseResponse
 * themselves, and exceptions from the api reach them directly.
 */
package ixrador.store.common.data.remote.identity

import android.os.Parcelable
import ixrador.store.common.CustomDispatchers
import ixrador.store.common.model.Country
import ixrador.store.common.model.common.BaseResponse
import ixrador.store.common.model.identity.ChangePasswordRequest
import ixrador.store.common.model.identity.IdentityInfoRequest
import ixrador.store.common.model.identity.ResetPasswordWithOtpRequest
import ixrador.store.common.model.identity.Shopper
import ixrador.store.common.model.identity.Token
import ixrador.store.di.IS_PROD_ENV
import kotlinx.coroutines.withContext
import retrofit2.Response

interface IdentityDataSource {
    suspend fun shopperLogin(username: String, password: String, country: String): Response<BaseResponse<Shopper>>
    suspend fun accountLogout(refreshToken: String): Response<BaseResponse<Parcelable>>
    suspend fun accountRefreshToken(refreshToken: String): Response<BaseResponse<Token>>

    suspend fun accountChangePassword(changePasswordRequest: ChangePasswordRequest): Response<BaseResponse<Parcelable>>
    suspend fun accountSendResetPasswordOtp(phoneNumber: String, country: Country): Response<BaseResponse<Parcelable>>
    suspend fun accountIsValidResetPasswordOtp(phoneNumber: String, otp: String, country: Country): Response<BaseResponse<Boolean>>
    suspend fun accountResetPasswordWithOtp(resetPasswordWithOtpRequest: ResetPasswordWithOtpRequest): Response<BaseResponse<Parcelable>>

    /**
     * Holds no mutable state, only the injected api and dispatchers. Each method suspends until
     * its api call finishes, then withContext resumes in the caller's context.
     */
    class Base(private val api: IdentityApi, private val dispatchers: CustomDispatchers) : IdentityDataSource {

        override suspend fun shopperLogin(username: String, password: String, country: String): Response<BaseResponse<Shopper>> {
            return withContext(dispatchers.io) {
                // Login is the only request that carries the user's credentials. The country is
                // passed to the api as a separate argument instead of being put in the body.
                val identityInfoRequest = IdentityInfoRequest(
                    username = username,
                    password = password,
                    clientId = clientId,
                    clientSecret = clientSecret,
                    grantType = grantType
                )
                api.shopperLogin(country, identityInfoRequest)
            }
        }

        override suspend fun accountLogout(refreshToken: String): Response<BaseResponse<Parcelable>> {
            return withContext(dispatchers.io) {
                // Unlike login and refresh, logout sends no grantType, only the client credentials
                // and the refresh token.
                val identityInfoRequest = IdentityInfoRequest(
                    clientId = clientId,
                    clientSecret = clientSecret,
                    refreshToken = refreshToken
                )
                api.accountLogout(identityInfoRequest)
            }
        }

        override suspend fun accountRefreshToken(refreshToken: String): Response<BaseResponse<Token>> {
            return withContext(dispatchers.io) {
                // Refresh sends the same grantType value as login, together with the refresh
                // token.
                val identityInfoRequest = IdentityInfoRequest(
                    clientId = clientId,
                    clientSecret = clientSecret,
                    grantType = grantType,
                    refreshToken = refreshToken
                )
                api.accountRefreshToken(identityInfoRequest)
            }
        }

        override suspend fun accountChangePassword(changePasswordRequest: ChangePasswordRequest): Response<BaseResponse<Parcelable>> {
            return withContext(dispatchers.io) {
                api.accountChangePassword(changePasswordRequest)
            }
        }

        override suspend fun accountSendResetPasswordOtp(phoneNumber: String, country: Country): Response<BaseResponse<Parcelable>> {
            return withContext(dispatchers.io) {
                // The phone number is wrapped in a one-entry map under the key "phone_number". The
                // country is sent as its alpha3Name, whereas shopperLogin passes the caller's
                // country string as it is.
                api.accountSendResetPasswordOtp(HashMap<String, String>().apply { put("phone_number", phoneNumber) }, country.alpha3Name)
            }
        }

        override suspend fun accountIsValidResetPasswordOtp(phoneNumber: String, otp: String, country: Country): Response<BaseResponse<Boolean>> {
            return withContext(dispatchers.io) {
                // The phone, OTP and alpha-3 country code go to the api as three separate
                // arguments, not as a body object.
                api.accountIsValidResetPasswordOtp(phoneNumber, otp, country.alpha3Name)
            }
        }

        override suspend fun accountResetPasswordWithOtp(resetPasswordWithOtpRequest: ResetPasswordWithOtpRequest): Response<BaseResponse<Parcelable>> {
            return withContext(dispatchers.io) {
                api.accountResetPasswordWithOtp(resetPasswordWithOtpRequest)
            }
        }

        // These are getters, not stored fields, so IS_PROD_ENV is read on every access to choose
        // between the two secret values.
        private val clientSecret get() = if (IS_PROD_ENV) "<CLIENT_SECRET_PROD>" else "<CLIENT_SECRET_QA>"
        private val clientId get() = "mobile"
        private val grantType get() = "password"
    }
}
