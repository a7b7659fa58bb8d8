/*
 * Declares the Retrofit suspend calls for shopper identity: login, password change, OTP-based
 * password reset, logout and token refresh. Each returns a Retrofit Response wrapping
 * BaseResponse, whose payload is a Shopper, a Token, a Boolean or an untyped Parcelable. Login and
 * the OTP check and send calls pass the country in a Country header. The path, query and header
 * names are kept in the companion object.
 */
package ixrador.store.common.data.remote.identity

import android.os.Parcelable
import ixrador.store.common.model.common.BaseResponse
import ixrador.store.common.model.identity.ChangePasswordRequest
import ixrador.store.common.model.identity.IdentityInfoRequest
import ixrador.store.common.model.identity.ResetPasswordWithOtpRequest
import ixrador.store.common.model.identity.Shopper
import ixrador.store.common.model.identity.Token
import java.util.HashMap
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface IdentityApi {

    @POST(SHOPPER_LOGIN_PATH)
    suspend fun shopperLogin(
        @Header(COUNTRY_HEADER) country: String,
        @Body identityInfoRequest: IdentityInfoRequest
    ): Response<BaseResponse<Shopper>>

    @PUT(ACCOUNT_CHANGE_PASSWORD_PATH)
    suspend fun accountChangePassword(
        @Body changePasswordRequest: ChangePasswordRequest
    ): Response<BaseResponse<Parcelable>>

    @PUT(ACCOUNT_RESET_PASSWORD_WITH_OTP_PATH)
    suspend fun accountResetPasswordWithOtp(
        @Body resetPasswordWithOtpRequest: ResetPasswordWithOtpRequest
    ): Response<BaseResponse<Parcelable>>

    @GET(ACCOUNT_IS_VALID_RESET_PASSWORD_OTP_PATH)
    suspend fun accountIsValidResetPasswordOtp(
        @Query(PHONE_NUMBER_QUERY) phoneNumber: String,
        @Query(OTP_QUERY) otp: String,
        @Header(COUNTRY_HEADER) country: String
    ): Response<BaseResponse<Boolean>>

    @POST(ACCOUNT_SEND_RESET_PASSWORD_OTP_PATH)
    suspend fun accountSendResetPasswordOtp(
        @Body phoneNumber: HashMap<String, String>,
        @Header(COUNTRY_HEADER) country: String
    ): Response<BaseResponse<Parcelable>>

    @POST(ACCOUNT_LOGOUT_PATH)
    suspend fun accountLogout(
        @Body identityInfoRequest: IdentityInfoRequest
    ): Response<BaseResponse<Parcelable>>

    @POST(ACCOUNT_REFRESH_TOKEN_PATH)
    suspend fun accountRefreshToken(
        @Body identityInfoRequest: IdentityInfoRequest
    ): Response<BaseResponse<Token>>

    companion object {
        const val SHOPPER_LOGIN_PATH = "/api/identity/shopper/v1/login"
        private const val ACCOUNT_CHANGE_PASSWORD_PATH =
            "/api/identity/account/v1/change_password"
        private const val ACCOUNT_RESET_PASSWORD_WITH_OTP_PATH =
            "/api/identity/account/v1/reset_password_with_otp"
        // Non-private, like SHOPPER_LOGIN_PATH, the send-OTP path and PHONE_NUMBER_QUERY, so code
        // outside this interface can reference it.
        const val ACCOUNT_IS_VALID_RESET_PASSWORD_OTP_PATH =
            "/api/identity/account/v1/is_valid_reset_password_otp"
        // This path uses version v2, while every other path here uses v1.
        const val ACCOUNT_SEND_RESET_PASSWORD_OTP_PATH =
            "/api/identity/account/v2/send_reset_password_otp"
        private const val ACCOUNT_LOGOUT_PATH = "/api/identity/account/v1/logout"
        private const val ACCOUNT_REFRESH_TOKEN_PATH = "/api/identity/account/v1/refresh_token"

        const val PHONE_NUMBER_QUERY = "phone_number"
        private const val OTP_QUERY = "otp"

        // Used only by login and the OTP check and send calls; the other calls send no country.
        private const val COUNTRY_HEADER = "Country"
    }
}
