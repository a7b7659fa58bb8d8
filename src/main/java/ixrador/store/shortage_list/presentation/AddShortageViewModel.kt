/*
 * Posts a new shortage on the IO dispatcher and reports the outcome. A success emits a one-shot
 * event on shortageAdded, while an error result or a thrown exception goes to the base class error
 * handling. The loading flag is raised before the call and lowered on both paths.
 */
package ixrador.store.shortage_list.presentation

import androidx.lifecycle.viewModelScope
import ixrador.store.common.general.Resource
import ixrador.store.common.presentation.base.BaseViewModel
import ixrador.store.shortage_list.domain.PostShortageUseCase
import ixrador.store.shortage_list.model.Shortage
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class AddShortageViewModel(
    private val postShortageUseCase: PostShortageUseCase
) : BaseViewModel() {

    /**
     * With no replay and no buffer, a Unit emitted while nothing is collecting is dropped, so the
     * screen must already be collecting when the post finishes.
     */
    private val _shortageAdded = MutableSharedFlow<Unit>()
    val shortageAdded: SharedFlow<Unit> = _shortageAdded
    var itemCount: Int = 1


    /**
     * Returns the launched Job so the caller can wait on it or cancel it.
     */
    fun addShortage(shortage: Shortage): Job = viewModelScope.launch(dispatchers.io) {
        runCatching {
            emitLoading(true)
            when (val response = postShortageUseCase.execute(shortage)) {
                is Resource.Error -> sendError(response)
                is Resource.Success -> _shortageAdded.emit(Unit)
            }
            emitLoading(false)
        }.onFailure {
            // The loading flag is lowered here too, because an exception skips the
            // emitLoading(false) inside the block.
            emitLoading(false)
            sendError(it)
        }
    }

}
