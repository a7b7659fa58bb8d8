package ixrador.store.orders.history.view_holder

import androidx.recyclerview.widget.DiffUtil
import ixrador.store.common.model.ordering.details.Order

/**
 * Sub-orders of one order group, matched by their own id.
 */
object OrderDiffCallback : DiffUtil.ItemCallback<Order>() {
    /**
     * A changed field of the same sub-order rebinds it in place.
     */
    override fun areItemsTheSame(oldItem: Order, newItem: Order): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Order, newItem: Order): Boolean =
        oldItem == newItem
}
