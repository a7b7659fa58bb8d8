/*
 * Backs a bundle details screen. It fetches the bundle with this instance's id on the IO
 * dispatcher and emits it through a shared flow. It also exposes the cart's local copy of the same
 * bundle as a state flow. Cart edits are saved locally and then synced, but only for logged-in
 * sessions.
 */
package ixrador.store.details.bundle_details

import androidx.lifecycle.viewModelScope
import ixrador.store.cart.data.CartRepository
import ixrador.store.cart.domain.SyncCartItemWithDelayUseCase
import ixrador.store.common.SessionManager
import ixrador.store.common.general.Resource
import ixrador.store.common.model.bundle.BundleItem
import ixrador.store.common.presentation.base.BaseViewModel
import ixrador.store.domain.GetBundleDetailsUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

class BundleDetailsViewModel(
    private val cartRepository: CartRepository,
    private val getBundleDetailsUseCase: GetBundleDetailsUseCase,
    private val sessionManager: SessionManager,
    private val id: Int
) : BaseViewModel(){

    /**
     * Resolved through Koin on first access, not passed through the constructor.
     */
    private val syncCartItemWithDelayUseCase: SyncCartItemWithDelayUseCase by KoinJavaComponent.inject(SyncCartItemWithDelayUseCase::class.java)

    /**
     * There is no replay, so a result emitted while nothing collects is lost: collect before
     * calling loadBundleDetails.
     */
    private val _bundleDetailsState = MutableSharedFlow<BundleItem>()
    val bundleDetailsState: SharedFlow<BundleItem> = _bundleDetailsState

    val bundleStateFlow: StateFlow<BundleItem?> =
        cartRepository.getLocalBundlesFlow()
            .map { it -> it.find { it.id == id} }
            .stateIn(viewModelScope, SharingStarted.Lazily, null)

    fun loadBundleDetails(): Job = viewModelScope.launch(dispatchers.io) {
        emitLoading(true)
        runCatching {
            when (val response = getBundleDetailsUseCase.execute(id)) {
                is Resource.Error -> sendError(response)
                is Resource.Success -> _bundleDetailsState.emit(response.data!!)
            }
            emitLoading(false)
        }.onFailure {
            emitLoading(false)
            sendError(it)
        }
    }

    fun updateCart(bundle: BundleItem): Job = viewModelScope.launch(dispatchers.io) {
        runCatching {
            // If the local write throws, the sync is skipped and the error is sent.
            cartRepository.addOrUpdateBundle(bundle)
            syncCartItems()
        }.onFailure { error->
            sendError(error)
        }

    }

    private suspend fun syncCartItems() {
        // Guest sessions keep their cart changes only on the device.
        if (sessionManager.isLoggedIn()) {
            syncCartItemWithDelayUseCase.execute()
        }
    }
}
