package ixrador.store.checkout.view_holder

import androidx.recyclerview.widget.DiffUtil
import ixrador.store.orders.details.view_holder.OrderListItem

/**
 * Lines of one OMP shipment: item lines match by item id, bundle lines by bundle id, and an item
 * never matches a bundle.
 */
object OfferDiffCallbackOmpItem : DiffUtil.ItemCallback<OrderListItem>() {
    override fun areItemsTheSame(oldItem: OrderListItem, newItem: OrderListItem): Boolean =
        when {
            // Item ids and bundle ids are compared only within their own kind, so an item and a
            // bundle never match even when their ids are equal.
            oldItem is OrderListItem.Item && newItem is OrderListItem.Item ->
                oldItem.itemLine.itemId == newItem.itemLine.itemId
            oldItem is OrderListItem.Bundle && newItem is OrderListItem.Bundle ->
                oldItem.bundle.bundleId == newItem.bundle.bundleId
            else -> false
        }

    /**
     * Contents use full equality, so any changed field rebinds the line while the row keeps its
     * place.
     */
    override fun areContentsTheSame(oldItem: OrderListItem, newItem: OrderListItem): Boolean =
        oldItem == newItem
}
