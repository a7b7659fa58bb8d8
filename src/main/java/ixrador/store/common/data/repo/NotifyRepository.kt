/*
 * Sends a notify-me request through NotificationDataSource and reports the outcome as
 * Resource<Unit>. Base runs the call inside the inherited getResponse.
 */
package ixrador.store.common.data.repo

import ixrador.store.common.data.remote.notification.NotificationDataSource
import ixrador.store.common.general.Resource
import ixrador.store.domain.CatchingResponseUseCase
import org.koin.core.component.KoinComponent

interface NotifyRepository {
    suspend fun postNotifyMe(hashMap: HashMap<String, Any>): Resource<Unit>

    class Base(
        private val notificationDataSource: NotificationDataSource
    ) : CatchingResponseUseCase<Unit>(), NotifyRepository, KoinComponent {

        // The map's keys and values are forwarded as given, and nothing is added or checked here.
        override suspend fun postNotifyMe(hashMap: HashMap<String, Any>): Resource<Unit> {
            return getResponse { notificationDataSource.notifyMeWhenAvaialble(hashMap) }
        }
    }
}
