/*
 * Room row for one cart item message, convertible to the ItemMessage model emitted by the data
 * source's read Flow.
 */
package ixrador.store.cart.data.local.item_message

import androidx.room.Entity
import androidx.room.PrimaryKey
import ixrador.store.common.model.ordering.ItemMessage

@Entity(
    tableName = "local_item_messages"
)
/**
 * An id of 0 tells Room to generate the key on insert, and toItemMessage drops the id.
 */
data class ItemMessagesEntity constructor(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val itemId: String? = null,
    val message: String? = null,
    val isActive: Boolean = false,
    val isReplaceable: Boolean = false,
) {

    fun toItemMessage(): ItemMessage = ItemMessage(
        itemId = this.itemId,
        message = this.message,
        isActive = this.isActive,
        isReplaceable = this.isReplaceable
    )

}
