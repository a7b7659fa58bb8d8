/*
 * Drives an order details screen: it loads an order into a nullable state flow, cancels or
 * reorders the order, and tracks the selected shipment. Each action launches a coroutine on the
 * base class's IO dispatcher and wraps its work in emitLoading true and false. A Resource.Error or
 * a thrown exception goes to sendError. Results reach the UI through flows: orderDetailsState
 * holds the loaded order, and orderDetailsEvent carries one-off outcomes. cartChangesFlow carries
 * reorder notes.
 */
package ixrador.store.orders.details

import androidx.lifecycle.viewModelScope
import ixrador.store.cart.domain.SyncCartItemWithDelayUseCase
import ixrador.store.common.SessionManager
import ixrador.store.common.general.Resource
import ixrador.store.common.presentation.base.BaseViewModel
import ixrador.store.domain.LoadItemsForReorderingUseCase
import ixrador.store.orders.details.model.OrderDetailsEvent
import ixrador.store.orders.domain.CancelOrderUseCase
import ixrador.store.orders.domain.GetOrderDetailsUseCase
import ixrador.store.common.model.ordering.details.OrderDetails
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class OrderDetailsViewModel(
    private val getOrderDetailsUseCase: GetOrderDetailsUseCase,
    private val loadItemsForReordering: LoadItemsForReorderingUseCase,
    private val sessionManager: SessionManager,
    private val syncCartItemWithDelayUseCase: SyncCartItemWithDelayUseCase,
    private val cancelOrderUseCase: CancelOrderUseCase
) : BaseViewModel() {

    /**
     * Null means no order is loaded yet, or restOrderDetails has cleared it.
     */
    private val _orderDetailsState = MutableStateFlow<OrderDetails?>(value = null)

    val orderDetailsState: MutableStateFlow<OrderDetails?> = _orderDetailsState

    /**
     * With no replay, a value emitted while nothing collects is dropped, so the screen must be
     * collecting before reorder runs.
     */
    private val _cartChangesFlow = MutableSharedFlow<List<String>?>()

    val cartChangesFlow: SharedFlow<List<String>?> = _cartChangesFlow

    private val _orderDetailsEvent = MutableSharedFlow<OrderDetailsEvent>()

    val orderDetailsEvent: SharedFlow<OrderDetailsEvent> = _orderDetailsEvent

    /**
     * Zero is the selection until setSelectedShipment is called.
     */
    private val _orderSelectedShipmentId = MutableStateFlow(value = 0)
    val orderSelectedShipmentId: StateFlow<Int> = _orderSelectedShipmentId.asStateFlow()

    fun getOrderDetails(orderId: Int) = viewModelScope.launch(dispatchers.io) {
        emitLoading(loading = true)
        try {
            getOrderDetailsUseCase.getOrderDetails(orderId).let { orderDetailResource ->
                when (orderDetailResource) {
                    is Resource.Error -> sendError(orderDetailResource)
                    is Resource.Success -> {
                        _orderDetailsState.emit(value = orderDetailResource.data)
                    }
                }
            }
            // Loading is turned off after the when, so on Error sendError runs while loading is
            // still shown.
            emitLoading(loading = false)
        } catch (throwable: Throwable) {
            // Reached when the use case throws, which skips the loading reset above, so it is
            // repeated here.
            sendError(throwable)
            Timber.e(throwable)
            emitLoading(loading = false)
        }
    }

    fun cancelOrder(orderId: Int, hashMapReasons: HashMap<String, Any>) = viewModelScope.launch(
        dispatchers.io
    ) {
        try {
            emitLoading(loading = true)
            val resource = cancelOrderUseCase.execute(orderId, hashMapReasons)
            when (resource) {
                is Resource.Error -> {
                    sendError(resource)
                }
                is Resource.Success -> {
                    // Success carries no order data here, so the screen learns of the cancellation
                    // only through this event.
                    _orderDetailsEvent.emit(OrderDetailsEvent.OrderIsCancelled)
                }
            }
            emitLoading(loading = false)
        } catch (throwable: Throwable) {
            emitLoading(loading = false)
            sendError(throwable)
        }
    }

    fun reorder(orderId: Int) = viewModelScope.launch(dispatchers.io) {
        try {
            emitLoading(loading = true)
            when (val reorderItemsResource = loadItemsForReordering.load(orderId = orderId)) {
                is Resource.Error -> sendError(reorderItemsResource)
                is Resource.Success -> {
                    // The sync starts before the items are checked, so it also runs when the
                    // reorder ends as ReorderUnavailable. initDelayedCartSync catches its own
                    // failures, so the reorder still goes on.
                    initDelayedCartSync()
                    // If Success holds null data, no event or notes are emitted.
                    reorderItemsResource.data?.let { reorderItems ->
                        if (reorderItems.cartBundles.bundleLines.isNullOrEmpty() &&
                            reorderItems.cartItems.itemLines.isNullOrEmpty()) {
                            // Chosen only when both the bundle lines and the item lines are null
                            // or empty, for example zero bundles and zero items.
                            _orderDetailsEvent.emit(OrderDetailsEvent.ReorderUnavailable)
                        } else {
                            // The notes may be null, and they are emitted as they are.
                            _cartChangesFlow.emit(reorderItems.notes)
                        }
                    }
                }
            }
            emitLoading(loading = false)
        } catch (throwable: Throwable) {
            emitLoading(loading = false)
            sendError(throwable)
        }
    }

    private suspend fun initDelayedCartSync() {
        // Sessions that are not logged in skip the cart sync.
        if (!sessionManager.isLoggedIn()) return
        try {
            syncCartItemWithDelayUseCase.execute()
        } catch (throwable: Throwable) {
            Timber.e(throwable)
            sendError(throwable)
        }
    }

    fun setSelectedShipment(shipmentId: Int) {
        viewModelScope.launch(dispatchers.io) {
            // StateFlow ignores a value equal to the current one, so selecting the same id again
            // does not notify collectors.
            _orderSelectedShipmentId.value = shipmentId
        }
    }

    fun restOrderDetails() {
        viewModelScope.launch(dispatchers.io) {
            // Collectors see null, and the next getOrderDetails call fills the state again.
            _orderDetailsState.emit(value = null)
        }
    }

}
