/*
 * Registers a device push token for the signed-in shopper by pairing it with the shopper's userId
 * and sending it through the notification data source.
 */
package ixrador.store.common.domain

import ixrador.store.common.SessionManager
import ixrador.store.common.data.remote.notification.NotificationDataSource
import ixrador.store.common.general.Resource
import ixrador.store.common.model.notification.PushRegistration
import ixrador.store.domain.CatchingResponseUseCase

class RegisterForPushUseCase(
    private val notificationDataSource: NotificationDataSource,
    private val sessionManager: SessionManager
) : CatchingResponseUseCase<Unit>() {

    suspend fun execute(token: String): Resource<Unit> =
        sessionManager.shopper?.userId?.let { userId ->
            getResponse {
                notificationDataSource.registerForPush(
                    PushRegistration(token, userId)
                )
            }
        } ?: Resource.Error()
}
