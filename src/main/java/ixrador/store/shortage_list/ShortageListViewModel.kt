/*
 * Drives the shortage list screen. It exposes a cached, paged list of shortages with date headers,
 * a debounced product prediction search, the total count, the selection mode and one-off events.
 * Each action (save, delete, edit, add to cart) runs on dispatchers.io and wraps its use case call
 * in emitLoading(true/false). On success it emits a ShortageEvent, and on Resource.Error or a
 * thrown exception it calls sendError. saveShortage reads the mutable shortageState, so the screen
 * must fill it before calling.
 */
package ixrador.store.shortage_list

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import ixrador.store.common.domain.repository.CatalogRepository
import ixrador.store.common.general.Resource
import ixrador.store.common.model.ShopperRequest
import ixrador.store.common.model.common.PaginationData
import ixrador.store.common.model.product.Product
import ixrador.store.common.presentation.DateHelper
import ixrador.store.common.presentation.base.BaseViewModel
import ixrador.store.shortage_list.domain.AddShortageToCartUseCase
import ixrador.store.shortage_list.domain.DeleteShortageUseCase
import ixrador.store.shortage_list.domain.EditShortagesUseCase
import ixrador.store.shortage_list.domain.LoadPagedShortageListUseCase
import ixrador.store.shortage_list.domain.PostShortageUseCase
import ixrador.store.shortage_list.model.Shortage
import ixrador.store.shortage_list.model.ShortageEvent
import ixrador.store.shortage_list.model.ShortageState
import ixrador.store.shortage_list.model.ShortageType
import ixrador.store.shortage_list.view_holder.ShortageSelectionMode
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ShortageListViewModel(
    private val catalogRepository: CatalogRepository,
    private val postShortageUseCase: PostShortageUseCase,
    loadPagedShortageListUseCase: LoadPagedShortageListUseCase,
    private val deleteShortageUseCase: DeleteShortageUseCase,
    private val editShortagesUseCase: EditShortagesUseCase,
    private val addShortageToCartUseCase: AddShortageToCartUseCase,
) : BaseViewModel() {

    /**
     * Holds the latest prediction coroutine, so each new loadPredictions call cancels the previous
     * one.
     */
    private var job: Job? = null

    /**
     * Plain mutable form input that the screen fills in and saveShortage reads. Changing it
     * notifies no one.
     */
    var shortageState = ShortageState()

    /**
     * Has no replay and no buffer, so results emitted while nothing is collecting are dropped.
     */
    private val _predictionState = MutableSharedFlow<PaginationData<Product>>()
    val predictionState: SharedFlow<PaginationData<Product>> = _predictionState

    /**
     * With replay = 1, a late collector still gets the most recent count. The extra buffer with
     * DROP_OLDEST means the count callback's emit never suspends; slow collectors skip older
     * counts.
     */
    private val _totalCount = MutableSharedFlow<Int>(replay = 1, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val totalCount: SharedFlow<Int> = _totalCount

    /**
     * Null means no selection mode is active.
     */
    private val _selectionMode = MutableStateFlow<ShortageSelectionMode?>(null)
    val selectionMode: StateFlow<ShortageSelectionMode?> = _selectionMode

    /**
     * Has no replay, like the prediction flow, so events emitted while the screen is not
     * collecting are lost.
     */
    private val _shortageEventState = MutableSharedFlow<ShortageEvent>()
    val shortageEventState: SharedFlow<ShortageEvent> = _shortageEventState

    /**
     * Each loaded Shortage becomes a Body holding the shortage and a copy of it. Headers are then
     * placed between items. cachedIn keeps the loaded pages for the ViewModel's lifetime and
     * shares them across collectors.
     */
    val shortageListState: Flow<PagingData<ShortageType>> = loadPagedShortageListUseCase.load(
        totalCountCallback = { count -> _totalCount.emit(count) },
        onLoadCallback = { isLoading -> emitLoading(isLoading) }
    )
        .map { pagingData -> pagingData.map { shortage -> ShortageType.Body(shortage, shortage.copy()) } }
        .map { pagingData ->
            pagingData.insertSeparators { before, after ->
                val afterDate = after?.shortage?.creationDate
                // before is null at the top of the list, and after is null at the bottom.
                val beforeDate = before?.shortage?.creationDate
                if (beforeDate != null) {
                    // A header is inserted only when DateHelper's isLessThan reports the next
                    // item's date as less than the previous one. At the end of the list afterDate
                    // is null, so no header is added.
                    if (with(DateHelper) { afterDate.isLessThan(beforeDate) } && afterDate != null) ShortageType.Header(afterDate) else null
                } else {
                    // The first item always gets a header with its own date. An empty list (both
                    // sides null) gets none.
                    afterDate?.let { ShortageType.Header(it) }
                }
            }
        }
        .cachedIn(viewModelScope)

    fun loadPredictions(predictionRequest: ShopperRequest) {
        job?.cancel()
        job = viewModelScope.launch(dispatchers.io) {
            try {
                // Waits one second before the request. A call that arrives during the wait cancels
                // this job, so only the last of several rapid calls reaches the repository.
                delay(1000)
                // A Success whose data is null ends the coroutine without emitting anything.
                when (val catalog = catalogRepository.getShopperItems(predictionRequest)
                ) {
                    is Resource.Error -> sendError(catalog)
                    is Resource.Success -> _predictionState.emit(catalog.data ?: return@launch)
                }
            } catch (t: Throwable) {
                sendError(t)
            }
        }
    }

    fun saveShortage() = viewModelScope.launch(dispatchers.io) {
        try {
            emitLoading(true)
            with(shortageState) {
                // Built from the current shortageState when the coroutine runs. If no product is
                // selected, itemId is null.
                val shopperResponse = Shortage(
                    quantity = searchQuantity,
                    isZoneZero = isSearchExpress,
                    itemId = this.product?.id
                )
                // Success emits ShortageSaved. Error is passed to sendError.
                when (val response = postShortageUseCase.execute(shopperResponse)) {
                    is Resource.Success -> _shortageEventState.emit(ShortageEvent.ShortageSaved)
                    is Resource.Error -> {
                        sendError(response)
                    }
                }
            }
            // Loading is cleared after both the success and the error branch. The catch block
            // clears it again when an exception skips this line.
            emitLoading(false)
        } catch (t: Throwable) {
            emitLoading(false)
            sendError(t)
        }
    }

    /**
     * The value is stored in a StateFlow, so emitting a value equal to the current one does not
     * notify collectors.
     */
    fun postSelectionMode(selectionMode: ShortageSelectionMode?) = viewModelScope.launch(dispatchers.io) {
        _selectionMode.emit(selectionMode)
    }

    fun deleteItems(shortages: Collection<ShortageType>) = viewModelScope.launch(dispatchers.io) {
        try {
            emitLoading(true)
            // ShortageDeleted carries the size of the collection that was submitted, not a count
            // returned by the use case.
            when (val response =
                deleteShortageUseCase.execute(shortages)) {
                is Resource.Error -> sendError(response)
                is Resource.Success -> _shortageEventState.emit(ShortageEvent.ShortageDeleted(shortages.size))
            }
            emitLoading(false)
        } catch (t: Throwable) {
            emitLoading(false)
            sendError(t)
        }
    }

    fun editItems(editedItems: Collection<Shortage>) = viewModelScope.launch(dispatchers.io) {
        try {
            emitLoading(true)
            // The collection is copied into a List because the use case takes a List.
            when (val response =
                editShortagesUseCase.execute(editedItems.toList())) {
                is Resource.Error -> sendError(response)
                is Resource.Success -> _shortageEventState.emit(ShortageEvent.ShortageEdited)
            }
            emitLoading(false)
        } catch (t: Throwable) {
            emitLoading(false)
            sendError(t)
        }
    }

    fun addShortageToCart(selectedShortages: List<Shortage>) = viewModelScope.launch(dispatchers.io) {
        try {
            emitLoading(true)
            when (val response = addShortageToCartUseCase.execute(selectedShortages)
            ) {
                is Resource.Error -> sendError(response)
                is Resource.Success -> response.data?.let {
                    // A Success with null data emits no event, but loading is still cleared
                    // afterwards.
                    _shortageEventState.emit(ShortageEvent.ShortageAddedToCart(it))
                }
            }
            emitLoading(false)
        } catch (t: Throwable) {
            emitLoading(false)
            sendError(t)
        }
    }
}
