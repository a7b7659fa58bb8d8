/*
 * Drives the checkout screen. It exposes the cart list, order summary, voucher state, credit
 * balance and one-shot events as flows, and runs each user action in a coroutine on the IO
 * dispatcher. The cart list comes from combining the local item and bundle flows. Voucher checks
 * and removals reload the server summary through getOrderSummary or getOrderSummaryWithoutVoucher,
 * which keep _orderSummary, _voucherValidation and the voucherValidation field in step. placeOrder
 * builds its request from the local cart and the payments map. On success it clears and resyncs
 * the cart; on a validation failure it stores inactive items, messages and replaceable items for
 * the cart screen.
 */
package ixrador.store.checkout

import androidx.lifecycle.viewModelScope
import ixrador.store.cart.CartListItem
import ixrador.store.cart.data.CartRepository
import ixrador.store.cart.data.local.replaceable_item.ReplaceableItemsDataSource
import ixrador.store.cart.data.model.OrderSummary
import ixrador.store.cart.domain.CalculateOrderSummaryUseCase
import ixrador.store.checkout.model.CheckoutErrorCodes
import ixrador.store.checkout.model.CreditBalance
import ixrador.store.checkout.model.PaymentType
import ixrador.store.common.SessionManager
import ixrador.store.common.data.remote.ordering.Voucher
import ixrador.store.common.general.Resource.Error
import ixrador.store.common.general.Resource.Success
import ixrador.store.common.getListOfMessages
import ixrador.store.common.model.aggregate.ChangePayment
import ixrador.store.common.model.aggregate.OrderBundleLine
import ixrador.store.common.model.aggregate.OrderItemLineInactiveItem
import ixrador.store.common.model.aggregate.OrderItemLineInsufficientItem
import ixrador.store.common.model.aggregate.OrderItemLineShort
import ixrador.store.common.model.aggregate.OrderRequest
import ixrador.store.common.model.aggregate.OrderResponse
import ixrador.store.common.model.aggregate.Payment
import ixrador.store.common.model.aggregate.ReplaceableItem
import ixrador.store.common.model.aggregate.ValidateOrderRequest
import ixrador.store.common.model.ordering.ItemMessage
import ixrador.store.common.model.ordering.Promotion
import ixrador.store.common.model.ordering.PromotionSegment
import ixrador.store.common.model.ordering.VoucherValidation
import ixrador.store.common.presentation.RetryTrigger
import ixrador.store.common.presentation.base.BaseViewModel
import ixrador.store.common.presentation.retryableFlow
import ixrador.store.domain.ChangePaymentMethodUseCase
import ixrador.store.domain.GetDeliveryTimeUseCase
import ixrador.store.domain.LoadCreditBalanceUseCase
import ixrador.store.domain.LoadOrderSummaryUseCase
import ixrador.store.domain.OrderUseCase
import ixrador.store.domain.ValidateVoucherUseCase
import ixrador.store.domain.cartItemsToShortItemLines
import ixrador.store.domain.ordering.LoadRoundOrderAmountUseCase
import ixrador.store.orders.domain.GetMyPromotionUseCase
import ixrador.store.orders.domain.GetVouchersUseCase
import java.util.EnumMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Several members are internal rather than private. The instance passes itself to
 * saveItemsMessages and saveReplaceableItems, which run outside the class.
 */
@Suppress("LongParameterList")
class CheckoutViewModel(
    internal val cartRepository: CartRepository,
    private val orderUseCase: OrderUseCase,
    internal val sessionManager: SessionManager,
    private val calculateOrderSummaryUseCase: CalculateOrderSummaryUseCase,
    internal val getPromotionUseCase: GetMyPromotionUseCase,
    private val validateVoucherUseCase: ValidateVoucherUseCase,
    internal val loadOrderSummaryUseCase: LoadOrderSummaryUseCase,
    private val getDeliveryTimeUseCase: GetDeliveryTimeUseCase,
    private val loadCreditBalanceUseCase: LoadCreditBalanceUseCase,
    private val loadRoundOrderAmountUseCase: LoadRoundOrderAmountUseCase,
    private val changePaymentMethodUseCase: ChangePaymentMethodUseCase,
    private val getVouchersUseCase: GetVouchersUseCase,
    internal val replaceableItemsDataSource: ReplaceableItemsDataSource,
) : BaseViewModel() {

    /**
     * Starts with only a CASH entry at 0.0. placeOrder sends only payments whose amount is above
     * zero, so this entry is left out until its amount is raised. The private updateOrderSummary
     * includes the credit balance only when a DIGITAL_WALLET key is present here.
     */
    val payments = EnumMap(mapOf(PaymentType.CASH to Payment(0.0, PaymentType.CASH.ordinal)))

    /**
     * Null until a promotion is written; promotionState is the read-only view of it.
     */
    internal val _promotionState = MutableStateFlow<Promotion?>(null)
    val promotionState: StateFlow<Promotion?> = _promotionState

    /**
     * Calling retry on this restarts the cart list flow built by retryableFlow below.
     */
    private val retryTrigger = RetryTrigger()

    /**
     * Items come before bundles in the list. Every change to either local source goes through
     * CartListItemsCollector, which reloads the promotion once one was asked for and the delivery
     * times of the cart's sorting hubs. Collection starts with the first subscriber (Lazily), and
     * tryAgain restarts the flow through retryTrigger.
     */
    val cartListItemsState: StateFlow<List<CartListItem>> = retryableFlow(
        retryTrigger = retryTrigger,
        flowProvider = {
            CartListItemsFlow(
                combine(cartRepository.getLocalCartItemsFlow(), cartRepository.getLocalBundlesFlow(), ::pairCartAndBundles),
                this,
            )
        },
    ).stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * These SharedFlows have no replay. A value emitted while no collector is subscribed is not
     * delivered later, so the screen must be collecting before the action that emits runs.
     */
    private val _onOrderPlaced = MutableSharedFlow<OrderResponse>()
    val onOrderPlaced: SharedFlow<OrderResponse> = _onOrderPlaced

    private val _onOrderValidationFailed = MutableSharedFlow<Unit>()
    val onOrderValidationFailed: SharedFlow<Unit> = _onOrderValidationFailed

    private val _checkoutError = MutableSharedFlow<CheckoutErrorCodes>()
    val checkoutError: SharedFlow<CheckoutErrorCodes> = _checkoutError

    internal val _voucherValidation = MutableSharedFlow<VoucherValidation?>()
    val voucherValidationFlow: SharedFlow<VoucherValidation?> = _voucherValidation
    /**
     * Holds the latest voucher validation for synchronous reads. Every path in this class that
     * emits on _voucherValidation also assigns this field, so both normally agree. A null value
     * means no voucher is applied.
     */
    var voucherValidation: VoucherValidation? = null

    /**
     * Null until the first summary load. It is written by getOrderSummary, by
     * getOrderSummaryWithoutVoucher and by the private updateOrderSummary.
     */
    internal val _orderSummary = MutableStateFlow<OrderSummary?>(null)
    val orderSummary: StateFlow<OrderSummary?> = _orderSummary

    /**
     * Null until loadBalance succeeds. The private updateOrderSummary uses it only when a digital
     * wallet payment is present.
     */
    private val _creditBalance = MutableStateFlow<CreditBalance?>(null)
    val creditBalance: StateFlow<CreditBalance?> = _creditBalance

    private val _paymentMethodChanged = MutableSharedFlow<ChangePayment>()
    val paymentMethodChanged: SharedFlow<ChangePayment> = _paymentMethodChanged

    /**
     * Both lists are replaced on each failed order validation in placeOrder, falling back to empty
     * lists when the response lacks them. checkIsActiveItem reads inactiveItems.
     */
    private var inactiveItems: List<OrderItemLineInactiveItem> = emptyList()
    private var insufficientItems: List<OrderItemLineInsufficientItem> = emptyList()

    private val _voucherListFlow = MutableSharedFlow<List<Voucher>>()
    val voucherListFlow: SharedFlow<List<Voucher>> = _voucherListFlow

    /**
     * This is a rendezvous channel, so each send suspends until a collector takes the value.
     * receiveAsFlow hands each value to only one collector, which means the summary loads wait
     * while nothing collects isOrderSummaryLoadInProgress.
     */
    internal val _isOrderSummaryLoadInProgress = Channel<Boolean>()
    val isOrderSummaryLoadInProgress = _isOrderSummaryLoadInProgress.receiveAsFlow()

    /**
     * Restarts cartListItemsState through retryTrigger, for example after a failed load.
     */
    fun tryAgain() {
        retryTrigger.retry()
    }

    /**
     * Computes the summary locally instead of asking the server. With an empty cart it returns
     * without emitting, so the previous summary stays visible.
     */
    private suspend fun updateOrderSummary(
        cartListItems: List<CartListItem>,
        promotionSegments: List<PromotionSegment>,
        voucherValidation: VoucherValidation? = null,
    ) {
        if (cartListItems.isEmpty()) {
            return
        }
        _orderSummary.emit(
            calculateOrderSummaryUseCase.execute(
                cartListItems,
                promotionSegments,
                voucherValidation,
                if (payments.containsKey(PaymentType.DIGITAL_WALLET)) creditBalance.value else null,
            ),
        )
    }

    fun updateOrderSummary() = viewModelScope.launch(dispatchers.io) {
        try {
            emitLoading(true)
            this@CheckoutViewModel.getPromotionUseCase.getMyPromotion().data
            if (sessionManager.isLoggedIn()) {
                // Verify that user is still logged in
            }
            emitLoading(false)
        } catch (executionError: Throwable) {
            emitLoading(false)
            sendError(executionError)
        }
    }

    /**
     * Clears the voucher state first so the screen drops the voucher at once. For a logged-in user
     * it then reloads the server summary with no voucher, and that reload emits null once more.
     */
    fun removeVoucher(voucher: String? = null) = viewModelScope.launch(dispatchers.io) {
        try {
            emitLoading(true)
            _voucherValidation.emit(null)
            voucherValidation = null
            getPromotionUseCase.getMyPromotion().data

            if (sessionManager.isLoggedIn()) {
                getOrderSummary(null, null)
            }
            emitLoading(false)
        } catch (executionError: Throwable) {
            emitLoading(false)
            sendError(executionError)
        }
    }

    /**
     * An Error result goes to sendError. A Success with data only has an effect for a logged-in
     * user. A valid voucher reloads the summary with that code through getOrderSummary. An invalid
     * one publishes the failed validation with its code, reloads the summary without a voucher,
     * and reports the validation message if there is one.
     */
    fun checkVoucher(voucher: String, totalPriceAfterDiscount: Double?) =
        viewModelScope.launch(dispatchers.io) {
            try {
                emitLoading(true)
                when (val resource = validateVoucherUseCase.validate(voucher, totalPriceAfterDiscount)) {
                    is Error -> sendError(resource)
                    is Success -> {
                        resource.data?.let { validation ->
                            if (sessionManager.isLoggedIn()) {
                                if (validation.isValid) {
                                    getOrderSummary(voucher, validation)
                                } else {
                                    voucherValidation = validation
                                    validation.voucherCode = voucher
                                    _voucherValidation.emit(validation)
                                    getOrderSummaryWithoutVoucher()
                                    validation.message?.let {
                                        sendError(it)
                                    }
                                }
                            }
                        }
                    }
                }
                // getOrderSummary and getOrderSummaryWithoutVoucher launch their own coroutines
                // and are not awaited. This flag therefore clears before the summary reload ends,
                // and that reload reports its progress on _isOrderSummaryLoadInProgress instead.
                emitLoading(false)
            } catch (executionError: Throwable) {
                emitLoading(false)
                sendError(executionError)
            }
        }

    /**
     * Although declared suspend, it launches a separate coroutine in viewModelScope and returns
     * its Job without waiting. The request uses the current local cart, with items converted by
     * cartItemsToShortItemLines and bundles sent at their discounted bundle price, plus the
     * voucher code (null for none). Only on Success is the validation tagged with the code and
     * published; an Error leaves the voucher state as it was.
     */
    private suspend fun getOrderSummary(voucher: String?, validation: VoucherValidation?) =
        viewModelScope.launch(dispatchers.io) {
            try {
                // Progress is reported as true before the work and false afterwards, both on
                // normal completion and when an exception is caught.
                _isOrderSummaryLoadInProgress.send(true)
                val cartItemLines = cartItemsToShortItemLines(cartRepository.getLocalCartItems())
                val bundlesLines =
                    cartRepository.getLocalBundles().map {
                        OrderBundleLine(
                            it.bundlePriceAfterDiscount,
                            it.quantity,
                            it.id,
                        )
                    }

                val orderSummaryReq = ValidateOrderRequest(cartItemLines, bundlesLines, voucher)

                when (val resource = loadOrderSummaryUseCase.load(orderSummaryReq)) {
                    is Error -> sendError(resource)
                    is Success -> {
                        resource.data?.let { _orderSummary.emit(it) }
                        validation?.voucherCode = voucher
                        voucherValidation = validation
                        _voucherValidation.emit(validation)
                    }
                }
                _isOrderSummaryLoadInProgress.send(false)
            } catch (executionError: Throwable) {
                _isOrderSummaryLoadInProgress.send(false)
                sendError(executionError)
            }
        }

    /**
     * Builds the same request as getOrderSummary but with a null voucher. After the load, whether
     * it returned Success or Error, the voucher state is cleared on both the flow and the field.
     * If an exception is thrown, the voucher state is kept.
     */
    internal fun getOrderSummaryWithoutVoucher(): Job =
        viewModelScope.launch(dispatchers.io) {
            _isOrderSummaryLoadInProgress.send(true)
            try {
                val cartItems = cartRepository.getLocalCartItems()
                val cartItemLines = cartItemsToShortItemLines(cartItems)
                val cartBundles = cartRepository.getLocalBundles()
                val bundlesLines =
                    cartBundles.map {
                        OrderBundleLine(
                            it.bundlePriceAfterDiscount,
                            it.quantity,
                            it.id,
                        )
                    }

                val orderSummaryReq = ValidateOrderRequest(cartItemLines, bundlesLines, null)

                when (val resource = loadOrderSummaryUseCase.load(orderSummaryReq)) {
                    is Error -> sendError(resource)
                    is Success -> {
                        resource.data?.let { _orderSummary.emit(it) }
                    }
                }
                _isOrderSummaryLoadInProgress.send(false)
                _voucherValidation.emit(null)
                voucherValidation = null
            } catch (executionError: Throwable) {
                _isOrderSummaryLoadInProgress.send(false)
                sendError(executionError)
            }
        }

    /**
     * Publishes the voucher list only on Success with non-null data. Because _voucherListFlow does
     * not replay, a screen that starts collecting later misses the list.
     */
    fun loadVouchers() = viewModelScope.launch(dispatchers.io) {
        try {
            when (val resource = getVouchersUseCase.load()) {
                is Error -> sendError(resource)
                is Success -> {
                    resource.data?.let { _voucherListFlow.emit(it) }
                }
            }
        } catch (executionError: Throwable) {
            emitLoading(false)
            sendError(executionError)
        }
    }

    /**
     * Loads the credit balance into _creditBalance. Later local summary calculations read it from
     * there when a digital wallet payment is set.
     */
    fun loadBalance() = viewModelScope.launch(dispatchers.io) {
        try {
            emitLoading(true)
            when (val resource = loadCreditBalanceUseCase.load()) {
                is Error -> sendError(resource)
                is Success -> {
                    resource.data?.let { _creditBalance.emit(it) }
                }
            }
            emitLoading(false)
        } catch (executionError: Throwable) {
            emitLoading(false)
            sendError(executionError)
        }
    }

    /**
     * Sends the given payment list for the given id and emits the returned ChangePayment. The
     * payments map is not changed here.
     */
    fun changePaymentMethod(id: Int, payment: List<Payment>) =
        viewModelScope.launch(dispatchers.io) {
            try {
                emitLoading(true)
                when (val resource = changePaymentMethodUseCase.execute(id, payment)) {
                    is Error -> sendError(resource)
                    is Success -> {
                        resource.data?.let { _paymentMethodChanged.emit(it) }
                    }
                }
                emitLoading(false)
            } catch (executionError: Throwable) {
                emitLoading(false)
                sendError(executionError)
            }
        }

    @Suppress("LongMethod", "NestedBlockDepth")
    fun placeOrder(shopperNote: String?, voucher: String?) = viewModelScope.launch(dispatchers.io) {
        try {
            emitLoading(true)
            val cartItems = cartRepository.getLocalCartItems()
            val cartBundles = cartRepository.getLocalBundles()
            // Each cart item expands into one line per offer. For example, an item with offers
            // from two suppliers becomes two lines that share the same itemId but carry each
            // offer's own price, quantity and VAT.
            val cartItemLines =
                cartItems.flatMap { cartItem ->
                    cartItem.offers.map { offer ->
                        OrderItemLineShort(
                            priceAfterDiscount = offer.priceAfterDiscount,
                            quantity = offer.quantity,
                            vatAmount = offer.vatAmount,
                            supplierId = offer.supplierId,
                            itemId = cartItem.product.id,
                        )
                    }
                }
            val bundlesLines =
                cartBundles.map {
                    OrderBundleLine(it.bundlePriceAfterDiscount, it.quantity, it.id)
                }
            // For example, with only the initial CASH entry at 0.0, the list is empty and the
            // request carries no payments.
            val paymentsFilter = payments.values.filter { payment -> payment.amount > 0 }
            val orderReq =
                OrderRequest(shopperNote, paymentsFilter, cartItemLines, bundlesLines, voucher)
            val response = orderUseCase.placeOrder(orderReq)

            when (response) {
                is Error -> {
                    // The server error code is matched against each CheckoutErrorCodes code. A
                    // null errorCode never matches, so such errors, and codes with no matching
                    // entry, go to sendError.
                    val mappedError =
                        CheckoutErrorCodes.values().find {
                            response.errorCode != null && it.code == response.errorCode
                        }
                    if (mappedError != null) {
                        _checkoutError.emit(mappedError)
                    } else {
                        sendError(response)
                    }
                }

                is Success -> {
                    val orderResponse = response.data
                    // The order counts as valid only when isValidOrder and
                    // validateBundle.isValidOrderBundles are both true. A null in either, or a
                    // null response, takes the failure branch.
                    val isValidOrderAndBundles = orderResponse != null &&
                        orderResponse.isValidOrder == true &&
                        orderResponse.validateBundle?.isValidOrderBundles == true
                    if (isValidOrderAndBundles) {
                        // The local cart is read again, then items are deleted by product id and
                        // bundles by bundle id, and stored item messages are cleared before the
                        // sync.
                        val localCartItems = cartRepository.getLocalCartItems()
                        val localBundles = cartRepository.getLocalBundles()
                        cartRepository.deleteCartItems(localCartItems.map { c -> c.product.id })
                        cartRepository.deleteBundles(localBundles.map { b -> b.id })
                        cartRepository.deleteAllItemsMessages()

                        // onOrderPlaced is emitted only when neither syncCart nor
                        // loadAndCacheRemoteCart returns Error. An Error from either is passed to
                        // sendError instead of the event.
                        when (val syncResult = cartRepository.syncCart()) {
                            is Error -> {
                                sendError(syncResult)
                            }

                            else -> {
                                val loadAndCacheRemoteCartResource =
                                    cartRepository.loadAndCacheRemoteCart()
                                when (loadAndCacheRemoteCartResource) {
                                    is Error -> {
                                        sendError(loadAndCacheRemoteCartResource)
                                    }

                                    else -> {
                                        loadRoundOrderAmountUseCase.load()
                                        response.data?.let {
                                            _onOrderPlaced.emit(it)
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Validation failed: the remote cart is reloaded, and the server's item
                        // and bundle messages, inactive items and replaceable items are kept for
                        // the cart screen.
                        cartRepository.loadAndCacheRemoteCart()
                        inactiveItems = orderResponse?.inactiveItems ?: emptyList()
                        insufficientItems = orderResponse?.insufficientItems ?: emptyList()
                        val itemsMessages = orderResponse
                            ?.vaildateOrder
                            ?.getItemMessages()
                            ?: ArrayList()
                        val bundleMessages =
                            orderResponse?.validateBundle
                                ?.bundleMessages

                        // Both helpers launch their own coroutines and are not awaited, so the
                        // saving can finish after _onOrderValidationFailed has been emitted.
                        addItemsMessages(getListOfMessages(itemsMessages, bundleMessages))
                        addReplaceableItems(orderResponse?.replaceableItems)
                        _onOrderValidationFailed.emit(Unit)
                    }
                }
            }
            emitLoading(false)
        } catch (e: Throwable) {
            // Any exception during the order flow is reported and logged, and the loading flag is
            // reset.
            sendError(e)
            Timber.e(e)
            emitLoading(false)
        }
    }

    /**
     * Collects each bundle's hub code and every offer's hub code, then removes duplicates while
     * keeping the order of first appearance. For example, an item with offers at hubs A and B,
     * followed by a bundle at hub A, gives [A, B]. Null codes can remain in the result.
     */
    internal fun getSortingCodes(cartItems: List<CartListItem>) = buildList {
        cartItems.forEach {
            when (it) {
                is CartListItem.Bundle -> {
                    add(it.bundle.sortingHubCode)
                }

                is CartListItem.Item -> {
                    it.cartItem.offers.forEach { offer ->
                        add(offer.sortingHubCode)
                    }
                }
            }
        }
    }.distinct()

    /**
     * Requests delivery times only for codes that are non-null and non-empty. On Success, each
     * list item is changed in place: a bundle matches on its own hub code, and an item matches on
     * its first offer's hub code only. The first matching time becomes shipmentDate, and no match
     * sets it to null. On Error, the items are left untouched.
     */
    internal suspend fun loadDeliveryTimes(
        cartItems: List<CartListItem>,
        sortingHubCode: List<String?>,
    ) {
        when (val deliveryTimesResult = getDeliveryTimeUseCase.load(sortingHubCode.filterNotNull().filter { it.isNotEmpty() })) {
            is Success -> {
                val deliveryTimes = deliveryTimesResult.data
                if (deliveryTimes != null) {
                    cartItems.forEach {
                        val deliveryTime = deliveryTimes.find { deliveryTime ->
                            deliveryTime.sortingHubCode == when (it) {
                                is CartListItem.Bundle -> {
                                    it.bundle.sortingHubCode
                                }

                                is CartListItem.Item -> {
                                    it.cartItem.offers.firstOrNull()?.sortingHubCode
                                }
                            }
                        }
                        it.shipmentDate = deliveryTime
                    }
                }
            }

            is Error -> sendError(deliveryTimesResult)
        }
    }

    /**
     * The failed order's item and bundle messages replace the stored ones (saveItemsMessages),
     * marked inactive for the items the server reported inactive.
     */
    private fun addItemsMessages(itemsMessagesList: List<ItemMessage>) {
        viewModelScope.launch(dispatchers.io) { saveItemsMessages(itemsMessagesList, this@CheckoutViewModel) }
    }

    /** The failed order's replaceable items are stored for the cart's replace dialog (saveReplaceableItems). */
    private fun addReplaceableItems(replaceableItems: List<ReplaceableItem>?) {
        viewModelScope.launch(dispatchers.io) { saveReplaceableItems(replaceableItems, this@CheckoutViewModel) }
    }

    /**
     * True when no inactive item has this productId. Before any failed order the list is empty, so
     * every product counts as active.
     */
    internal fun checkIsActiveItem(productId: String?) =
        inactiveItems.find { it.itemId == productId } == null

    /**
     * Takes only the first emission of the local items flow. The bundles are read only when that
     * emission is empty, so the result is true when either items or bundles exist locally.
     */
    internal suspend fun checkIsFullfiledByIxrador(): Boolean =
        cartRepository.getLocalCartItemsFlow()
            .map {
                it.isNotEmpty()
            }
            .first() ||
            cartRepository.getLocalBundles().isNotEmpty()
}
