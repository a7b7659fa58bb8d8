/*
 * Exposes a paged notification list behind an interface. Base fetches the page from
 * NotificationApi and hands the call to the inherited getResponse, whose Resource it returns
 * unchanged.
 */
package ixrador.store.common.data.repo

import ixrador.store.common.data.model.notification.NotificationResponse
import ixrador.store.common.data.remote.notification.NotificationApi
import ixrador.store.common.general.Resource
import ixrador.store.domain.CatchingResponseUseCase
import org.koin.core.component.KoinComponent

interface NotificationRepo {
    suspend fun getNotificationList(pageNumber: Int): Resource<List<NotificationResponse>>

    class Base(
        private val notificationApi: NotificationApi
    ) : CatchingResponseUseCase<List<NotificationResponse>>(), NotificationRepo, KoinComponent {

        // pageNumber goes straight to the API with no range check, so the server decides the page
        // numbering and what an out-of-range page returns.
        override suspend fun getNotificationList(pageNumber: Int): Resource<List<NotificationResponse>> {
            return getResponse {
                notificationApi.getNotificationListApi(pageNumber)
            }
        }
    }
}
