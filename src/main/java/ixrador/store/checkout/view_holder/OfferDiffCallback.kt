/*
 * Lets a RecyclerView diff offer lists: offers with the same supplierId count as the same row, and
 * that row is rebound when the two offers are not equal.
 */
package ixrador.store.checkout.view_holder

import androidx.recyclerview.widget.DiffUtil
import ixrador.store.common.model.product_details.Offer

object OfferDiffCallback : DiffUtil.ItemCallback<Offer>() {
    override fun areItemsTheSame(oldItem: Offer, newItem: Offer): Boolean {
        return oldItem.supplierId == newItem.supplierId
    }

    override fun areContentsTheSame(oldItem: Offer, newItem: Offer): Boolean {
        return oldItem == newItem
    }
}
