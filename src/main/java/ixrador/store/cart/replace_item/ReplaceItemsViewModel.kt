/*
 * Sends a chosen item replacement to the cart backend, reloads the cached cart, and posts shortage
 * reports, signalling each success through a one-shot SharedFlow event. Replacing items and adding
 * shortages run on the IO dispatcher, switch loading on before their work and off afterwards, and
 * pass failures to sendError. Clearing item messages runs with no loading state or error handling.
 */
package ixrador.store.cart.replace_item

import androidx.lifecycle.viewModelScope
import ixrador.store.cart.data.CartRepository
import ixrador.store.cart.data.model.SyncCartRequest
import ixrador.store.cart.domain.SaveReplacedItemsUseCase
import ixrador.store.common.general.Resource
import ixrador.store.common.model.catalog.SupplierItemsReplacement
import ixrador.store.common.model.ordering.OrderItemLine
import ixrador.store.common.model.ordering.Supplier
import ixrador.store.common.presentation.DateHelper
import ixrador.store.common.presentation.base.BaseViewModel
import ixrador.store.shortage_list.domain.PostShortageUseCase
import ixrador.store.shortage_list.model.Shortage
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class ReplaceItemsViewModel(
    private val saveReplacedItemsUseCase: SaveReplacedItemsUseCase,
    private val cartRepository: CartRepository,
    private val postShortageUseCase: PostShortageUseCase
) : BaseViewModel() {

    /**
     * Emits once per successful replacement, only after the remote cart has been reloaded, so
     * collectors see the refreshed cart.
     */
    private val _itemReplaced = MutableSharedFlow<Unit>()
    val itemReplaced = _itemReplaced

    private val _shortageAdded = MutableSharedFlow<Unit>()
    val shortageAdded: SharedFlow<Unit> = _shortageAdded

    fun replaceItem(supplierItemsReplacement: SupplierItemsReplacement) {
        viewModelScope.launch(dispatchers.io) {
            runCatching {
                emitLoading(true)
                // The current time in GMT with the US locale, formatted by DateHelper, stamps
                // every supplier line of this request.
                val deliveryDate: String = DateHelper.getDateHelperInString(
                    Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.US)
                )
                val replacedItems = SyncCartRequest(
                    orderItems = listOf(
                        OrderItemLine(
                            itemId = supplierItemsReplacement.itemId,
                            suppliers = supplierItemsReplacement.availableSuppliers?.map {
                                Supplier(
                                    quantity = it.supplierQuantity,
                                    supplierId = it.supplierId,
                                    modificationDate = deliveryDate
                                )
                            } ?: listOf(),
                        )
                    ),
                    itemReplacement = true
                )
                // Saving must finish before the reload below, or the cached cart could miss the
                // replacement.
                saveReplacedItemsUseCase.execute(replacedItems)
                cartRepository.loadAndCacheRemoteCart()
                _itemReplaced.emit(Unit)
                emitLoading(false)
            }.onFailure {
                // A failure in saving, reloading or emitting clears loading and is reported
                // through sendError; itemReplaced never fires.
                emitLoading(false)
                sendError(it)
            }
        }
    }

    fun clearItemMessages() = viewModelScope.launch(dispatchers.io) {
        cartRepository.deleteAllItemsMessages()
    }

    /**
     * A Resource.Error result goes to sendError without throwing, so shortageAdded fires only on
     * Resource.Success.
     */
    fun addShortage(shortage: Shortage) = viewModelScope.launch(dispatchers.io) {
        runCatching {
            emitLoading(true)
            when (val result = postShortageUseCase.execute(shortage)) {
                is Resource.Error -> sendError(result)
                is Resource.Success -> {
                    _shortageAdded.emit(Unit)
                }
            }
            // Runs on both result branches; the onFailure block covers exceptions from posting or
            // emitting.
            emitLoading(false)
        }.onFailure {
            emitLoading(false)
            sendError(it)
        }
    }
}
