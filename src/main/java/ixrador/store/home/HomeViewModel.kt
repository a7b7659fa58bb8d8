/*
 * Loads each home section on request and publishes the result through a private shared flow with a
 * replay of one. Product and bundle results are then combined with the cart's flows, so the rows
 * carry the cart's current quantities and update on every cart change. The list flows
 * (hotDealsState, mostSellState, bundleState) keep only successful results. Each load also raises
 * and lowers its own progress flag, and the first page's total count goes into a separate state
 * flow. Independently of any load, the init block rebuilds the minimum-order validation from the
 * cart whenever the items or bundles change. updateMinimumOrderData also writes that state.
 */
package ixrador.store.home

import androidx.lifecycle.viewModelScope
import ixrador.store.cart.CartListItem
import ixrador.store.cart.data.CartRepository
import ixrador.store.cart.data.model.CartItem
import ixrador.store.cart.domain.CalculateOrderSummaryUseCase
import ixrador.store.common.SessionManager
import ixrador.store.common.data.model.supplier.Supplier
import ixrador.store.common.data.repo.SupplierRepo
import ixrador.store.common.domain.AuthorizationManager
import ixrador.store.common.domain.repository.CatalogRepository
import ixrador.store.common.general.Resource
import ixrador.store.common.model.ShopperRequest
import ixrador.store.common.model.advertising.Advertisement
import ixrador.store.common.model.bundle.BundleItem
import ixrador.store.common.model.bundle.BundleRequest
import ixrador.store.common.model.lookups.PromotedCompany
import ixrador.store.common.model.ordering.Shop
import ixrador.store.common.model.product.Product
import ixrador.store.common.model.product_details.Offer
import ixrador.store.common.presentation.base.BaseViewModel
import ixrador.store.domain.GetAdsUseCase
import ixrador.store.domain.IncreaseAdCountUseCase
import ixrador.store.domain.LoadLookupsUseCase
import ixrador.store.domain.LoadProductsUseCase
import ixrador.store.domain.ValidateOrderTotalPriceUseCase
import ixrador.store.domain.model.OrderValidation
import ixrador.store.search.data.SearchModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The home tab: advertisements, hot deals (featured items), bundles, the most-selling items of
 * the shop's region, promoted companies and suppliers, plus the cart-based minimum-order state.
 * Each load calls its use case and publishes the result; failures go through sendError and are
 * also published as LoadResult.Failure.
 */
class HomeViewModel(
    private val loadProductsUseCase: LoadProductsUseCase,
    private val catalogRepository: CatalogRepository,
    private val supplierRepo: SupplierRepo,
    private val loadLookupsUseCase: LoadLookupsUseCase,
    private val getAdsUseCase: GetAdsUseCase,
    private val increaseAdCountUseCase: IncreaseAdCountUseCase,
    private val cartRepository: CartRepository,
    private val sessionManager: SessionManager,
    private val authorizationManager: AuthorizationManager,
    private val calculateOrderSummaryUseCase: CalculateOrderSummaryUseCase,
    private val validateOrderTotalPriceUseCase: ValidateOrderTotalPriceUseCase,
) : BaseViewModel() {

    // Hot deals
    private val _isHotDealsLoadInProgress = MutableStateFlow(false)
    /**
     * The replay of one lets the combine in withCartQuantities, which subscribes lazily, still
     * receive the last result. A new load replaces the previous result.
     */
    private val _hotDeals = MutableSharedFlow<LoadResult<SearchModel>>(replay = 1)
    /** Hot deals with the cart's quantities written into each product. */
    val hotDeals: SharedFlow<LoadResult<SearchModel>> = withCartQuantities(_hotDeals)
    /**
     * Failure and NotActive are dropped here, so this flow emits only when a load succeeds.
     */
    val hotDealsState: Flow<List<SearchModel>> = hotDeals.productsOnly()
    /**
     * Holds the total reported by the products use case for the featured request, or 0 if the use
     * case never reports one.
     */
    private val _totalCountState = MutableStateFlow(0)
    val totalCountState: StateFlow<Int> = _totalCountState

    // Most selling
    private val _isMostSellLoadInProgress = MutableStateFlow(false)
    private val _mostSell = MutableSharedFlow<LoadResult<SearchModel>>(replay = 1)
    val mostSell: SharedFlow<LoadResult<SearchModel>> = withCartQuantities(_mostSell)
    val mostSellState: Flow<List<SearchModel>> = mostSell.productsOnly()
    private val _totalCountMostSellState = MutableStateFlow(0)
    val totalCountMostSellState: StateFlow<Int> = _totalCountMostSellState

    // Bundles
    private val _isBundleLoadInProgress = MutableStateFlow(false)
    private val _bundles = MutableSharedFlow<LoadResult<BundleItem>>(replay = 1)
    /**
     * Bundles with the cart's quantity of each (0 when not in the cart), recomputed on every cart
     * change.
     */
    val bundles: SharedFlow<LoadResult<BundleItem>> =
        combine(_bundles, cartRepository.getLocalBundlesFlow()) { result, cartBundles ->
            if (result is LoadResult.OrderingLookups) {
                // Mutates the BundleItem objects held in the result itself. For example, a cart
                // bundle with id 5 and quantity 3 gives the loaded bundle 5 a quantity of 3, and
                // every other bundle gets 0.
                result.products.forEach { bundle ->
                    bundle.quantity = cartBundles.find { it.id == bundle.id }?.quantity ?: 0
                }
            }
            // The same result object is passed on, so Failure and NotActive reach collectors
            // unchanged.
            result
        }
            .catch { sendError(it) }
            .shareIn(viewModelScope, SharingStarted.Lazily, replay = 1)
    val bundleModel: Flow<List<BundleItem>> = bundles.productsOnly()
    /**
     * The same flow as bundleModel, under a second name.
     */
    val bundleState: Flow<List<BundleItem>> = bundleModel

    // Promoted companies and suppliers
    private val _areLookupsLoaded = MutableStateFlow<Boolean?>(null)
    val areLookupsLoaded: StateFlow<Boolean?> = _areLookupsLoaded
    private val _promotedCompany = MutableStateFlow<List<PromotedCompany>?>(null)
    val promotedCompany: StateFlow<List<PromotedCompany>?> = _promotedCompany
    /**
     * Skips the initial null, so this flow's first emission is the first loaded list.
     */
    val promotedCompaniesState: Flow<List<PromotedCompany>> = _promotedCompany.filterNotNull()
    /**
     * Replays the last supplier result, or a Failure, to new collectors. Unlike the products and
     * bundles, suppliers are not combined with the cart.
     */
    private val _supplier = MutableSharedFlow<LoadResult<Supplier>>(replay = 1)
    val supplier: SharedFlow<LoadResult<Supplier>> = _supplier
    private val _supplierList = MutableStateFlow<List<Supplier>?>(null)
    val supplierList: StateFlow<List<Supplier>?> = _supplierList
    private val _totalCountSupplierState = MutableStateFlow(0)
    val totalCountSupplierState: StateFlow<Int> = _totalCountSupplierState

    // Advertisements
    private val _advertisementState = MutableStateFlow<List<Advertisement>?>(null)
    val advertisementState: StateFlow<List<Advertisement>?> = _advertisementState
    /**
     * Waits for the first loaded list, so nothing is emitted before loadAds succeeds.
     */
    val ads: Flow<List<Advertisement>> = _advertisementState.filterNotNull()

    /** The saved shop, re-emitted whenever the stored shopper or shop changes. */
    val shopState: Flow<Shop?> = authorizationManager.shopperAndShopFlow.map { it.second }

    /** Minimum-order validation of the current cart; null until the cart is first read. */
    private val _orderValidation = MutableStateFlow<OrderValidation?>(null)
    val orderValidation: StateFlow<OrderValidation?> = _orderValidation

    /**
     * combine emits only after both cart flows have emitted at least once. From then on it emits
     * on any change to either, with item rows listed before bundle rows.
     */
    init {
        viewModelScope.launch(dispatchers.io) {
            combine(
                cartRepository.getLocalCartItemsFlow(),
                cartRepository.getLocalBundlesFlow()
            ) { items, bundles ->
                items.map { CartListItem.Item(it) } + bundles.map { CartListItem.Bundle(it) }
            }
                .catch { sendError(it) }
                .collect { cartListItems ->
                    val orderSummary = calculateOrderSummaryUseCase.execute(
                        cartListItems,
                        null,
                        creditBalance = null
                    )
                    // This collector and updateMinimumOrderData both write this state. Whichever
                    // writes last wins, so a cart change replaces a value that the screen set.
                    _orderValidation.emit(
                        validateOrderTotalPriceUseCase.validate(cartListItems, orderSummary.totalPrice)
                    )
                }
        }
    }

    /**
     * Set to true around each loadHotDeals run. Runs launched while one is in progress can lower
     * the flag before the other finishes.
     */
    fun isHotDealsLoadInProgress(): Flow<Boolean> = _isHotDealsLoadInProgress

    fun isMostSellLoadInProgress(): Flow<Boolean> = _isMostSellLoadInProgress

    fun isBundleLoadInProgress(): Flow<Boolean> = _isBundleLoadInProgress

    /** Featured items, first page. */
    fun loadHotDeals() {
        viewModelScope.launch(dispatchers.io) {
            // loadProducts catches every throwable, so the flag is always lowered again, even when
            // the load fails.
            _isHotDealsLoadInProgress.emit(true)
            _hotDeals.emit(
                loadProducts(ShopperRequest(isFeatured = true)) { _totalCountState.emit(it) }
            )
            // Lowered only after the result has been emitted, so collectors see the new result
            // before the flag turns false.
            _isHotDealsLoadInProgress.emit(false)
        }
    }

    /** Most-selling items, first page. */
    fun loadMostSell() {
        viewModelScope.launch(dispatchers.io) {
            _isMostSellLoadInProgress.emit(true)
            _mostSell.emit(
                loadProducts(ShopperRequest(isMostSelling = true)) { _totalCountMostSellState.emit(it) }
            )
            _isMostSellLoadInProgress.emit(false)
        }
    }

    /**
     * Never throws. A failure is logged, reported through sendError and returned as Failure. The
     * total count is captured from the use case's callback and forwarded once the load returns.
     * For example, a callback with 42 leads to onTotalCount(42), and no callback leads to 0.
     */
    private suspend fun loadProducts(
        request: ShopperRequest,
        onTotalCount: suspend (Int) -> Unit
    ): LoadResult<SearchModel> = try {
        var totalCount = 0
        val products = loadProductsUseCase.load(request) { totalCount = it }
        onTotalCount(totalCount)
        // Each Product is wrapped as a ProductModel row, so withCartQuantities can recognise it.
        LoadResult.OrderingLookups(products.map { SearchModel.ProductModel(it) })
    } catch (t: Throwable) {
        Timber.e(t)
        sendError(t)
        LoadResult.Failure(t)
    }

    /**
     * First page of bundles; when the configuration switches bundles off, nothing is fetched and
     * the section is reported as not active.
     */
    fun loadBundles() {
        viewModelScope.launch(dispatchers.io) {
            // "!= true" also treats a missing configuration as bundles switched off. This path
            // emits NotActive without touching the progress flag.
            if (sessionManager.configuration?.areBundlesEnabled != true) {
                _bundles.emit(LoadResult.NotActive)
                return@launch
            }
            _isBundleLoadInProgress.emit(true)
            try {
                when (val result = catalogRepository.getBundles(BundleRequest())) {
                    is Resource.Error -> {
                        sendError(result)
                        _bundles.emit(LoadResult.Failure(result.throwable))
                    }

                    is Resource.Success -> {
                        // Missing data or a missing list gives an empty success, so the section is
                        // shown empty rather than hidden.
                        _bundles.emit(LoadResult.OrderingLookups(result.data?.list.orEmpty()))
                    }
                }
            } catch (t: Throwable) {
                sendError(t)
                _bundles.emit(LoadResult.Failure(t))
            }
            // Reached after success, a Resource.Error and a caught exception alike.
            _isBundleLoadInProgress.emit(false)
        }
    }

    /**
     * Partners: the promoted companies, which come with the catalogue lookups (reloaded, as their
     * names follow the language), and the first page of suppliers.
     */
    fun loadPartners() {
        // The lookups and the suppliers load in two separate coroutines, so they run concurrently
        // and a failure in one does not stop the other.
        viewModelScope.launch(dispatchers.io) {
            try {
                when (val result = loadLookupsUseCase.load()) {
                    is Resource.Error -> sendError(result)
                    is Resource.Success -> {
                        _promotedCompany.emit(result.data?.promotedCompanies.orEmpty())
                        // Emitted after the promoted companies, so an observer that sees true can
                        // already read the list.
                        _areLookupsLoaded.emit(true)
                    }
                }
            } catch (t: Throwable) {
                sendError(t)
            }
        }
        viewModelScope.launch(dispatchers.io) {
            try {
                // Requests page 1 only.
                when (val result = supplierRepo.getSupplierRepo(1)) {
                    is Resource.Error -> {
                        sendError(result)
                        _supplier.emit(LoadResult.Failure(result.throwable))
                    }

                    is Resource.Success -> {
                        val suppliers = result.data?.list.orEmpty()
                        // The total count falls back to 0 when the response has no data.
                        _totalCountSupplierState.emit(result.data?.totalCount ?: 0)
                        _supplierList.emit(suppliers)
                        // The same list is published twice: as plain state in supplierList and
                        // wrapped as a LoadResult in supplier.
                        _supplier.emit(LoadResult.OrderingLookups(suppliers))
                    }
                }
            } catch (t: Throwable) {
                sendError(t)
                _supplier.emit(LoadResult.Failure(t))
            }
        }
    }

    fun loadAds() {
        viewModelScope.launch(dispatchers.io) {
            try {
                // On a Resource.Error the previous advertisements stay published.
                when (val result = getAdsUseCase.execute()) {
                    is Resource.Error -> sendError(result)
                    is Resource.Success -> _advertisementState.emit(result.data.orEmpty())
                }
            } catch (t: Throwable) {
                sendError(t)
            }
        }
    }

    /** Counts one click on the advertisement. */
    fun advertisementClicked(advertisementId: Int) {
        viewModelScope.launch(dispatchers.io) {
            try {
                // A failed count is logged and reported, and no state changes.
                increaseAdCountUseCase.execute(advertisementId)
            } catch (t: Throwable) {
                Timber.e(t)
                sendError(t)
            }
        }
    }

    fun updateCart(product: Product, offer: Offer) {
        viewModelScope.launch(dispatchers.io) {
            try {
                // The cart item is built with only the given offer.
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

    /** True while any cart item has an offer fulfilled by Ixrador. */
    fun checkIsFulFilledByIxrador(): Flow<Boolean> =
        cartRepository.getLocalCartItemsFlow()
            .map { cartItems -> cartItems.any { it.offers.any { offer -> offer.isFulfilledByIxrador } } }
            .flowOn(dispatchers.io)

    /**
     * Records the minimum-order state the screen has settled on: the minimum total and whether the
     * cart reaches it.
     */
    fun updateMinimumOrderData(minimumTotalPrice: Double, isValid: Boolean) {
        // Holds only until the cart next changes, when the init collector writes a fresh
        // validation.
        _orderValidation.value = OrderValidation(!isValid, minimumTotalPrice)
    }

    /**
     * Writes the cart's quantities into the loaded products on every result and every cart
     * change: the best supplier's offer gets that offer's quantity, totalQuantity the sum over the
     * product's offers, and products not in the cart are reset to 0.
     */
    private fun withCartQuantities(
        flow: Flow<LoadResult<SearchModel>>
    ): SharedFlow<LoadResult<SearchModel>> =
        combine(flow, cartRepository.getLocalCartItemsFlow()) { result, cartItems ->
            if (result is LoadResult.OrderingLookups) {
                result.products.forEach { model ->
                    if (model is SearchModel.ProductModel) {
                        val product = model.product
                        // Cart items are matched to products by product id.
                        val localCartItem = cartItems.find { it.product.id == product.id }
                        if (localCartItem != null) {
                            // Example: the cart holds offers from supplier A with quantity 2 and
                            // supplier B with quantity 3, and A is the best supplier. The best
                            // offer gets 2 and totalQuantity gets 5. If the best supplier has no
                            // cart offer, it gets 0 while the total still sums the product's
                            // offers.
                            product.bestSupplierPrice?.quantity = localCartItem.offers
                                .find { it.supplierId == product.bestSupplierPrice?.supplierId }
                                ?.quantity ?: 0
                            product.totalQuantity = localCartItem.offers.sumOf { it.quantity }
                        } else {
                            // Resets quantities left over from an earlier cart state, because the
                            // same product objects are reused on every cart change.
                            product.bestSupplierPrice?.quantity = 0
                            product.totalQuantity = 0
                        }
                    }
                }
            }
            // The mutated result is passed on as the same object. Non-product rows and non-success
            // results are untouched.
            result
        }
            .catch { sendError(it) }
            .shareIn(viewModelScope, SharingStarted.Lazily, replay = 1)

    /**
     * Keeps only successful results and unwraps their rows.
     */
    private fun <T> Flow<LoadResult<T>>.productsOnly(): Flow<List<T>> =
        filterIsInstance<LoadResult.OrderingLookups<T>>().map { it.products }
}
