/*
 * Tells DiffUtil that suppliers with the same id are one row, and redraws a row when any property
 * differs under equality.
 */
package ixrador.store.home.view_holder

import androidx.recyclerview.widget.DiffUtil
import ixrador.store.common.data.model.supplier.Supplier

object SupplierListDiffCallback : DiffUtil.ItemCallback<Supplier>() {
    override fun areItemsTheSame(oldItem: Supplier, newItem: Supplier): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Supplier, newItem: Supplier): Boolean =
        oldItem == newItem
}
