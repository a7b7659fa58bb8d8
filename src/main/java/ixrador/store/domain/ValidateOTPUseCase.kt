/*
 * Checks whether a reset-password OTP is valid for a phone number and country by passing the
 * identity data source call to the inherited getResponse, which returns a Resource of Boolean.
 */
package ixrador.store.domain

import ixrador.store.common.data.remote.identity.IdentityDataSource
import ixrador.store.common.general.Resource
import ixrador.store.common.model.Country

class ValidateOTPUseCase(private val identityDataSource: IdentityDataSource) :
        CatchingResponseUseCase<Boolean>() {

    suspend fun accountIsValidResetPasswordOtp(
        phoneNumber: String,
        otp: String,
        country: Country
    ): Resource<Boolean> =
        getResponse(request = {
            identityDataSource.accountIsValidResetPasswordOtp(
                phoneNumber,
                otp,
                country
            )
        })
}
