/*
 * Renders one item inside a bundle offer list. It loads the item image, using the product
 * placeholder both while loading and on failure. It shows the description and a localized
 * quantity, and switches to a green-bordered background for discounted items. The nested diff
 * callback lets a list adapter compare old and new items when a list is submitted.
 */
package ixrador.store.orders.details.view_holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import coil.load
import ixrador.store.R
import ixrador.store.common.StringHelper
import ixrador.store.common.model.ordering.details.BundleItem
import ixrador.store.common.presentation.adapter.DefaultViewHolder
import ixrador.store.databinding.ItemBundleOfferBinding

class BundleItemOfferViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : DefaultViewHolder<BundleItem>(layoutInflater, parent, R.layout.item_bundle_offer) {

    private val binding = ItemBundleOfferBinding.bind(itemView)

    override fun bind(item: BundleItem) {
        binding.ivImage.load(item.image?.url) {
            placeholder(R.drawable.ic_product_placeholder)
            error(R.drawable.ic_product_placeholder)
        }

        binding.tvProductName.text = item.description
        // With totalQuantity 3, the text is " 3 X" joined by StringHelper to the amount_units
        // plural chosen and formatted with 3.
        binding.tvTotalCount.text = StringHelper.concatStringWithUnicodeWrappedIfRTL(
            " ${item.totalQuantity} X",
            itemView.context.resources.getQuantityString(
                R.plurals.amount_units,
                item.totalQuantity,
                item.totalQuantity
            )
        )
        binding.llRoot.setBackgroundResource(
            if (item.isDiscountedItem) R.drawable.bg_corners_8dp_grey_border_green else R.drawable.bg_corners_8dp_grey
        )
    }

    object BundleItemOfferDiffCallback : DiffUtil.ItemCallback<BundleItem>() {
        override fun areItemsTheSame(oldItem: BundleItem, newItem: BundleItem): Boolean {
            // This is an identity check, so a resubmitted list of equal but newly created
            // instances counts every row as a different item, and those rows are removed and
            // inserted rather than rebound.
            return oldItem === newItem
        }

        override fun areContentsTheSame(oldItem: BundleItem, newItem: BundleItem): Boolean {
            return oldItem == newItem
        }
    }
}
