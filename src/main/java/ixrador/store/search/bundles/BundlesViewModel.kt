/*
 * Drives a bundle browsing screen by paging bundles, stamping each with the quantity already in
 * the local cart, and keeping an order summary in step with the cart. Local cart items and bundles
 * are merged into one CartListItem list, and each change recomputes the summary with the user's
 * promotion segments. While promotionCalled is null, a logged-in user's promotion is fetched, and
 * that fetch recomputes the summary when it ends. Both cart and summary flows start lazily, so the
 * cart is read only once orderSummary has a collector.
 */
package ixrador.store.search.bundles

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import ixrador.store.cart.CartListItem
import ixrador.store.cart.data.CartRepository
import ixrador.store.cart.data.model.OrderSummary
import ixrador.store.cart.domain.CalculateOrderSummaryUseCase
import ixrador.store.common.SessionManager
import ixrador.store.common.general.Resource
import ixrador.store.common.model.bundle.BundleItem
import ixrador.store.common.model.bundle.BundleRequest
import ixrador.store.common.model.ordering.Promotion
import ixrador.store.common.model.ordering.PromotionSegment
import ixrador.store.common.presentation.base.BaseViewModel
import ixrador.store.domain.LoadPagedBundlesUseCase
import ixrador.store.domain.ValidateOrderTotalPriceUseCase
import ixrador.store.orders.domain.GetMyPromotionUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

class BundlesViewModel(
    private val cartRepository: CartRepository,
    private val loadPagedBundlesUseCase: LoadPagedBundlesUseCase,
    private val sessionManager: SessionManager,
    private val calculateOrderSummaryUseCase: CalculateOrderSummaryUseCase,
    private val getPromotionUseCase: GetMyPromotionUseCase,
    private val validateOrderTotalPriceUseCase: ValidateOrderTotalPriceUseCase
) : BaseViewModel() {

    /**
     * Last promotion fetched successfully; it stays null when logged out or until a fetch
     * succeeds.
     */
    private var promotions: Promotion? = null
    private val _bundlesLoading = MutableSharedFlow<Boolean>()
    val bundlesLoading: SharedFlow<Boolean> = _bundlesLoading
    /**
     * Emits the merged cart list, with plain items first and then bundles; it starts an empty
     * list.
     */
    private val cartState =
        combine(cartRepository.getLocalCartItemsFlow(), cartRepository.getLocalBundlesFlow()) { items, bundle ->
            items to bundle
        }.map { (items, bundles) ->
            if (promotionCalled.value == null) {
                // loadMyPromotion checks login itself, so logged-out users skip the fetch here.
                loadMyPromotion()
            }
            items.map {
                CartListItem.Item(it)
            } + bundles.map {
                CartListItem.Bundle(it)
            }
        }.onEach {
            // While logged in and no promotion fetch has succeeded, the summary is not computed
            // here; loadMyPromotion computes it once the fetch ends. Otherwise the summary
            // uses whatever promotions holds, which is null when logged out.
            if (sessionManager.isLoggedIn() && promotionCalled.value == null) {
                loadMyPromotion()
            } else {
                updateOrderSummary(it, promotions?.segments)
            }
        }.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    private val _orderSummary = MutableStateFlow<OrderSummary?>(null)

    /**
     * Pairs the latest summary with the cart list it belongs to; collecting this is what starts
     * cartState.
     */
    val orderSummary =
        combine(_orderSummary, cartState) { summary, cartListItems ->
            summary to cartListItems
        }.stateIn(viewModelScope, SharingStarted.Lazily, (null to emptyList()))

    fun loadBundles(): Flow<PagingData<BundleItem>> {
        return combine(
            loadPagedBundlesUseCase.load(
                BundleRequest()
            ) {
                // Forwards the loading flag from the paging source so the screen can show
                // progress.
                _bundlesLoading.emit(it)
            }.catch { error ->
                sendError(error)
            }.cachedIn(viewModelScope),
            cartRepository.getLocalBundlesFlow()
        ) { pagingData, bundles ->
            pagingData.map { response ->
                val quantity = bundles.find { it.id == response.id }?.quantity ?: 0
                // Sets the quantity on the paged object itself rather than on a copy.
                response.also {
                    it.quantity = quantity
                }
            }
        }

    }

    /**
     * With items left null, the check is delegated without a cart list.
     */
    fun validateTotalPrice(items: List<CartListItem>? = null, orderTotalPrice: Double) =
        validateOrderTotalPriceUseCase.validate(items, orderTotalPrice)

    fun updateCart(bundle: BundleItem) {
        // Runs the database write off the main thread, and any failure goes to sendError.
        viewModelScope.launch(dispatchers.io) {
            kotlin.runCatching {
                cartRepository.addOrUpdateBundle(bundle)
            }.onFailure {
                sendError(it)
            }
        }
    }

    private fun loadMyPromotion() {
        // When logged out this does nothing, so the summary is computed only from the cart flow.
        if (sessionManager.isLoggedIn()) viewModelScope.launch(dispatchers.io) {
            kotlin.runCatching {
                when (val resource = getPromotionUseCase.getMyPromotion()) {
                    is Resource.Error -> {
                        // promotionCalled stays null, so the next cart emission tries the fetch
                        // again, while the summary uses any promotion kept from before.
                        sendError(resource)
                        updateOrderSummary(cartState.value, promotions?.segments)
                    }
                    is Resource.Success -> {
                        promotions = resource.data
                        // Once marked, cart emissions compute the summary directly from the stored
                        // promotion.
                        setPromotionCall(true)
                        updateOrderSummary(cartState.value, resource.data?.segments)
                    }
                }
            }.onFailure {
                sendError(it)
                Timber.e(it)
            }
        }
    }

    private suspend fun updateOrderSummary(
        cartListItems: List<CartListItem>,
        promotionSegments: List<PromotionSegment>?
    ) {
        // An empty cart emits nothing, so _orderSummary keeps its last value.
        if (cartListItems.isNotEmpty()) {
            _orderSummary.emit(
                calculateOrderSummaryUseCase.execute(
                    cartListItems,
                    promotionSegments,
                    creditBalance = null
                )
            )
        }
    }

}
