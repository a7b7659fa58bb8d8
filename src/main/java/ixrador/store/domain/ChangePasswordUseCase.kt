/*
 * Sends a password change request through IdentityDataSource and returns the result as a
 * Resource<Parcelable>. Failures are mapped by CatchingResponseUseCase, and no onSuccess step is
 * passed.
 */
package ixrador.store.domain

import android.os.Parcelable
import ixrador.store.common.data.remote.identity.IdentityDataSource
import ixrador.store.common.general.Resource
import ixrador.store.common.model.identity.ChangePasswordRequest

class ChangePasswordUseCase(
    private val identityDataSource: IdentityDataSource
) : CatchingResponseUseCase<Parcelable>() {

    suspend fun changePassword(changePasswordRequest: ChangePasswordRequest): Resource<Parcelable> {
        return getResponse(
            request = { identityDataSource.accountChangePassword(changePasswordRequest) }
        )
    }
}
