/*
 * Declares the Retrofit endpoints for notifications: a paged notification list, push registration
 * and unregistration, and shortage item-notification requests. Each method suspends and returns
 * the raw Response around a BaseResponse, so callers must check the status themselves.
 */
package ixrador.store.common.data.remote.notification

import ixrador.store.common.data.model.notification.NotificationResponse
import ixrador.store.common.model.common.BaseResponse
import ixrador.store.common.model.notification.PushRegistration
import kotlin.Unit
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface NotificationApi {
    /**
     * The page goes out as the page_number query parameter, and no page size is sent.
     */
    @GET(NOTIFICATION_LIST)
    suspend fun getNotificationListApi(
        @Query("page_number")
        pageNumber: Int
    ): Response<BaseResponse<List<NotificationResponse>>>

    @POST(REGISTER_PUSH_PATH)
    suspend fun registerForPush(
        @Body registration: PushRegistration
    ): Response<BaseResponse<Unit>>

    @POST(UNREGISTER_PUSH_PATH)
    suspend fun unregisterForPush(): Response<BaseResponse<Unit>>

    @POST(NOTIFY_WHEN_AVAILABLE)
    suspend fun notifyMeWhenAvailaible(
        @Body hashMap: HashMap<String, Any>
    ): Response<BaseResponse<Unit>>

    companion object {
        // Unlike the other paths, this constant is public, so code outside the interface can refer
        // to it.
        const val NOTIFICATION_LIST = "/api/notifications/v1/notifications"
        private const val REGISTER_PUSH_PATH = "/api/notifications/v1/register_for_push"
        private const val UNREGISTER_PUSH_PATH =
            "/api/notifications/v1/unregister_from_push_provider"
        private const val NOTIFY_WHEN_AVAILABLE =
            "/api/shortage/items_notifications_requests/v1"
    }
}
