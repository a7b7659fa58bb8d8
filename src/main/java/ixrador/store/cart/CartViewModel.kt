/*
 * Holds the state behind a cart view. It merges the locally stored cart items and bundles into one
 * list for the UI, and keeps the order summary, promotion, credit balance and validation messages
 * in flows. Each cart edit is written through CartRepository first and then passed to
 * initDelayedCartSync, which does nothing for guests. Guests get an order summary computed locally
 * from the list and the promotion segments. Logged-in shoppers get theirs from forceSyncCartItems,
 * which puts the cart to the server. validateCart sends the stored lines to the server and then
 * either emits pass events or stores messages, inactive and insufficient items, and replaceable
 * items.
 */
package ixrador.store.cart

import android.util.Log
import androidx.lifecycle.viewModelScope
import ixrador.store.cart.data.CartRepository
import ixrador.store.cart.data.local.item_message.ItemMessagesEntity
import ixrador.store.cart.data.local.replaceable_item.ReplaceableItemsDataSource
import ixrador.store.cart.data.model.CartItem
import ixrador.store.cart.data.model.OrderSummary
import ixrador.store.cart.domain.CalculateOrderSummaryUseCase
import ixrador.store.cart.domain.GetSupplierItemsReplacements
import ixrador.store.cart.domain.SyncCartItemWithDelayUseCase
import ixrador.store.cart.domain.SyncCartUseCase
import ixrador.store.checkout.model.CreditBalance
import ixrador.store.common.SessionManager
import ixrador.store.common.general.Resource
import ixrador.store.common.getListOfMessages
import ixrador.store.common.model.aggregate.OrderBundleLine
import ixrador.store.common.model.aggregate.OrderItemLineInactiveItem
import ixrador.store.common.model.aggregate.OrderItemLineInsufficientItem
import ixrador.store.common.model.aggregate.OrderResponse
import ixrador.store.common.model.aggregate.ReplaceableItem
import ixrador.store.common.model.aggregate.ValidateOrderRequest
import ixrador.store.common.model.bundle.BundleItem
import ixrador.store.common.model.catalog.SupplierItemsReplacement
import ixrador.store.common.model.ordering.ItemMessage
import ixrador.store.common.model.ordering.Promotion
import ixrador.store.common.model.ordering.PromotionSegment
import ixrador.store.common.model.product.Product
import ixrador.store.common.model.product_details.Offer
import ixrador.store.common.presentation.base.BaseViewModel
import ixrador.store.common.send
import ixrador.store.domain.ValidateOrderTotalPriceUseCase
import ixrador.store.domain.LoadCreditBalanceUseCase
import ixrador.store.domain.ValidateOrderUseCase
import ixrador.store.domain.cartItemsToShortItemLines
import ixrador.store.domain.model.OrderValidation
import ixrador.store.domain.ordering.LoadRoundOrderAmountUseCase
import ixrador.store.orders.domain.GetMyPromotionUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import org.koin.java.KoinJavaComponent
import timber.log.Timber

/**
 * Most collaborators come through the constructor; the repository, session manager and
 * replaceable-items source are internal, so other code in the module can reach them.
 */
class CartViewModel(
    private val getPromotionUseCase: GetMyPromotionUseCase,
    internal val cartRepository: CartRepository,
    private val calculateOrderSummaryUseCase: CalculateOrderSummaryUseCase,
    private val validateOrderUseCase: ValidateOrderUseCase,
    private val syncCartUseCase: SyncCartUseCase,
    internal val sessionManager: SessionManager,
    private val validateOrderTotalPriceUseCase: ValidateOrderTotalPriceUseCase,
    private val loadRoundOrderAmountUseCase: LoadRoundOrderAmountUseCase,
    internal val replaceableItemsDataSource: ReplaceableItemsDataSource,
    private val getSupplierItemsReplacements: GetSupplierItemsReplacements
) : BaseViewModel() {

    /**
     * KoinJavaComponent.inject returns a Lazy, so this use case is resolved on first access, not
     * when the view model is built; a missing definition fails only at that first read.
     */
    private val syncCartItemWithDelayUseCase: SyncCartItemWithDelayUseCase by KoinJavaComponent.inject(SyncCartItemWithDelayUseCase::class.java)

    /**
     * Resolved lazily in the same way; loadBalanceFromApi is its only reader here.
     */
    private val loadCreditBalanceUseCase: LoadCreditBalanceUseCase by KoinJavaComponent.inject(LoadCreditBalanceUseCase::class.java)

    /**
     * Stays null until loadBalanceFromApi succeeds, so a guest always keeps null.
     */
    private val _creditBalance = MutableStateFlow<CreditBalance?>(null)
    val creditBalance: StateFlow<CreditBalance?> = _creditBalance

    /**
     * Null means not loaded or cleared; loadPromotionsIfNeeded treats null as the cue to fetch for
     * a logged-in shopper and non-null as the cue to clear for a guest.
     */
    private var _promotionState = MutableStateFlow<Promotion?>(null)
    val promotionState: StateFlow<Promotion?> = _promotionState

    /**
     * There is no replay and no buffer, so a pass event emitted while nothing collects is lost,
     * and emit suspends until every current subscriber has taken it.
     */
    private val _onCartValidationPassed = MutableSharedFlow<OrderSummary>()
    val onCartValidationPassed: SharedFlow<OrderSummary> = _onCartValidationPassed

    /**
     * Emitted only by loadSupplierItemsReplacements, and only when the use case succeeds with
     * non-null data.
     */
    private val _supplierReplacements = MutableSharedFlow<List<SupplierItemsReplacement>>()
    val supplierReplacements: SharedFlow<List<SupplierItemsReplacement>> = _supplierReplacements

    /**
     * Holds the messages stored by addItemsMessages, read back from the repository. Lazily starts
     * the upstream at the first collector and keeps it for the life of viewModelScope; it shows an
     * empty list until the first value.
     */
    val onCartValidationFailed = cartRepository.getAllItemsMessages().stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * Carries the server response when validateCart passes; it is emitted just before
     * onCartValidationPassed.
     */
    private val _orderShipmentsValidate = MutableSharedFlow<OrderResponse>()
    val orderShipmentsValidate: SharedFlow<OrderResponse> = _orderShipmentsValidate

    /**
     * combineCartState merges items and bundles whenever either local flow changes, and
     * CartListFlow wraps the result. A logged-in shopper whose promotion call is not yet recorded
     * gets a promotion load on each new list; a guest gets a locally computed summary. Because of
     * Lazily, none of this runs until something collects cartState.
     */
    val cartState: StateFlow<List<CartListItem>> = CartListFlow(cartRepository.getLocalCartItemsFlow().combine(cartRepository.getLocalBundlesFlow(), ::combineCartState), this).onEach {cartItemsState ->
            if (sessionManager.isLoggedIn && promotionCalled.value == null) {
                Log.v("promotion_loaded", _promotionState.value.toString())
                loadMyPromotion()
            }
            if (!sessionManager.isLoggedIn) {
                // promotionState is read when the list arrives, so a promotion that lands later is
                // not reflected until the cart changes again.
                updateOrderSummary(cartItemsState, promotionState.value?.segments)
            }
        }.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * Written by updateOrderSummary for guests and by forceSyncCartItems for logged-in shoppers.
     */
    internal var _orderSummary = MutableStateFlow<OrderSummary?>(null)
    val orderSummary: StateFlow<OrderSummary?> = _orderSummary
    /**
     * A failed validateCart fills this and a passed one empties it. checkIsActiveItem reads it
     * while messages are stored, so it must be set before addItemsMessages runs.
     */
    private var inactiveItems = listOf<OrderItemLineInactiveItem>()
    /**
     * Replaced and cleared at the same points as inactiveItems.
     */
    private var insufficientItems = listOf<OrderItemLineInsufficientItem>()

    /**
     * Null until the first sync or the first explicit set. forceSyncCartItems sets it to true
     * before the request and to false afterwards.
     */
    internal var _isOrderSummaryLoadInProgress = MutableStateFlow<Boolean?>(null)
    val isOrderSummaryLoadInProgress: MutableStateFlow<Boolean?> = _isOrderSummaryLoadInProgress

    /**
     * Read once at construction, so checkOrderSummaryLoadInterval does not see later configuration
     * changes; initDelayedCartSync reads the configuration again on every call.
     */
    private val cartSyncInterval = sessionManager.getConfiguration()
        ?.cartSynchronizationIntervalForCartUpdates

    /** The delay before a cart change is synced, in seconds; null when none is configured. */
    internal fun checkOrderSummaryLoadInterval(): Int? = cartSyncInterval
    /**
     * cancelSyncJob cancels whatever job is stored here; when it is null, the safe call does
     * nothing.
     */
    internal var syncCartItemsJob: Job? = null
    /**
     * This scope runs on the io dispatcher and has its own job with no parent, so work launched in
     * it is not cancelled when viewModelScope is.
     */
    internal var coroutineScope: CoroutineScope = CoroutineScope(dispatchers.io)
    /**
     * Keeps the last result computed by checkIsFulFilledByIxrador.
     */
    internal var isFulfilledByIxrador: Boolean = false

    /**
     * Brings promotionState in line with the session. A logged-in shopper without a promotion gets
     * a fetch, and a guest who still holds one gets it cleared; in every other case nothing
     * happens, so repeated calls do not refetch.
     */
    fun loadPromotionsIfNeeded() {
        if (sessionManager.isLoggedIn) {
            if (promotionState.value == null) {
                loadMyPromotion()
            }
        } else {
            if (promotionState.value != null) {
                clearPromotions()
            }
        }
    }

    /**
     * Emits on viewModelScope, so non-suspending code can call it; like any StateFlow, it ignores
     * a value equal to the current one.
     */
    fun setOrderSummaryLoadInProgress(state: Boolean?) = viewModelScope.launch { _isOrderSummaryLoadInProgress.emit(state) }

    /**
     * Loads every locally stored replaceable item, asks for supplier replacements for them and
     * publishes the result. An error result is shown to the user, and loading is switched off on
     * both the normal path and the catch path.
     */
    fun loadSupplierItemsReplacements() = viewModelScope.launch(dispatchers.io) {
        try {
            emitLoading(true)
            val replaceableItems = replaceableItemsDataSource.getAllReplaceableItems()
            when (val result = getSupplierItemsReplacements.load(replaceableItems)) {
                is Resource.Error -> sendError(result)
                is Resource.Success -> result.data?.let { _supplierReplacements.emit(it) }
            }
            emitLoading(false)
        } catch (t: Throwable) {
            sendError(t)
            emitLoading(false)
        }
    }

    /**
     * Clears the promotion and then passes null to setPromotionCall, both on the io dispatcher.
     */
    private fun clearPromotions() {
        viewModelScope.launch(dispatchers.io) {
            _promotionState.emit(null)
            setPromotionCall(null)
        }
    }

    /**
     * Delegates entirely to the use case; items defaults to null when the caller has no list to
     * pass.
     */
    fun validateTotalPrice(
        items: List<CartListItem>? = null,
        orderTotalPrice: Double,
    ): OrderValidation = validateOrderTotalPriceUseCase.validate(items, orderTotalPrice)


    /**
     * Guests are ignored. On success the promotion is emitted before setPromotionCall(true); on an
     * error result the current promotion is left unchanged.
     */
    fun loadMyPromotion() {
        if (sessionManager.isLoggedIn) {
            viewModelScope.launch(dispatchers.io) {
                try {
                    when (val promotion = getPromotionUseCase.getMyPromotion()) {
                        is Resource.Error -> sendError(promotion)
                        is Resource.Success -> {
                            _promotionState.emit(promotion.data)
                            setPromotionCall(true)
                        }
                    }
                } catch (t: Throwable) {
                    sendError(t)
                    Timber.e(t)
                }
            }
        }

    }


    /**
     * An empty list returns early, so the previous summary stays in _orderSummary. The credit
     * balance is always passed as null, so the loaded balance never enters this local summary.
     */
    private suspend fun updateOrderSummary(
        cartListItems: List<CartListItem>,
        promotionSegments: List<PromotionSegment>?,
    ) {
        if (cartListItems.isEmpty()) return
        _orderSummary.emit(
            calculateOrderSummaryUseCase.execute(
                cartListItems,
                promotionSegments,
                creditBalance = null
            )
        )
    }

    /**
     * Builds the request from the stored cart items, shortened by cartItemsToShortItemLines, and
     * from the bundles, each as its price after discount, quantity and id. Any throw is shown to
     * the user and switches loading off.
     */
    fun validateCart() = viewModelScope.launch(dispatchers.io) {
        try {
            emitLoading(true)

            val shortCartItems = cartItemsToShortItemLines(cartRepository.getLocalCartItems())
            val bundleLines = cartRepository.getLocalBundles().map {
                OrderBundleLine(
                    it.bundlePriceAfterDiscount,
                    it.quantity,
                    it.id
                )
            }
            val request = ValidateOrderRequest(shortCartItems, bundleLines)
            val model = validateOrderUseCase.validateOrder(request)

            when (model) {
                is Resource.Error -> sendError(model)
                is Resource.Success -> {
                    // The order passes only when both the item check and the bundle check report
                    // valid; comparing with == true sends a null anywhere in either chain to the
                    // failure branch.
                    if (model.data?.vaildateOrder?.isValidOrder() == true && model.data?.vaildateOrder?.getValidateBundle()?.isValidOrderBundles == true) {
                        inactiveItems = emptyList()
                        insufficientItems = emptyList()
                        // The shipment response goes out first and the pass event second; each
                        // emit suspends until its current collectors have taken it.
                        _orderShipmentsValidate.emit(model.data!!)
                        _onCartValidationPassed.emit(orderSummary.value!!)
                    } else {
                        // On failure the remote cart is reloaded and cached first. Then the
                        // inactive and insufficient lists are replaced, so checkIsActiveItem below
                        // sees the new inactive items.
                        cartRepository.loadAndCacheRemoteCart()
                        inactiveItems = model.data?.vaildateOrder?.getInactiveItems() ?: emptyList()
                        insufficientItems =
                            model.data?.vaildateOrder?.getInsufficientItems() ?: emptyList()
                        // getListOfMessages merges item and bundle messages, and a missing item
                        // list becomes an empty one.
                        addItemsMessages(
                            getListOfMessages(
                                model.data?.vaildateOrder?.getItemMessages() ?: arrayListOf(),
                                model.data?.vaildateOrder?.getValidateBundle()?.bundleMessages
                            )
                        )
                        // Runs in its own coroutine, so loading may be switched off before the
                        // replaceable items are stored.
                        addReplaceableItems(model.data?.vaildateOrder?.getReplaceableItems())
                    }
                }
            }
            emitLoading(false)
        } catch (t: Throwable) {
            sendError(t)
            emitLoading(false)
        }
    }

    /**
     * Deletes by product id, then syncs. A failure is logged and shown, and the sync is skipped.
     */
    fun deleteCartItem(cartItem: CartItem) {
        viewModelScope.launch(dispatchers.io) {
            try {
                cartRepository.deleteCartItem(cartItem.product.id)
                initDelayedCartSync()
            } catch (t: Throwable) {
                Timber.e(t)
                sendError(t)
            }
        }
    }

    /**
     * Wraps a single offer into a CartItem; the repository then adds or updates it.
     */
    fun updateCart(product: Product, offer: Offer) {
        viewModelScope.launch(dispatchers.io) {
            try {
                cartRepository.addOrUpdateCartItem(CartItem(product, listOf(offer)))
                initDelayedCartSync()
            } catch (t: Throwable) {
                Timber.e(t)
                sendError(t)
            }
        }
    }

    /**
     * Unlike the other edits, runCatching swallows failures here, so nothing is logged or shown
     * and the sync may not run.
     */
    fun updateCart(bundle: BundleItem) {
        viewModelScope.launch(dispatchers.io) {
            kotlin.runCatching {
                cartRepository.addOrUpdateBundle(bundle)
                initDelayedCartSync()
            }
        }
    }

    /**
     * Follows the same flow as deleteCartItem, but passes one offer of the product.
     */
    fun deleteOffer(productId: String, offer: Offer) {
        viewModelScope.launch(dispatchers.io) {
            try {
                cartRepository.deleteOffer(productId, offer)
                initDelayedCartSync()
            } catch (t: Throwable) {
                Timber.e(t)
                sendError(t)
            }
        }
    }

    fun deleteBundle(bundle: BundleItem) {
        viewModelScope.launch(dispatchers.io) {
            try {
                cartRepository.deleteBundle(bundle.id)
                initDelayedCartSync()
            } catch (t: Throwable) {
                Timber.e(t)
                sendError(t)
            }
        }
    }


    /**
     * Guests return at once. For a logged-in shopper the cart is put to the server and the summary
     * refreshed first, and then the remote cart is loaded and cached. forceSyncCartItems returns
     * true for any logged-in session, even after an error, so the load still runs.
     */
    suspend fun initCart() {

        if (!sessionManager.isLoggedIn) {
            return
        }
        if (forceSyncCartItems()) {
            loadCartItem()
        }
    }


    /**
     * An error result is shown through its uiText. Loading is switched off on both paths, although
     * this method never switches it on.
     */
    private fun loadCartItem() {
        viewModelScope.launch(dispatchers.io) {
            try {
                val state = cartRepository.loadAndCacheRemoteCart()
                if (state is Resource.Error) sendError(state.uiText)
                emitLoading(false)
            } catch (t: Throwable) {
                Timber.e(t)
                sendError(t)
                emitLoading(false)
            }
        }
    }

    /** After items were replaced on the server, the cart and its summary are loaded again. */
    suspend fun recalculateCart() = initCart()

    /**
     * Reloads the shopper's credit balance; a guest has none, so nothing is asked for then.
     */
    fun loadBalanceFromApi() {
        if (!sessionManager.isLoggedIn) return
        viewModelScope.launch(dispatchers.io) {
            try {
                // On an error result the previous balance stays in _creditBalance.
                when (val balance = loadCreditBalanceUseCase.load()) {
                    is Resource.Error -> sendError(balance)
                    is Resource.Success -> _creditBalance.emit(balance.data)
                }
            } catch (t: Throwable) {
                Timber.e(t)
                sendError(t)
            }
        }
    }

    fun cancelSyncJob() {
        syncCartItemsJob?.cancel()
    }

    /**
     * deleteItemsMessages launches its own coroutine, so message deletion is not awaited before
     * the cart is cleared, and its errors are handled there.
     */
    fun clearCart() = viewModelScope.launch(dispatchers.io) {
        try {
            deleteItemsMessages()
            cartRepository.clearCart()
        } catch (t: Throwable) {
            sendError(t)
        }
    }

    /**
     * Takes only the first value of the items flow, then falls back to checking the bundles. The
     * callback runs on the main dispatcher with the stored result.
     */
    fun checkIsFulFilledByIxrador(isFullfilledByIxradorInvoker: (Boolean) -> Unit): Unit {
        viewModelScope.launch(dispatchers.io) {
            isFulfilledByIxrador =
                cartRepository.getLocalCartItemsFlow().anyOfferFulfilledByIxrador().first()
            // A cart whose items are not all fulfilled still counts as fulfilled by Ixrador when it
            // holds at least one bundle.
            if(!isFulfilledByIxrador) isFulfilledByIxrador = cartRepository.getLocalBundles().isNotEmpty()
            withContext(Dispatchers.Main){
                isFullfilledByIxradorInvoker(isFulfilledByIxrador)
            }

        }
    }


    /**
     * Runs the parameterless putCartOrderSummary on the io dispatcher. Any Exception is logged and
     * shown, and the in-progress flag is reset to false.
     */
    private suspend fun putCartOrderSummary(delayTime: Int?) {

        try {
            withContext(dispatchers.io) {
                putCartOrderSummary()
            }
        } catch (ex: Exception) {
            Timber.e(ex)
            sendError(ex)
            _isOrderSummaryLoadInProgress.send(false)
        }
    }

    /**
     * Once the round amount loads, the current cart list and summary total go through
     * validateTotalPrice; the total is 0.0 when there is no summary. An error result does nothing.
     */
    fun updateRounds() {
        viewModelScope.launch(dispatchers.io) {
            try {
                when (loadRoundOrderAmountUseCase.load()) {
                    is Resource.Success -> {
                        validateTotalPrice(
                            cartState.value,
                            orderSummary.value?.totalPrice ?: 0.0
                        )
                    }

                    is Resource.Error -> {}
                }

            } catch (t: Throwable) {
                Timber.e(t)
                sendError(t)
            }
        }
    }

    /**
     * Guests never sync to the server. The configured interval may be null; the sync then waits
     * for the interval read when this view model was made (checkOrderSummaryLoadInterval), and
     * none runs when that is null.
     */
    suspend fun initDelayedCartSync() {

        if (!sessionManager.isLoggedIn) {
            return
        }

        try {
            val delayTime = sessionManager.getConfiguration()?.cartSynchronizationIntervalForCartUpdates
            putCartOrderSummary(delayTime)
        } catch (t: Throwable) {
            Timber.e(t)
            sendError(t)
        }
    }

    /**
     * Flags the summary as loading, puts the cart to the server and emits the returned summary.
     * The flag is cleared after the try, so it ends false on success and after a caught Exception
     * alike. Returns false only for guests.
     */
    suspend fun forceSyncCartItems(): Boolean {

        if (!sessionManager.isLoggedIn) {
            return false
        }
        try {
            withContext(Dispatchers.IO) {
                _isOrderSummaryLoadInProgress.send(true)
                cartRepository.putMyCartAndGetOrderSummary()
            }.apply {
                when (this) {
                    is Resource.Error -> sendError(this)
                    is Resource.Success -> {
                        _orderSummary.emit(this.data)
                    }
                }
            }
        } catch (t: Exception) {
            Timber.e(t)
            sendError(t)
        }

        _isOrderSummaryLoadInProgress.send(false)

        return true
    }

    /**
     * Stores messages that come from outside validateCart; each one's active flag is checked
     * against the current inactiveItems.
     */
    fun updateValidationMessages(messages: List<ItemMessage>) {
        viewModelScope.launch(dispatchers.io) {
            try {
                addItemsMessages(messages)
            } catch (t: Throwable) {
                Timber.e(t)
                sendError(t)
            }
        }
    }

    /**
     * A null list returns without a call, but an empty list is still passed on. For example, with
     * item A in inactiveItems, a message for A is stored with isActive false and a message for B
     * with true; all messages go to the repository in one call.
     */
    private suspend fun addItemsMessages(itemsMessageList: List<ItemMessage>?) {
        itemsMessageList ?: return
        cartRepository.replaceItemsMessages(
            itemsMessageList.map {
                ItemMessagesEntity(
                    itemId = it.itemId,
                    message = it.message,
                    isActive = checkIsActiveItem(it.itemId),
                    isReplaceable = it.isReplaceable
                )
            }
        )
    }

    /**
     * The caller does not wait for this; failures are left to addReplaceableItemsSafely.
     */
    private fun addReplaceableItems(replaceableItems: List<ReplaceableItem>?) {
        viewModelScope.launch(dispatchers.io) {
            addReplaceableItemsSafely(replaceableItems)
        }

    }


    /**
     * Launches its own coroutine and returns at once, so callers cannot await the deletion.
     */
    fun deleteItemsMessages() {
        viewModelScope.launch(dispatchers.io) {
            try {
                cartRepository.deleteAllItemsMessages()
            } catch (t: Throwable) {
                sendError(t)
                Timber.e(t)
            }
        }
    }

    /**
     * True unless some inactive entry has an itemId equal to productId; with an empty list, every
     * item counts as active.
     */
    private fun checkIsActiveItem(productId: String?) =
        !inactiveItems.any { it.itemId == productId }

}
