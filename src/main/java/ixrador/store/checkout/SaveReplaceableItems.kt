/*
 * Copies each replaceable item's id, supplier and unavailable quantity into ReplaceableItemEntity
 * rows and passes them all to the view model's data source in one call.
 */
package ixrador.store.checkout

import ixrador.store.cart.data.local.replaceable_item.ReplaceableItemEntity
import ixrador.store.common.model.aggregate.ReplaceableItem
import timber.log.Timber

suspend fun saveReplaceableItems(replaceableItems: List<ReplaceableItem>?, model: CheckoutViewModel) {
    try {
        // A null list skips the write entirely.
        if (replaceableItems != null) {
            val replaceableEntities = replaceableItems.map {item-> with(item) {
                ReplaceableItemEntity(
                    itemId = itemId,
                    supplierId = supplierId,
                    unavailableQuantity = unavailableQuantity
                )
            }}
            model.replaceableItemsDataSource.addReplaceableItem(replaceableEntities)
        }
    } catch (ex: Throwable) {
        // Any failure in mapping or storing is reported through sendError and logged, so callers
        // never see it thrown.
        model.sendError(ex)
        Timber.e(ex)
    }
}
