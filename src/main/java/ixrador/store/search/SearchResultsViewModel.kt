/*
 * Backs a search results screen by paging products and bundles, merging each page stream with the
 * local cart, and keeping an order summary recalculated as the cart changes. loadProduct starts a
 * job that combines paged products with cart items into productFlow. Callbacks from the paging use
 * case push counts, loading flags and lookup metadata into their own flows. cartState watches cart
 * products and bundles and either fetches promotions first (logged in, not yet fetched) or
 * recomputes the summary directly. orderSummary pairs that summary with the cart list, and because
 * cartState starts lazily, none of this runs until orderSummary or cartState is first collected.
 */
package ixrador.store.search

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import ixrador.store.cart.CartListItem
import ixrador.store.cart.mapBundlesToCartListItems
import ixrador.store.cart.mapCartItemsToCartListItems
import ixrador.store.cart.data.CartRepository
import ixrador.store.cart.data.model.CartItem
import ixrador.store.cart.data.model.OrderSummary
import ixrador.store.cart.domain.CalculateOrderSummaryUseCase
import ixrador.store.common.SessionManager
import ixrador.store.common.data.repo.NotifyRepository
import ixrador.store.common.general.Resource
import ixrador.store.common.model.ShopperRequest
import ixrador.store.common.model.bundle.BundleItem
import ixrador.store.common.model.bundle.BundleRequest
import ixrador.store.common.model.ordering.Promotion
import ixrador.store.common.model.ordering.PromotionSegment
import ixrador.store.common.model.product.Product
import ixrador.store.common.model.product_details.Offer
import ixrador.store.common.presentation.base.BaseViewModel
import ixrador.store.domain.LoadPagedBundlesUseCase
import ixrador.store.domain.LoadPagedProductsUseCase
import ixrador.store.domain.ValidateOrderTotalPriceUseCase
import ixrador.store.domain.model.OrderValidation
import ixrador.store.orders.domain.GetMyPromotionUseCase
import ixrador.store.search.data.LookupsData
import ixrador.store.search.data.SearchModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import timber.log.Timber

class SearchResultsViewModel internal constructor(
  private val cartRepository: CartRepository,
  private val loadPagedProductUseCase: LoadPagedProductsUseCase,
  private val loadPagedBundlesUseCase: LoadPagedBundlesUseCase,
  private val savedStateHandle: SavedStateHandle,
  private val sessionManager: SessionManager,
  private val calculateOrderSummaryUseCase: CalculateOrderSummaryUseCase,
  private val getPromotionUseCase: GetMyPromotionUseCase,
  private val validateOrderTotalPriceUseCase: ValidateOrderTotalPriceUseCase,
  private val notifyMe: NotifyRepository
) : BaseViewModel() {

  /**
   * Set by each loadBundles call to the request it was given.
   */
  private var bundleRequest: BundleRequest? = null
  /**
   * Assigned inside the job launched by loadProduct, so it changes only once that coroutine
   * starts, not when loadProduct is called.
   */
  var shopperRequest: ShopperRequest? = null
  /**
   * Last successfully fetched promotion; reused when a later promotion fetch fails, so the summary
   * falls back to older segments or none.
   */
  private var promotions: Promotion? = null
  /**
   * Handle to the current product collection, cancelled by the next loadProduct call.
   */
  private var productJob: Job? = null

  /**
   * No replay or buffer, so a loading flag emitted while nothing collects is lost.
   */
  private val _productLoading = MutableSharedFlow<Boolean>()
  val productLoading: SharedFlow<Boolean> = _productLoading

  /**
   * Null means no count has arrived yet, which is distinct from a count of 0.
   */
  private val _totalCount: MutableStateFlow<Int?> = MutableStateFlow(null)
  val totalCount: StateFlow<Int?> = _totalCount

  private val _totalBundlesCount: MutableStateFlow<Int?> = MutableStateFlow(null)
  val totalBundlesCount: StateFlow<Int?> = _totalBundlesCount

  /**
   * Starts null, becomes true after a successful postNotifyMe, and can be set to any value through
   * setNotifyMe.
   */
  private val _notifyMe: MutableStateFlow<Boolean?> = MutableStateFlow(null)
  val notifyMeStateFlow: StateFlow<Boolean?> = _notifyMe

  /**
   * Replay 1 gives late subscribers the latest lookups; the extra slot with DROP_OLDEST keeps emit
   * from suspending, so a slow collector only sees the newest value.
   */
  private val _lookupsData =
    MutableSharedFlow<LookupsData>(
      replay = 1,
      extraBufferCapacity = 1,
      onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
  val lookupsData: SharedFlow<LookupsData> = _lookupsData

  private val _searchListLayout = MutableSharedFlow<SearchListLayout>()
  val searchListLayout = _searchListLayout.asSharedFlow()

  /**
   * Replay 1 lets a collector that resubscribes get the last PagingData immediately.
   */
  internal val _productFlow: MutableSharedFlow<PagingData<SearchModel>> =
    MutableSharedFlow(1)
  val productFlow: SharedFlow<PagingData<SearchModel>> = _productFlow

  fun changeSearchResultLayout(isListOrGrid: Boolean) {
    viewModelScope.launch {
      // false maps to LIST and true maps to GRID; the emission is lost if nobody is collecting.
      _searchListLayout.emit(if (isListOrGrid.not()) SearchListLayout.LIST else SearchListLayout.GRID)
    }
  }

  /**
   * Lazily started and never stopped, so cart observation begins on first collection and lasts
   * until viewModelScope is cleared.
   */
  private val cartState: StateFlow<List<CartListItem>> =
    combine(
      cartRepository.getLocalCartItemsFlow(),
      cartRepository.getLocalBundlesFlow()
    ) { products: List<CartItem>, bundleItems: List<BundleItem> ->
      products to bundleItems
    }.map { (products, bundleItems) ->
      products.mapCartItemsToCartListItems() + bundleItems.mapBundlesToCartListItems()
    }
      .onEach {
        // Until a promotion has been fetched for a logged-in session, the summary is left to
        // loadMyPromotion, which computes it when the fetch ends, with segments if they arrived;
        // otherwise it is recomputed here with whatever segments are cached, possibly none.
        if (sessionManager.isLoggedIn() && promotionCalled.value == null) {
          // The fetch runs asynchronously and reads cartState.value when it finishes, not the list
          // from this emission.
          loadMyPromotion()
        } else {
          // For an empty cart, updateOrderSummary returns early, so the previous summary stays
          // published.
          updateOrderSummary(it, promotions?.segments)
        }
      }.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

  /**
   * Stays null until a non-empty cart has been summarised once.
   */
  private var _orderSummary = MutableStateFlow<OrderSummary?>(null)
  val orderSummary: StateFlow<Pair<OrderSummary?, List<CartListItem>>> =
    combine(_orderSummary, cartState) { orderSummary, cartPagingSource ->
      orderSummary to cartPagingSource
    }.stateIn(viewModelScope, started = SharingStarted.Lazily, null to emptyList())

  /**
   * Every call cancels the previous collection before launching another, so only the latest
   * search feeds productFlow.
   */
  suspend fun loadProduct(shopper: ShopperRequest, checkRecycleViewListOnScrolling: () -> Boolean) {
    productJob?.cancel()
    productJob = viewModelScope.launch {
      this@SearchResultsViewModel.shopperRequest = shopper
      // Whenever either the paged products or the cart items emit, LoadProductTransform is
      // reapplied to the latest value of both, without reloading pages.
      combine(
        getPagingProduct(shopper, checkRecycleViewListOnScrolling),
        cartRepository.getLocalCartItemsFlow(),
        LoadProductTransform()
      )
        .collectLatest { pagingData ->
          _productFlow.tryEmit(pagingData)
        }
    }
  }

  /**
   * cachedIn keeps loaded pages in viewModelScope, so the combine in loadProduct can re-collect
   * without refetching. Of the count callback's two values, only count reaches totalCount.
   */
  private suspend fun getPagingProduct(
    shopperRequest: ShopperRequest,
    checkRecycleViewListOnScrolling: () -> Boolean
  ) = loadPagedProductUseCase.load(
    shopperRequest,
    { count, totalCount ->
      _totalCount.emit(count)
    },
    {
      _productLoading.emit(it)
    },
    { metaDataResponse ->
      _lookupsData.emit(
        LookupsData(
          metaDataResponse?.dosageForms,
          metaDataResponse?.companies,
          metaDataResponse?.divisions,
          metaDataResponse?.brands
        )
      )
    },
    checkRecycleViewListOnScrolling
  )
    .catch {
      // Errors go to sendError, and the paging flow then completes instead of throwing.
      sendError(it)
    }.cachedIn(viewModelScope)

  /**
   * Each call builds a new cold pipeline for the caller to collect. takeWhile checks the saved
   * flag on every emission; once it reads false, collection ends for good.
   */
  fun loadBundles(bundle: BundleRequest): Flow<PagingData<BundleItem>> {
    bundleRequest = bundle
    return combine(
      loadPagedBundlesUseCase.load(
        bundle,
        { count, totalCount ->
          _totalBundlesCount.emit(count)
        }
      )
        .catch { sendError(it) }
        .cachedIn(viewModelScope),
      cartRepository.getLocalBundlesFlow(),
      LoadBundlesTransform()
    ).takeWhile {
      // Bundles are shown unless the saved state turns them off
      savedStateHandle.get<Boolean>("shouldShowBundles") ?: true
    }
  }

  /**
   * Delegates unchanged to the use case; items defaults to null.
   */
  fun validateTotalPrice(
    items: List<CartListItem>? = null,
    orderTotalPrice: Double
  ): OrderValidation = validateOrderTotalPriceUseCase.validate(items, orderTotalPrice)

  fun updateCart(product: Product, offer: Offer) {
    // Any failure from the repository is reported through sendError instead of escaping the
    // coroutine.
    viewModelScope.launch(dispatchers.io) {
      try {
        // The cart entry is built with only the single offer passed in.
        cartRepository.addOrUpdateCartItem(CartItem(product, listOf(offer)))
      } catch (t: Throwable) {
        sendError(t)
      }
    }
  }

  fun updateCart(bundle: BundleItem) {
    viewModelScope.launch(dispatchers.io) {
      try {
        cartRepository.addOrUpdateBundle(bundle)
      } catch (t: Throwable) {
        sendError(t)
      }
    }
  }

  /**
   * Does nothing when logged out. setPromotionCall runs only on success, so after an error the
   * promotion state checked by cartState is not updated by this method, and a later cart change
   * may trigger another fetch.
   */
  internal fun loadMyPromotion() {
    if (sessionManager.isLoggedIn()) {
      viewModelScope.launch(dispatchers.io) {
        try {
          getPromotionUseCase.getMyPromotion().run {
            when (this) {
              is Resource.Error -> {
                sendError(this)
                // Falls back to the cached promotion's segments, which are null if no fetch has
                // ever succeeded.
                updateOrderSummary(cartState.value, promotions?.segments)
              }
              is Resource.Success -> {
                // data may be null, which clears the cached promotion and its segments.
                promotions = data
                setPromotionCall(true)
                updateOrderSummary(cartState.value, data?.segments)
              }
            }
          }
        } catch (t: Throwable) {
          sendError(t)
          Timber.e(t)
        }
      }
    }
  }

  fun setNotifyMe(notifyMeValue: Boolean?) {
    // Uses Dispatchers.IO directly, unlike the other launches, which use dispatchers.io.
    viewModelScope.launch(Dispatchers.IO) {
      _notifyMe.emit(notifyMeValue)
    }
  }

  fun postNotifyMe(itemId: String) {
    // When logged out, nothing is sent and no loading or notify state is emitted.
    if (sessionManager.isLoggedIn()) {
      viewModelScope.launch(dispatchers.io) {
        emitLoading(true)
        try {
          notifyMe.postNotifyMe(
            hashMapOf(
              "item_id" to itemId
            )
          ).run {
            when (this) {
              is Resource.Error -> sendError(this)
              is Resource.Success -> {
                // Only a success sets the flag; an error leaves the previous value unchanged.
                _notifyMe.emit(true)
              }
            }
          }
          emitLoading(false)
        } catch (t: Throwable) {
          sendError(t)
          Timber.e(t)
          // Loading is also turned off here, so a thrown failure does not leave the loading state
          // stuck on.
          emitLoading(false)
        }
      }
    }
  }

  private suspend fun updateOrderSummary(
    cartItems: List<CartListItem>,
    promotionSegments: List<PromotionSegment>?
  ) {
    // An empty cart neither recalculates nor clears the summary.
    if (cartItems.isEmpty()) return
    // No credit balance is applied to summaries computed here.
    val orderSummary = calculateOrderSummaryUseCase.execute(cartItems, promotionSegments, creditBalance = null)
    _orderSummary.emit(orderSummary)
  }

  fun checkIsFulFilledByIxrador(): Flow<Boolean> {
    // Returns a new flow on each call, running upstream work on dispatchers.io.
    return FulfilledByIxradorFlow(cartRepository.getLocalCartItemsFlow())
      .flowOn(dispatchers.io)
  }
}
