/*
 * Tells DiffUtil how two bundle detail list entries compare, matching required and discounted
 * items by their item id.
 */
package ixrador.store.cart.view_holder

import androidx.recyclerview.widget.DiffUtil
import ixrador.store.details.bundle_details.data.BundleDetailsItem

object CartListBundleItemsDiffCallback : DiffUtil.ItemCallback<BundleDetailsItem>() {
    override fun areItemsTheSame(oldItem: BundleDetailsItem, newItem: BundleDetailsItem): Boolean {
        return when {
            // Entries of different subtypes, or of any other subtype, are never treated as the
            // same item.
            oldItem is BundleDetailsItem.RequiredListItem && newItem is BundleDetailsItem.RequiredListItem -> oldItem.requiredItem.itemId == newItem.requiredItem.itemId
            oldItem is BundleDetailsItem.DiscountedListItem && newItem is BundleDetailsItem.DiscountedListItem -> oldItem.discountedItem.itemId == newItem.discountedItem.itemId
            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: BundleDetailsItem, newItem: BundleDetailsItem): Boolean {
        // Contents are compared with the items' equals, so any field difference makes DiffUtil
        // rebind that row.
        return oldItem == newItem
    }
}
