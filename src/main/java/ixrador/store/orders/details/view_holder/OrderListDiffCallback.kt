package ixrador.store.orders.details.view_holder

import androidx.recyclerview.widget.DiffUtil

/**
 * Items and bundles never match each other, so a row that changes kind is a remove plus insert.
 */
object OrderListDiffCallback : DiffUtil.ItemCallback<OrderListItem>() {
    override fun areItemsTheSame(oldItem: OrderListItem, newItem: OrderListItem): Boolean =
        when {
            // Item lines match by item id and bundles by bundle id.
            oldItem is OrderListItem.Item && newItem is OrderListItem.Item ->
                oldItem.itemLine.itemId == newItem.itemLine.itemId
            oldItem is OrderListItem.Bundle && newItem is OrderListItem.Bundle ->
                oldItem.bundle.bundleId == newItem.bundle.bundleId
            else -> false
        }

    /**
     * Full equality, so any changed field of the item line or bundle rebinds the row.
     */
    override fun areContentsTheSame(oldItem: OrderListItem, newItem: OrderListItem): Boolean =
        oldItem == newItem
}
