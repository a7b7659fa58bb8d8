/*
 * Keeps the list of files attached to an order request and submits their codes. Each add, remove
 * or reload runs on the IO dispatcher, copies the current list, changes the copy and emits it,
 * with the loading flag raised around the work. Files are read from URIs by a use case that is
 * built on first use with a byte size limit. Submission sends only files that have a code; success
 * is signalled through a shared flow and errors through the base class.
 */
package ixrador.store.upload_order.upload_order_request

import android.net.Uri
import androidx.lifecycle.viewModelScope
import ixrador.store.common.SessionManager
import ixrador.store.common.general.Resource
import ixrador.store.common.presentation.base.BaseViewModel
import ixrador.store.common.model.upload.FileUpload
import ixrador.store.upload_order.data.model.FileCodes
import ixrador.store.upload_order.domain.GetFileFromUriUseCase
import ixrador.store.upload_order.domain.PostOrderRequestsUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

class UploadOrderRequestViewModel(
    private val sessionManager: SessionManager,
    private val postOrderRequestsUseCase: PostOrderRequestsUseCase
) : BaseViewModel() {

    // Maximum file size in bytes, taken from the configuration in megabytes (3 MB by default)
    private val getFileFromUriUseCase: GetFileFromUriUseCase by KoinJavaComponent.inject(
        GetFileFromUriUseCase::class.java,
        null
    ) {
        // The limit is read from the configuration when the use case is first resolved, e.g. a
        // setting of 5 gives 5 * 1024 * 1024 = 5,242,880 bytes.
        parametersOf(
            (sessionManager.getConfiguration()?.maxOrderRequestFileSize ?: 3) * 1024 * 1024L
        )
    }

    /**
     * With no replay or buffer, a submission event emitted while nothing collects is lost.
     */
    private val _orderSubmitted = MutableSharedFlow<Unit>()
    val orderSubmitted: SharedFlow<Unit> = _orderSubmitted

    private val _filesState = MutableStateFlow<List<FileUpload>>(listOf())
    val filesState: StateFlow<List<FileUpload>> = _filesState

    fun fileLoaded(fileUri: Uri): Job {
        return viewModelScope.launch(context = dispatchers.io) {
            emitLoading(true)
            val resource = getFileFromUriUseCase.getFileFromUri(fileUri)
            // When loading yields no data, the list is left unchanged and no error is sent from
            // here.
            resource.data?.let {
                // A new list is emitted because a state flow ignores a value equal to the current
                // one.
                val currentList = _filesState.value.toMutableList()
                currentList.add(it)
                _filesState.emit(currentList)
            }
            emitLoading(false)
        }
    }

    fun fileRemoved(fileUpload: FileUpload): Job {
        return viewModelScope.launch(context = dispatchers.io) {
            emitLoading(true)
            val currentList = _filesState.value.toMutableList()
            // Removes only the first equal entry; if none matches, the emitted list equals the old
            // one and collectors are not notified.
            currentList.remove(fileUpload)
            _filesState.emit(currentList)

            emitLoading(false)
        }
    }

    fun reloadFile(fileUpload: FileUpload): Job {
        return viewModelScope.launch(context = dispatchers.io) {
            emitLoading(true)
            val currentList = _filesState.value.toMutableList()
            currentList.remove(fileUpload)
            val resource = getFileFromUriUseCase.getFileFromUri(fileUpload.uri ?: Uri.EMPTY)
            // The removal is published only together with a successful reload, and the reloaded
            // file moves to the end of the list.
            resource.data?.let {
                currentList.add(it)
                _filesState.emit(currentList)
            }
            emitLoading(false)
        }
    }

    fun submitOrderRequest(): Job {
        return viewModelScope.launch(context = dispatchers.io) {
            try {
                emitLoading(true)
                val codes =
                    _filesState.value.filter { it.code != null }.map { it.code ?: "" }
                when (val resource = postOrderRequestsUseCase.execute(FileCodes(codes))) {
                    is Resource.Error -> sendError(resource)
                    is Resource.Success -> {
                        _orderSubmitted.emit(Unit)
                    }
                }
                emitLoading(false)
            } catch (throwable: Throwable) {
                // Clears loading here too, since an exception skips the clear inside the try
                // block.
                emitLoading(false)
                sendError(throwable)
            }
        }
    }
}
