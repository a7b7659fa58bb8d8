/*
 * Drives an order history screen: it exposes a cached paged stream of orders with its total count,
 * and runs one-shot actions to reorder, cancel an order, load the credit balance and change an
 * order's payment method. Each action launches a coroutine on dispatchers.io and wraps one
 * use-case call in emitLoading(true) and emitLoading(false). It maps the Resource result either to
 * sendError or to an event on orderHistoryEvents, while reorder publishes order notes on
 * cartChangesFlow.
 */
package ixrador.store.orders.history

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import ixrador.store.cart.domain.SyncCartItemWithDelayUseCase
import ixrador.store.common.SessionManager
import ixrador.store.common.general.Resource
import ixrador.store.common.model.aggregate.Payment
import ixrador.store.common.model.ordering.GetOrdersRequest
import ixrador.store.common.model.ordering.details.Orders
import ixrador.store.common.presentation.base.BaseViewModel
import ixrador.store.domain.ChangePaymentMethodUseCase
import ixrador.store.domain.LoadCreditBalanceUseCase
import ixrador.store.domain.LoadItemsForReorderingUseCase
import ixrador.store.orders.domain.CancelOrderUseCase
import ixrador.store.orders.domain.LoadPagedOrdersUseCase
import java.util.HashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import timber.log.Timber

class OrderHistoryViewModel(
    loadPagedOrdersUseCase: LoadPagedOrdersUseCase,
    private val loadItemsForReordering: LoadItemsForReorderingUseCase,
    private val sessionManager: SessionManager,
    private val cancelOrderUseCase: CancelOrderUseCase,
    private val changePaymentMethodUseCase: ChangePaymentMethodUseCase,
    private val loadCreditBalanceUseCase: LoadCreditBalanceUseCase,
    private val syncCartItemWithDelayUseCase: SyncCartItemWithDelayUseCase,
) : BaseViewModel() {

    /**
     * Built once at construction, the callbacks forward the total count into _totalCount and the
     * loading flag into emitLoading. catch only sees errors raised upstream of it. cachedIn keeps
     * loaded pages in viewModelScope, so a screen that collects again gets the cached pages
     * instead of a fresh load.
     */
    val ordersState: Flow<PagingData<Orders>> = loadPagedOrdersUseCase.load(
        request = GetOrdersRequest(),
        totalCountCallback = {
            _totalCount.emit(it)
        },
        onLoadCallback = {
            emitLoading(it)
        },
    )
        .catch { e -> sendError(e) }
        .cachedIn(viewModelScope)

    /**
     * Stays 0 until the first totalCountCallback reports a count.
     */
    private val _totalCount = MutableStateFlow(0)
    val totalCount: StateFlow<Int> = _totalCount


    /**
     * There is no replay or buffer, so notes emitted while nothing collects are dropped. A null
     * value means the reorder went through without notes.
     */
    private val _cartChangesFlow = MutableSharedFlow<List<String>?>()
    val cartChangesFlow: SharedFlow<List<String>?> = _cartChangesFlow

    /**
     * The same no-replay rule applies here, so each event reaches only the collectors that are
     * active when it is emitted.
     */
    private val _orderHistoryEvents = MutableSharedFlow<OrderHistoryEvent>()
    val orderHistoryEvents: SharedFlow<OrderHistoryEvent> = _orderHistoryEvents


    /**
     * Loading is switched off on both the normal path and the thrown path. A Success with null
     * data emits nothing.
     */
    fun reorder(orderId: Int) = viewModelScope.launch(dispatchers.io) {
        try {
            emitLoading(true)
            val response = loadItemsForReordering.load(orderId)
            when (response) {
                is Resource.Error -> sendError(response)
                is Resource.Success -> {
                    // This runs before the data is checked, so the cart sync starts even when
                    // nothing can be reordered.
                    initDelayedCartSync()
                    val data = response.data
                    if (data != null) {
                        val carBundles = data.cartBundles.bundleLines
                        val cartItems = data.cartItems.itemLines
                        // Reorder is reported unavailable only when both line lists are null or
                        // empty. For example, zero bundles and two items still go to the notes
                        // branch.
                        if (carBundles.isNullOrEmpty() && cartItems.isNullOrEmpty()) {
                            _orderHistoryEvents.emit(OrderHistoryEvent.ReorderUnavailable)
                        } else {
                            _cartChangesFlow.emit(data.notes)
                        }
                    }
                }
            }
            emitLoading(false)
        } catch (e: Throwable) {
            emitLoading(false)
            sendError(e)
        }

    }

    /**
     * Guests skip the sync. A failure is logged and reported but does not stop the reorder that
     * called it.
     */
    private suspend fun initDelayedCartSync() {
        if (!sessionManager.isLoggedIn()) return
        runCatching { syncCartItemWithDelayUseCase.execute() }
            .onFailure {
                Timber.e(it)
                sendError(it)

            }


    }


    /**
     * The reasons map goes to the use case unchanged, and only a Success emits OrderIsCancelled.
     */
    fun cancelOrder(orderId: Int, hashMapReasons: HashMap<String, Any>) =
        viewModelScope.launch(dispatchers.io) {

            try {
                emitLoading(true)
                val response = cancelOrderUseCase.execute(
                    orderId, hashMapReasons
                )
                when (response) {
                    is Resource.Error -> sendError(response)
                    is Resource.Success -> _orderHistoryEvents.emit(OrderHistoryEvent.OrderIsCancelled)
                }
                emitLoading(false)
            } catch (e: Throwable) {
                emitLoading(false)
                sendError(e)
            }

        }

    /**
     * totalDue and orderId are not passed to the balance call; they travel in the event. So
     * loadBalance(50.0, 7) yields DigitalWalletBalanceLoaded(balance, 50.0, 7).
     */
    fun loadBalance(totalDue: Double, orderId: Int) = viewModelScope.launch(dispatchers.io) {

        try {
            emitLoading(true)
            val response = loadCreditBalanceUseCase.load()

            when (response) {
                is Resource.Error -> sendError(response)
                is Resource.Success -> {
                    val data = response.data
                    if (data != null) {
                        _orderHistoryEvents.emit(OrderHistoryEvent.DigitalWalletBalanceLoaded(data, totalDue, orderId))
                    }

                }
            }
            emitLoading(false)
        } catch (e: Throwable) {
            emitLoading(false)
            sendError(e)
        }

    }

    /**
     * Like the other actions, it returns the launched Job. A Success with null data emits no
     * PaymentMethodChanged event.
     */
    fun changePaymentMethod(id: Int, payment: List<Payment>): Job {
        return viewModelScope.launch(dispatchers.io) {

            try {
                emitLoading(true)
                val response = changePaymentMethodUseCase.execute(
                    id, payment
                )
                when (response) {
                    is Resource.Error -> sendError(response)
                    is Resource.Success -> {
                        val data = response.data
                        if (data != null) {
                            _orderHistoryEvents.emit(OrderHistoryEvent.PaymentMethodChanged(data))
                        }
                    }
                }
                emitLoading(false)
            } catch (e: Throwable) {
                emitLoading(false)
                sendError(e)
            }
        }
    }

}
