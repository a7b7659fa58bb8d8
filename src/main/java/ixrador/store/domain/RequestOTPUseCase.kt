/*
 * Asks the identity source to send a password-reset one-time code to a phone number in the given
 * country, through the inherited getResponse.
 */
package ixrador.store.domain

import android.os.Parcelable

import ixrador.store.common.data.remote.identity.IdentityDataSource
import ixrador.store.common.general.Resource
import ixrador.store.common.model.Country

class RequestOTPUseCase(private val identityDataSource: IdentityDataSource) :
  CatchingResponseUseCase<Parcelable>() {
  suspend fun accountSendResetPasswordOtp(phoneNumber: String, country: Country): Resource<Parcelable> =
    getResponse({ identityDataSource.accountSendResetPasswordOtp(phoneNumber, country) })
}
