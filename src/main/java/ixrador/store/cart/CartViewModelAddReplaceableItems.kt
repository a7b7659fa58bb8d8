/*
 * Converts replaceable items to ReplaceableItemEntity rows and stores them through
 * replaceableItemsDataSource in one call.
 */
package ixrador.store.cart

import ixrador.store.cart.data.local.replaceable_item.ReplaceableItemEntity
import ixrador.store.common.model.aggregate.ReplaceableItem
import timber.log.Timber

// Store in database unavailable items as replaceable items
suspend fun CartViewModel.addReplaceableItemsSafely(replaceableItems: List<ReplaceableItem>?) {
    // A null list stores nothing, and any thrown error goes to sendError and is logged instead of
    // being rethrown.
    runCatching {
        replaceableItems?.run {
            val dbList = map { item ->
                ReplaceableItemEntity(
                    itemId = item.itemId,
                    supplierId = item.supplierId,
                    unavailableQuantity = item.unavailableQuantity
                )
            }
            replaceableItemsDataSource.addReplaceableItem(dbList)
        }
    }.onFailure { sendError(it); Timber.e(it) }.getOrNull()
}
