/*
 * Stores how much of an item one supplier cannot deliver as a Room row, and converts that row to
 * the ReplaceableItem domain model.
 */
package ixrador.store.cart.data.local.replaceable_item

import androidx.room.Entity
import androidx.room.PrimaryKey
import ixrador.store.common.model.aggregate.ReplaceableItem

@Entity
data class ReplaceableItemEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val itemId: String?,
    val supplierId: Int,
    val unavailableQuantity: Int
) {

    /**
     * The generated id is not passed on.
     */
    fun toReplaceableItem() =
        ReplaceableItem(
            itemId = itemId,
            supplierId = supplierId,
            unavailableQuantity = unavailableQuantity
        )
}
