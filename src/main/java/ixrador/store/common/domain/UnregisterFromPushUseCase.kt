/*
 * Asks the notification data source to drop this device's push registration and turns the HTTP
 * outcome into a Resource.
 */
package ixrador.store.common.domain

import ixrador.store.common.data.remote.notification.NotificationDataSource
import ixrador.store.common.general.Resource
import ixrador.store.common.model.common.BaseResponse
import timber.log.Timber

class UnregisterFromPushUseCase(
    private val notificationDataSource: NotificationDataSource
) {

    suspend fun execute(): Resource<BaseResponse<Unit>> {
        return try {
            val response = notificationDataSource.unregisterForPush()
            if (response.isSuccessful) {
                // A success status with a null body still counts as Error.
                response.body()?.let { Resource.Success(it) } ?: Resource.Error()
            } else {
                Timber.e(response.errorBody().toString())
                Resource.Error()
            }
        } catch (throwable: Exception) {
            // A thrown exception is logged and kept inside the Error, unlike the bare Errors
            // above.
            Timber.e(throwable)
            Resource.Error(throwable = throwable)
        }
    }
}
