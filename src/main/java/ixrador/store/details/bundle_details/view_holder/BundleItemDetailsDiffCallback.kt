package ixrador.store.details.bundle_details.view_holder

import androidx.recyclerview.widget.DiffUtil
import ixrador.store.details.bundle_details.data.BundleDetailsItem

/**
 * Rows match by item id and kind, so a required row and a discounted row of the same item are
 * different rows.
 */
internal object BundleItemDetailsDiffCallback : DiffUtil.ItemCallback<BundleDetailsItem>() {
    override fun areItemsTheSame(oldItem: BundleDetailsItem, newItem: BundleDetailsItem): Boolean =
        oldItem::class == newItem::class && oldItem.itemId == newItem.itemId

    override fun areContentsTheSame(oldItem: BundleDetailsItem, newItem: BundleDetailsItem): Boolean =
        oldItem == newItem
}
