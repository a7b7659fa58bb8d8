/*
 * Backs a supplier details screen: it loads one supplier's details, streams that supplier's paged
 * products with cart quantities laid over them, and writes cart and notify-me changes. loadProduct
 * saves the request and combines the paged product flow from getPagingProduct with the local cart
 * flow. While paging runs, its callbacks push the total count, loading state and lookup filters
 * into the channel and shared flows that the screen collects. Failures are passed to sendError
 * from BaseViewModel instead of being thrown to collectors.
 */
package ixrador.store.supplier.details

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import ixrador.store.cart.data.CartRepository
import ixrador.store.cart.data.model.CartItem
import ixrador.store.common.SessionManager
import ixrador.store.common.data.repo.NotifyRepository
import ixrador.store.common.data.repo.SupplierRepo
import ixrador.store.common.general.Resource
import ixrador.store.common.model.ShopperRequest
import ixrador.store.common.model.product.Product
import ixrador.store.common.model.product_details.Offer
import ixrador.store.common.model.supplier.Supplier
import ixrador.store.common.presentation.base.BaseViewModel
import ixrador.store.domain.LoadPagedProductsUseCase
import ixrador.store.search.data.LookupsData
import ixrador.store.search.data.SearchModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class SupplierDetailsViewModel(
        private val cartRepository: CartRepository,
        private val loadPagedProductUseCase: LoadPagedProductsUseCase,
        private val sessionManager: SessionManager,
        internal val notifyMe: NotifyRepository,
        private val supplierRepository: SupplierRepo,
) : BaseViewModel() {
    var supplier: Supplier? = null
        private set

    /**
     * The combine runs again whenever a page or the cart changes, and it edits the Product objects
     * in place. Example: a cart item whose offers hold quantities 2 (the best supplier) and 3
     * gives bestSupplierPrice.quantity 2 and totalQuantity 5. A product with no cart item has both
     * set to 0, which clears values left over from an earlier cart state.
     */
    fun loadProduct(shopper: ShopperRequest): Flow<PagingData<SearchModel>> {
        this.shopperRequest = shopper
        return getPagingProduct(shopper).combine(cartRepository.getLocalCartItemsFlow()) { data, cartsItems ->
            data.map {
                if (it is SearchModel.ProductModel) {
                    val product = it.product
                    cartsItems.firstOrNull { cartItem -> cartItem.product.id == product.id }
                            ?.apply {
                                product.bestSupplierPrice?.let {
                                    // The best supplier gets 0 when the cart item holds no offer
                                    // from that supplier.
                                    val offer = offers.firstOrNull { offer -> offer.supplierId == it.supplierId }
                                    it.quantity = offer?.quantity ?: 0
                                }
                                product.totalQuantity = offers.sumOf { offer -> offer.quantity }
                            } ?: run {
                        product.apply {
                            bestSupplierPrice?.quantity = 0
                            totalQuantity = 0
                        }
                    }
                }
                it
            }
        }
    }

    /**
     * Keeps cart items with at least one offer from supplierId, so the list is empty when none
     * match.
     */
    fun getOnlyMyItems(supplierId: Int): Flow<List<CartItem>> {
        return cartRepository.getLocalCartItemsFlow().map { cartItems -> cartItems.filter { it.offers.any { offer -> offer.supplierId == supplierId } } }
    }

    /**
     * The flow is cold, so supplier is only set once a collector runs it. On an exception nothing
     * is emitted and the error goes to sendError.
     */
    fun getSupplierDetails(id: Int) = flow {
        try {
            val resource = supplierRepository.getSupplierDetails(id)
            supplier = resource.data
            emit(resource)
        } catch (e: Exception) {
            sendError(e)
        }
    }
    private val _productLoading = MutableSharedFlow<Boolean>()
    val productLoading: SharedFlow<Boolean> = _productLoading
    /**
     * A default Channel has no buffer, so send suspends until the screen receives the count.
     * receiveAsFlow hands each count to only one collector.
     */
    private val _totalCount = Channel<Int>()
    val totalCount = _totalCount.receiveAsFlow()
    /**
     * Replay 1 gives a late subscriber the latest lookups. DROP_OLDEST means emit never suspends
     * the paging callback.
     */
    private val _lookupsData = MutableSharedFlow<LookupsData>(
            replay = 1,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val lookupsData: SharedFlow<LookupsData> = _lookupsData
    var shopperRequest: ShopperRequest? = null

    private fun getPagingProduct(
            shopperRequest: ShopperRequest,
    ): Flow<PagingData<SearchModel>> {
        // The second argument of the count callback is ignored. A null dynamicData still emits
        // LookupsData, with every field null.
        return loadPagedProductUseCase.load(shopperRequest, { count, _ ->
            _totalCount.send(count)
        }, {
            _productLoading.emit(it)
        }, { dynamicData ->
            _lookupsData.emit(LookupsData(dynamicData?.dosageForms, dynamicData?.companies, dynamicData?.divisions, dynamicData?.brands))
        })
                .catch {
                    // Because catch sits before cachedIn, an error reaches sendError and the paged
                    // flow ends instead of crashing the collector.
                    sendError(it)
                }.cachedIn(viewModelScope)
    }

    private val _onlySupplierItem = MutableSharedFlow<List<CartItem>>()
    val onlySupplierItem: SharedFlow<List<CartItem>> = _onlySupplierItem
    fun updateCart(product: Product, offer: Offer) {

        viewModelScope.launch(dispatchers.io) {

            try {
                // Each update stores the product with only the single offer passed in.
                cartRepository.addOrUpdateCartItem(CartItem(product, listOf(offer)))
            } catch (e: Throwable) {
                sendError(e)
            }

        }

    }

    private val _notifyMe = MutableStateFlow<Boolean?>(null)
    val notifyMeStateFlow: StateFlow<Boolean?> = _notifyMe

    fun setNotifyMe(notifyMeValue: Boolean?) {
        viewModelScope.launch(Dispatchers.IO) {
            // A StateFlow keeps only the latest value, and null resets the notify-me state.
            _notifyMe.emit(notifyMeValue)
        }
    }

    fun postNotifyMe(itemId: String) {
        // When the session is not logged in, nothing runs and no loading state is emitted.
        if (sessionManager.isLoggedIn()) {
            viewModelScope.launch(dispatchers.io) {
                emitLoading(true)
                try {
                    val map = HashMap<String, Any>().apply { put("item_id", itemId) }
                    val resource = notifyMe.postNotifyMe(map)
                    when (resource) {
                        is Resource.Error -> {
                            sendError(resource)
                        }
                        is Resource.Success -> {
                            // Only a successful response sets the notify-me state to true.
                            _notifyMe.emit(true)
                        }
                    }
                    // Loading is cleared on both the success path and the error path, so the
                    // indicator never stays on.
                    emitLoading(false)
                } catch (throwable: Throwable) {
                    sendError(throwable)
                    Timber.e(throwable)
                    emitLoading(false)
                }
            }
        }
    }

}
