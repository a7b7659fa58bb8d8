/*
 * Backs an item details screen: creating the view model fetches the item's details into a state
 * flow, and callers can then request promoted, similar and alternative product lists. Each list
 * pairs a private mutable state with a Channel that signals progress. Its public flow is combined
 * with the local cart, so every product shows the quantities already in the cart. updateCart
 * writes the chosen offer to the repository and then, for logged-in sessions only, runs the
 * delayed sync use case. Errors caught in these paths go to sendError instead of propagating.
 */
package ixrador.store.details.item_details

import androidx.lifecycle.viewModelScope
import ixrador.store.cart.data.CartRepository
import ixrador.store.cart.data.model.CartItem
import ixrador.store.cart.domain.SyncCartItemWithDelayUseCase
import ixrador.store.common.SessionManager
import ixrador.store.common.general.Resource
import ixrador.store.common.model.Division
import ixrador.store.common.model.ShopperRequest
import ixrador.store.common.model.product.Product
import ixrador.store.common.model.product_details.Offer
import ixrador.store.common.model.product_details.ProductDetails
import ixrador.store.common.presentation.base.BaseViewModel
import ixrador.store.domain.GetShopperItemDetailsUseCase
import ixrador.store.domain.LoadProductsUseCase
import ixrador.store.search.data.SearchModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import timber.log.Timber

class ItemDetailsViewModel(
  private val loadProductUseCase: LoadProductsUseCase,
  private val cartRepository: CartRepository,
  private val sessionManager: SessionManager,
  private val shopperItemDetailsUseCase: GetShopperItemDetailsUseCase,
  val id: String,
  offers: List<Offer> = emptyList()
) :
  BaseViewModel() {
  /**
   * Resolved lazily from Koin instead of the constructor, so the use case is only looked up when
   * syncCartItems first runs.
   */
  private val syncCartItemWithDelayUseCase: SyncCartItemWithDelayUseCase by KoinJavaComponent.inject(
    SyncCartItemWithDelayUseCase::class.java
  )
  private val _productDetailsState = MutableStateFlow<ProductDetails?>(null)
  val productDetailsState: StateFlow<ProductDetails?> = _productDetailsState
  /**
   * Emits the constructor's offers until the first collector subscribes, then follows the
   * repository's offers for this id; Lazily keeps the upstream running in viewModelScope after
   * that.
   */
  var productCartOffersState: Flow<List<Offer>> = cartRepository
    .getItemOffersFlow(id)
    .stateIn(
      viewModelScope,
      SharingStarted.Lazily,
      offers
    )

  /**
   * A default Channel has no buffer, so each send suspends until the screen receives it; the load
   * waits at send(true) until the progress flow is collected. receiveAsFlow delivers each value to
   * only one collector.
   */
  private val _isPromotedItemsInProgress = Channel<Boolean>()
  val isPromotedItemsInProgress: Flow<Boolean> = _isPromotedItemsInProgress.receiveAsFlow()
  private val _promotedItemsState = MutableStateFlow<List<SearchModel>>(emptyList())
  val promotedItemsState =
    combineDataFlow(_promotedItemsState, cartRepository.getLocalCartItemsFlow())

  private val _isSimilarInProgress = Channel<Boolean>()
  val isSimilarInProgress: Flow<Boolean> = _isSimilarInProgress.receiveAsFlow()
  private val _similarState = MutableStateFlow<List<SearchModel>>(emptyList())
  val similarState = combineDataFlow(_similarState, cartRepository.getLocalCartItemsFlow())

  private val _isAlternativeInProgress = Channel<Boolean>()
  val isAlternativeInProgress: Flow<Boolean> = _isAlternativeInProgress.receiveAsFlow()
  private val _alternativeState = MutableStateFlow<List<SearchModel>>(emptyList())
  val alternativeState =
    combineDataFlow(_alternativeState, cartRepository.getLocalCartItemsFlow())

  init {
    loadProductDetails()
  }

  /**
   * Re-runs whenever the list or the cart changes, and writes the quantities into the Product
   * objects themselves, so the list held in the private state is changed too. For example, if a
   * cart item has offers of 2 and 3 and the best supplier's offer is the 3, the result is
   * bestSupplierPrice.quantity 3 and totalQuantity 5. With no matching supplier it is 0 and 5, and
   * with no cart item it is 0 and 0. Models that are not ProductModel pass through unchanged.
   */
  private fun combineDataFlow(
    flow: MutableStateFlow<List<SearchModel>>,
    cartFlow: Flow<List<CartItem>>
  ): StateFlow<List<SearchModel>> {
    return flow
      .combine(cartFlow) { offers, cartItems ->
        offers.map { model ->
          if (model is SearchModel.ProductModel) {
            val product = model.product
            val localCartItem = cartItems.find { it.product.id == product.id }
            if (localCartItem != null) {
              val uniqueOffer =
                localCartItem.offers.find { it.supplierId == product.bestSupplierPrice?.supplierId }
              product.bestSupplierPrice?.quantity = uniqueOffer?.quantity ?: 0
              product.totalQuantity =
                localCartItem.offers.sumOf { it.quantity }
            } else {
              product.bestSupplierPrice?.quantity = 0
              product.totalQuantity = 0
            }
          }
          model
        }
      }
      .catch { sendError(it) }
      .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())
  }

  /**
   * Unlike the similar and alternative loaders, this one does not check the division.
   */
  fun promotedItems(itemId: String) {
    viewModelScope.launch(dispatchers.io) {
      kotlin.runCatching {
        _isPromotedItemsInProgress.send(true)
        val products = loadProductUseCase.load(
          ShopperRequest(promotedWithItemId = itemId)
        ) {
        }
        _promotedItemsState.emit(products.map { SearchModel.ProductModel(it) })
        _isPromotedItemsInProgress.send(false)
      }
        .onFailure {
          sendError(it)
          Timber.e(it)
          // Clears the progress flag on failure too, so the indicator does not stay on when load
          // throws after send(true).
          _isPromotedItemsInProgress.send(false)
        }
    }
  }

  fun loadSimilar(divisionCode: String) {
    viewModelScope.launch(dispatchers.io) {
      kotlin.runCatching {
        // Only the drugs division loads anything; any other code returns without a progress event
        // or a state change.
        if (divisionCode == Division.DRUGS.code) {
          _isSimilarInProgress.send(true)
          val products = loadProductUseCase.load(
            ShopperRequest(pageSize = 2, isSimilarToItemId = id)
          ) {
          }
          _similarState.emit(products.map { SearchModel.ProductModel(it) })
          _isSimilarInProgress.send(false)
        }
      }
        .onFailure {
          sendError(it)
          Timber.e(it)
          _isSimilarInProgress.send(false)
        }
    }
  }

  fun loadAlternative(divisionCode: String) {
    viewModelScope.launch(dispatchers.io) {
      kotlin.runCatching {
        if (divisionCode == Division.DRUGS.code) {
          _isAlternativeInProgress.send(true)
          val products = loadProductUseCase.load(
            ShopperRequest(pageSize = 2, isAlternativeToItemId = id)
          ) {

          }
          _alternativeState.emit(products.map { SearchModel.ProductModel(it) })
          _isAlternativeInProgress.send(false)
        }
      }
        .onFailure {
          sendError(it)
          Timber.e(it)
          _isAlternativeInProgress.send(false)
        }
    }
  }

  /**
   * Called from init, so the details request starts as soon as the view model is created. Calling
   * it again issues a new request, and the result replaces the current state.
   */
  fun loadProductDetails() = viewModelScope.launch(dispatchers.io) {
    emitLoading(true)
    val resource: Resource<ProductDetails> = shopperItemDetailsUseCase.execute(id)
    when (resource) {
      is Resource.Success -> {
        val data: ProductDetails = resource.data!!
        _productDetailsState.emit(data)
      }

      is Resource.Error -> {
        sendError(resource)
      }
    }
    emitLoading(false)
  }

  /**
   * The cart item carries only the one offer passed in. Sync runs after the repository write, so
   * it sees the updated item.
   */
  fun updateCart(product: Product, offer: Offer) {
    viewModelScope.launch(dispatchers.io) {
      runCatching {
        val cartItem = CartItem(
          product = product,
          offers = listOf(offer)
        )
        cartRepository.addOrUpdateCartItem(cartItem)
        syncCartItems()
      }
        .onFailure { sendError(it) }
    }
  }

  /**
   * For a guest session the change stays local only. Sync errors are reported here and not
   * rethrown, so they never reach updateCart's onFailure.
   */
  private suspend fun syncCartItems() {
    val isLoggedIn = sessionManager.isLoggedIn()
    if (isLoggedIn.not()) return
    runCatching { syncCartItemWithDelayUseCase.execute() }
      .onFailure { sendError(it) }
  }
}
