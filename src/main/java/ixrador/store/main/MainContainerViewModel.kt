package ixrador.store.main

import androidx.lifecycle.viewModelScope
import ixrador.store.cart.domain.LoadCartItemsCountUseCase
import ixrador.store.cart.domain.SyncCartIfNeededUseCase
import ixrador.store.common.general.Resource
import ixrador.store.common.presentation.base.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Backs the screen that holds the bottom tabs: the cart badge count and the cart sync that runs
 * when the user moves between screens.
 */
class MainContainerViewModel(
    loadCartItemsCountUseCase: LoadCartItemsCountUseCase,
    private val syncCartIfNeededUseCase: SyncCartIfNeededUseCase,
) : BaseViewModel() {

    /**
     * Created once at construction, and the same Flow object is handed to every collector.
     */
    val onCartItemsCount: Flow<Int> = loadCartItemsCountUseCase.load()

    fun syncCart() {
        // Each call launches its own coroutine, so calls made close together can run at the same
        // time.
        viewModelScope.launch(dispatchers.io) {
            try {
                // Success needs no further action. Error results and thrown exceptions both go to
                // sendError.
                when (val response = syncCartIfNeededUseCase.execute()) {
                    is Resource.Success -> {}
                    is Resource.Error -> sendError(response)
                }
            } catch (throwable: Throwable) {
                sendError(throwable)
            }
        }
    }
}
