/*
 * Fetches product predictions for a search request and publishes them through two streams.
 * predictionState carries each successful page. predictionLoading sends true before the repository
 * call and false after it. loadPredictions cancels any job still running before launching a new
 * one on the IO dispatcher.
 */
package ixrador.store.search.search_dialog

import androidx.lifecycle.viewModelScope
import ixrador.store.common.domain.repository.CatalogRepository
import ixrador.store.common.general.Resource
import ixrador.store.common.model.ShopperRequest
import ixrador.store.common.model.common.PaginationData
import ixrador.store.common.model.product.Product
import ixrador.store.common.presentation.base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class SearchProductViewModel(
    private val catalogRepository: CatalogRepository
) : BaseViewModel() {

    /**
     * With no replay, a page emitted while nothing is collecting is not kept for later collectors.
     */
    private val _predictionState = MutableSharedFlow<PaginationData<Product>>()
    val predictionState: SharedFlow<PaginationData<Product>> = _predictionState
    /**
     * This is a default rendezvous Channel, so each send suspends until a collector of
     * predictionLoading receives the value.
     */
    private val _predictionLoading = Channel<Boolean>()
    val predictionLoading: Flow<Boolean> = _predictionLoading.receiveAsFlow()

    /**
     * Holds the current request so that the next loadPredictions call can cancel it.
     */
    private var job: Job? = null

    fun loadPredictions(predictionRequest: ShopperRequest) {
        job?.cancel()
        job = viewModelScope.launch(dispatchers.io) {
            try {
                _predictionLoading.send(true)
                when(val response = catalogRepository.getShopperItems(predictionRequest)) {
                    is Resource.Error -> sendError(response)
                    is Resource.Success -> {
                        // A Success with null data emits no page, but loading is still reset to
                        // false below.
                        response.data?.let {
                            _predictionState.emit(it)
                        }
                    }
                }
                _predictionLoading.send(false)
            } catch (ce: Throwable) {
                sendError(ce)
                _predictionLoading.send(false)
            }
        }
    }

}
