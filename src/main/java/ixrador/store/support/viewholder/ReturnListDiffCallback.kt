package ixrador.store.support.viewholder

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows match by item line id within the same kind, so an item never matches a bundle.
 */
object ReturnListDiffCallback : DiffUtil.ItemCallback<OrderListItemReturnOrder>() {
    /**
     * The class is compared first, so an item and a bundle sharing an item line id never match.
     */
    override fun areItemsTheSame(
        oldItem: OrderListItemReturnOrder,
        newItem: OrderListItemReturnOrder
    ): Boolean = oldItem::class == newItem::class && oldItem.itemLineId == newItem.itemLineId

    override fun areContentsTheSame(
        oldItem: OrderListItemReturnOrder,
        newItem: OrderListItemReturnOrder
    ): Boolean = oldItem == newItem
}
