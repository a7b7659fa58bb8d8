/*
 * Loads the offers list on the IO dispatcher through OffersRepo and publishes it as a StateFlow.
 * It turns the loader status on and off around each load and passes failures to sendError. Callers
 * start a load with getOffersList and observe offersStateFlow for the result.
 */
package ixrador.store.offers

import androidx.lifecycle.viewModelScope
import ixrador.store.common.SessionManager
import ixrador.store.common.data.model.offers.OffersResponse
import ixrador.store.common.data.repo.OffersRepo
import ixrador.store.common.general.Resource
import ixrador.store.common.presentation.base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class OffersViewModel(
    private val offersRepo: OffersRepo,
    private val sessionManger: SessionManager,
) : BaseViewModel() {

    /**
     * Null means no list has been delivered yet. A successful response whose data is null leaves
     * the current value unchanged.
     */
    private val _offersMutable = MutableStateFlow<List<OffersResponse>?>(null)
    val offersStateFlow: StateFlow<List<OffersResponse>?> = _offersMutable


    fun getOffersList(): Job = viewModelScope.launch(dispatchers.io) {
        setLoaderStatus(true)
        try {
            when (val offersApiResponse = offersRepo.getOffersResponse()) {
                is Resource.Error -> {
                    sendError(offersApiResponse)
                }
                is Resource.Success -> {
                    offersApiResponse.data?.let {
                        _offersMutable.emit(it)
                    }
                }
            }
            // The loader is turned off on both the normal path and the exception path, so it does
            // not stay visible after a failure.
            setLoaderStatus(false)
        } catch (t: Throwable) {
            sendError(t)
            setLoaderStatus(false)
        }
    }
}
