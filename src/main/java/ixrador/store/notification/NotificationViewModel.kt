/*
 * Loads notification pages on the IO dispatcher and hands each page out through notificationList.
 * The observer resets that value to null after use, so each page is handled once. Repository
 * errors and thrown exceptions both go to sendError.
 */
package ixrador.store.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ixrador.store.common.data.model.notification.NotificationResponse
import ixrador.store.common.data.repo.NotificationRepo
import ixrador.store.common.extension.resetLiveData
import ixrador.store.common.general.Resource
import ixrador.store.common.presentation.base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NotificationViewModel(
    private val notificationRepo: NotificationRepo
) : BaseViewModel() {

    /** The last page of notifications loaded, null once handled */
    private val _notificationList = MutableLiveData<List<NotificationResponse>?>(null)
    val notificationList: LiveData<List<NotificationResponse>?> = _notificationList

    /** Fetch a page of the shopper's notifications */
    fun loadNotifications(pageNumber: Int): Job = viewModelScope.launch(dispatchers.io) {
        // The loader is turned on before the request and turned off on both the normal path and
        // the error path.
        setLoaderStatus(true)
        try {
            when (val res = notificationRepo.getNotificationList(pageNumber)) {
                is Resource.Error -> sendError(res)
                is Resource.Success -> res.data?.let { _notificationList.postValue(it) }
            }
            setLoaderStatus(false)
        } catch (t: Throwable) {
            sendError(t)
            setLoaderStatus(false)
        }
    }

    fun resetNotifications() {
        _notificationList.resetLiveData(null)
    }
}
