/*
 * Converts item messages into ItemMessagesEntity rows, with each row's active flag taken from the
 * view model, and replaces the stored messages with them.
 */
package ixrador.store.checkout

import ixrador.store.cart.data.local.item_message.ItemMessagesEntity
import ixrador.store.common.model.ordering.ItemMessage
import timber.log.Timber

suspend fun saveItemsMessages(itemsMessagesList: List<ItemMessage>?, model: CheckoutViewModel) {
    try {
        // A null list writes nothing, while an empty list still calls replace.
        if (itemsMessagesList != null) {
            val cartItemsMessages = itemsMessagesList.map { item-> with(item) {
                ItemMessagesEntity(itemId = itemId, message = message,
                    isActive = model.checkIsActiveItem(itemId),
                isReplaceable = isReplaceable) }}
            model.cartRepository.replaceItemsMessages(cartItemsMessages)
        }
    } catch (ex: Throwable) {
        // Any failure is reported through sendError and logged, not rethrown.
        model.sendError(ex)
        Timber.e(ex)
    }
}
