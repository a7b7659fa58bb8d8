/*
 * Builds and submits a return request for a shipment. The shipment id is written into the shared
 * requestOrder. validateRequest turns the selected rows into its returnRequestItems and, once
 * every item has a reason, hands the order to submitRequest. submitRequest calls the repository
 * and reports the result through isReturnOrderSubmit while toggling loading. Validation failures
 * and request errors both go out through sendError.
 */
package ixrador.store.support.supportreqlist

import androidx.lifecycle.viewModelScope
import ixrador.store.R
import ixrador.store.common.general.Resource
import ixrador.store.common.general.UIText
import ixrador.store.common.presentation.base.BaseViewModel
import ixrador.store.support.data.model.ReturnOrder
import ixrador.store.support.data.model.ReturnRequestItem
import ixrador.store.support.data.repository.SupportRepository
import ixrador.store.support.viewholder.OrderListItemReturnOrder
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class RequestReturnViewModel(private val repositoryComplaint: SupportRepository) : BaseViewModel() {

    /**
     * A single order object that setOrderSelectedShipmentId and validateRequest both mutate; each
     * validation overwrites its items rather than building a new order.
     */
    internal val requestOrder = ReturnOrder()
    var selectedItemCount: Int? = null

    /**
     * A default Channel has no buffer, so each send suspends until the screen collects it, and the
     * emitLoading(false) after it runs only then.
     */
    private val _isReturnOrderSubmit = Channel<Boolean>()
    val isReturnOrderSubmit: Flow<Boolean> = _isReturnOrderSubmit.receiveAsFlow()

    fun setOrderSelectedShipmentId(shipmentId: Int) {
        viewModelScope.launch(dispatchers.io) {
            requestOrder.orderId = shipmentId
        }
    }

    internal fun submitRequest(requestOrder: ReturnOrder) {
        viewModelScope.launch(dispatchers.io) {
            emitLoading(true)
            try {
                val response = repositoryComplaint.returnRequest(requestOrder)
                when (response) {
                    is Resource.Success -> {
                        _isReturnOrderSubmit.send(true)
                        emitLoading(false)
                    }
                    is Resource.Error -> {
                        sendError(response.data?.errorMsg.toString())
                        _isReturnOrderSubmit.send(false)
                        emitLoading(false)
                    }
                }
            } catch (ex: Exception) {
                sendError(ex.message.toString())
                _isReturnOrderSubmit.send(false)
                emitLoading(false)
            }
        }
    }

    fun validateRequest(arrayList: List<OrderListItemReturnOrder>) {
        viewModelScope.launch(dispatchers.io) {
            // Example: three rows with two selected, one lacking a reason, gives two items and the
            // reason error. With both reasons set, selectedItemCount becomes 2 and the order is
            // submitted.
            val selectedItems = arrayList.filter { it.isSelected }

            requestOrder.returnRequestItems = (selectedItems.map {
                ReturnRequestItem(
                    it.itemLineId,
                    it.returnQuantity,
                    it.reason
                )
            })

            if (requestOrder.returnRequestItems.isNotEmpty()) {
                requestOrder.returnRequestItems.firstOrNull { it.reason == null }?.let {
                    sendError(UIText.StringResource(R.string.return_request_validate_reason))
                } ?: run {
                    selectedItemCount = requestOrder.returnRequestItems.size
                    submitRequest(requestOrder)
                }
            } else {
                // Reached when nothing is selected; returnRequestItems has already been set to the
                // empty list.
                sendError(UIText.StringResource(R.string.return_request_validate_select_items))
            }
        }
    }
}
