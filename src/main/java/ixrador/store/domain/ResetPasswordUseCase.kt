/*
 * Resets an account password using an OTP. It wraps the identity data source call in a lambda, and
 * the inherited getResponse runs that lambda and returns a Resource of Parcelable.
 */
package ixrador.store.domain

import android.os.Parcelable
import ixrador.store.common.data.remote.identity.IdentityDataSource
import ixrador.store.common.general.Resource
import ixrador.store.common.model.identity.ResetPasswordWithOtpRequest

class ResetPasswordUseCase (private val identityDataSource: IdentityDataSource) :
    CatchingResponseUseCase<Parcelable>() {

    /**
     * The request is passed through unchanged, and the call runs only when getResponse invokes the
     * lambda.
     */
    suspend fun accountResetPasswordWithOtp(resetPasswordWithOtpRequest: ResetPasswordWithOtpRequest): Resource<Parcelable> =
        getResponse(request = { identityDataSource.accountResetPasswordWithOtp(resetPasswordWithOtpRequest) })

}
