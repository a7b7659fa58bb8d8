/*
 * View holder for a supplier row. Each bind shows the supplier's name and sets a click listener
 * that passes that supplier to the callback.
 */
package ixrador.store.home.view_holder

import android.view.LayoutInflater
import android.view.ViewGroup
import ixrador.store.R
import ixrador.store.common.data.model.supplier.Supplier
import ixrador.store.common.presentation.adapter.DefaultViewHolder
import ixrador.store.databinding.ItemSupplierBinding

class SupplierViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
    private val onItemClick: (Supplier) -> Unit
) : DefaultViewHolder<Supplier>(layoutInflater, parent, R.layout.item_supplier) {
    private val binding = ItemSupplierBinding.bind(itemView)
    override fun bind(item: Supplier) {
        // The listener is set again on every bind, so a recycled row reports the supplier it
        // currently shows.
        binding.root.setOnClickListener { onItemClick(item) }
        binding.tvSupplierName.text = item.name
    }

}
