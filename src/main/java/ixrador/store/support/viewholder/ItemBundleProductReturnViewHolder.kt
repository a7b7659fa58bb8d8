/*
 * Shows one product inside a bundle on a return screen, with its description and a quantity label
 * built from totalQuantity and a plural resource. The nested diff callback lets a list adapter
 * compare BundleItem entries between list updates.
 */
package ixrador.store.support.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import ixrador.store.R
import ixrador.store.common.StringHelper
import ixrador.store.common.model.ordering.details.BundleItem
import ixrador.store.common.presentation.adapter.DefaultViewHolder
import ixrador.store.databinding.ItemBundleProductReturnBinding

class ItemBundleProductReturnViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup) :
    DefaultViewHolder<BundleItem>(
        layoutInflater,
        parent,
        R.layout.item_bundle_product_return
    ) {

    /**
     * The binding is attached once to the inflated itemView and reused on every bind call when the
     * holder is recycled.
     */
    private val binding: ItemBundleProductReturnBinding =
        ItemBundleProductReturnBinding.bind(itemView)

    override fun bind(item: BundleItem) {
        binding.apply {
            tvProductName.text = item.description

            // For totalQuantity 3 the label joins " 3 X" with the plural text for 3; the count is
            // passed twice, once to pick the plural form and once to fill its format argument.
            tvBundleUnitCount.text = StringHelper.concatStringWithUnicodeWrappedIfRTL(
                " ${item.totalQuantity} X",
                itemView.context.resources.getQuantityString(
                    R.plurals.amount_units,
                    item.totalQuantity,
                    item.totalQuantity
                )
            )
        }
    }
    object ReturnBundleItemOfferDiffCallback : DiffUtil.ItemCallback<BundleItem>() {
        override fun areItemsTheSame(
            oldItem: BundleItem,
            newItem: BundleItem
        ): Boolean {
            // Items match by reference, so a new list of equal copies makes every row count as
            // removed and re-added.
            return oldItem === newItem
        }

        override fun areContentsTheSame(
            oldItem: BundleItem,
            newItem: BundleItem
        ): Boolean {
            // Contents match through equals on BundleItem.
            return oldItem == newItem
        }
    }
}
