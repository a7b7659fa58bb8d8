/*
 * Holds dashboard state: an orders summary loaded for a chosen date, a paged stream of most-bought
 * items with their count, and adding a product offer to the cart. Work runs on dispatchers.io, and
 * loading and errors are reported through the base class's emitLoading and sendError.
 */
package ixrador.store.dashboard

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import ixrador.store.cart.data.CartRepository
import ixrador.store.cart.data.model.CartItem
import ixrador.store.common.general.Resource
import ixrador.store.common.model.product.Product
import ixrador.store.common.model.product_details.Offer
import ixrador.store.common.presentation.base.BaseViewModel
import ixrador.store.dashboard.domain.GetMyOrdersSummaryUseCase
import ixrador.store.dashboard.domain.LoadPagedMostBoughtItemsUseCase
import ixrador.store.dashboard.model.MostBoughtItemsRequest
import ixrador.store.dashboard.model.MyOrderSummary
import ixrador.store.search.data.SearchModel
import java.time.LocalDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class DashboardViewModel(
  private val getMyOrdersSummaryUseCase: GetMyOrdersSummaryUseCase,
  loadPagedMostBoughtItemsUseCase: LoadPagedMostBoughtItemsUseCase,
  private val cartRepository: CartRepository
) : BaseViewModel() {

    var selectedDate: LocalDateTime = LocalDateTime.now()

    private val _myOrdersSummary = MutableStateFlow<MyOrderSummary?>(null)
    val myOrdersSummary: StateFlow<MyOrderSummary?> = _myOrdersSummary

    /**
     * Pages are cached in viewModelScope and shared lazily, starting empty until the first
     * collector; the callback pushes each reported count into _mostBoughtCount.
     */
    val myMostBoughtItems: StateFlow<PagingData<SearchModel>> = loadPagedMostBoughtItemsUseCase
      .load(MostBoughtItemsRequest(), { _mostBoughtCount.emit(it) })
        .cachedIn(viewModelScope)
        .stateIn(viewModelScope, SharingStarted.Lazily, PagingData.empty())

    private val _mostBoughtCount = MutableStateFlow<Int?>(null)
    val mostBoughtCount: MutableStateFlow<Int?> = _mostBoughtCount

    /**
     * The loading flag is cleared after success, a Resource.Error or a thrown failure; an error
     * keeps the last summary in place.
     */
    fun loadMyOrdersSummary(date: LocalDateTime) = viewModelScope.launch(dispatchers.io) {
        try {
            emitLoading(true)
            when (val result = getMyOrdersSummaryUseCase.load(date)) {
                is Resource.Error -> sendError(result)
                is Resource.Success -> _myOrdersSummary.emit(result.data)
            }
            emitLoading(false)
        } catch (t: Throwable) {
            sendError(t)
            emitLoading(false)
        }
    }

    /**
     * The cart item holds only the given offer; repository failures are reported, not rethrown.
     */
    fun updateCart(product: Product, offer: Offer) {
        viewModelScope.launch(dispatchers.io) {
            try {
                val item = CartItem(product, listOf(offer))
                cartRepository.addOrUpdateCartItem(item)
            } catch (t: Throwable) {
                sendError(t)
            }
        }
    }

}
