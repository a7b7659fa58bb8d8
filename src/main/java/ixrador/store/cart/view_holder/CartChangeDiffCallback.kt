package ixrador.store.cart.view_holder

import androidx.recyclerview.widget.DiffUtil
import ixrador.store.common.model.ordering.ItemMessage

/**
 * One warning per cart item, so the item id is the identity.
 */
object CartChangeDiffCallback : DiffUtil.ItemCallback<ItemMessage>() {
    override fun areItemsTheSame(oldItem: ItemMessage, newItem: ItemMessage): Boolean =
        oldItem.itemId == newItem.itemId

    /**
     * A changed warning for the same item id is rebound in place rather than removed and
     * reinserted.
     */
    override fun areContentsTheSame(oldItem: ItemMessage, newItem: ItemMessage): Boolean =
        oldItem == newItem
}
