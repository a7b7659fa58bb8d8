/*
 * Puts the push registration, push unregistration and shortage-notification calls of
 * NotificationApi behind an interface. Base holds the API and forwards each call unchanged,
 * returning the raw Response so that success and error handling stay with the caller. The
 * notification list endpoint of NotificationApi is not offered through this interface.
 */
package ixrador.store.common.data.remote.notification

import ixrador.store.common.model.common.BaseResponse
import ixrador.store.common.model.notification.PushRegistration
import kotlin.Unit
import retrofit2.Response

interface NotificationDataSource {
    suspend fun registerForPush(registration: PushRegistration): Response<BaseResponse<Unit>>

    suspend fun unregisterForPush(): Response<BaseResponse<Unit>>

    suspend fun notifyMeWhenAvaialble(hashMap: HashMap<String, Any>): Response<BaseResponse<Unit>>

    class Base(private val notificationApi: NotificationApi) : NotificationDataSource {

        override suspend fun registerForPush(registration: PushRegistration): Response<BaseResponse<Unit>> {
            return notificationApi.registerForPush(registration)
        }

        override suspend fun unregisterForPush(): Response<BaseResponse<Unit>> {
            return notificationApi.unregisterForPush()
        }

        override suspend fun notifyMeWhenAvaialble(hashMap: HashMap<String, Any>): Response<BaseResponse<Unit>> {
            return notificationApi.notifyMeWhenAvailaible(hashMap)
        }
    }
}
