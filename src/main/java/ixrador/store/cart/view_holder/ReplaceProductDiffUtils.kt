package ixrador.store.cart.view_holder

import androidx.recyclerview.widget.DiffUtil
import ixrador.store.common.model.catalog.AvailableSupplier

/**
 * Replacement offers are one per supplier, so the supplier id is the identity.
 */
object ReplaceProductDiffUtils : DiffUtil.ItemCallback<AvailableSupplier>() {
    override fun areItemsTheSame(oldItem: AvailableSupplier, newItem: AvailableSupplier): Boolean =
        oldItem.supplierId == newItem.supplierId

    /**
     * A changed price or quantity for the same supplier is rebound in place rather than removed
     * and reinserted.
     */
    override fun areContentsTheSame(oldItem: AvailableSupplier, newItem: AvailableSupplier): Boolean =
        oldItem == newItem
}
