package ixrador.store.orders.details.view_holder

import androidx.recyclerview.widget.DiffUtil
import ixrador.store.common.model.ordering.details.Supplier

/**
 * One row per supplier of an item line, so the supplier id is the identity.
 */
object OrderItemOfferDiffCallback : DiffUtil.ItemCallback<Supplier>() {
    /**
     * Two rows with the same supplier id are one row. A changed field of that supplier rebinds it
     * in place.
     */
    override fun areItemsTheSame(oldItem: Supplier, newItem: Supplier): Boolean {
        return oldItem.supplierId == newItem.supplierId
    }

    override fun areContentsTheSame(oldItem: Supplier, newItem: Supplier): Boolean {
        return oldItem == newItem
    }
}
