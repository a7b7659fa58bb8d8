/*
 * Matches order-group rows by id for DiffUtil, and rebinds a kept row only when equals finds a
 * field that differs.
 */
package ixrador.store.orders.history.view_holder

import androidx.recyclerview.widget.DiffUtil
import ixrador.store.common.model.ordering.details.Orders

object OrdersDiffCallback : DiffUtil.ItemCallback<Orders>() {
    override fun areItemsTheSame(oldItem: Orders, newItem: Orders): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Orders, newItem: Orders): Boolean =
        oldItem == newItem
}
