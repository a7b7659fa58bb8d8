package ixrador.store.search.view_holder.grid

import androidx.recyclerview.widget.DiffUtil
import ixrador.store.common.model.bundle.BundleItem

object BundleDiffCallback : DiffUtil.ItemCallback<BundleItem>() {
    /**
     * The same bundle id keeps the row, and changed contents rebind it rather than re-insert it.
     */
    override fun areItemsTheSame(oldItem: BundleItem, newItem: BundleItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: BundleItem, newItem: BundleItem): Boolean {
        // Relies on BundleItem equality, so any changed field (quantity in cart included) rebinds
        // the row.
        return oldItem == newItem
    }
}
