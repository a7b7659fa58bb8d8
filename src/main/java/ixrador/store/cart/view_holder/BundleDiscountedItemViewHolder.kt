/*
 * Shows one discounted item of a bundle in a row laid out by item_bundle_discounted, and bind is
 * its only entry point. It takes a DiscountedListItem and sets the images, item name, company name
 * and a quantity line.
 */
package ixrador.store.cart.view_holder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import ixrador.store.R
import ixrador.store.common.StringHelper
import ixrador.store.common.extension.loads
import ixrador.store.common.presentation.adapter.DefaultViewHolder
import ixrador.store.databinding.ItemBundleDiscountedBinding
import ixrador.store.details.bundle_details.data.BundleDetailsItem

class BundleDiscountedItemViewHolder(
    layoutInflater: LayoutInflater, parent: ViewGroup
) : DefaultViewHolder<BundleDetailsItem>(layoutInflater, parent, R.layout.item_bundle_discounted) {

    private val binding = ItemBundleDiscountedBinding.bind(itemView)
    private var item: BundleDetailsItem? = null

    @SuppressLint("SetTextI18n")
    override fun bind(item: BundleDetailsItem) {
        // The cast throws ClassCastException for any other BundleDetailsItem subtype, and it
        // smart-casts item for the rest of bind, which is what makes discountedItem reachable
        // below.
        this.item = item as BundleDetailsItem.DiscountedListItem

        // A null image url still goes to the loader, and the product placeholder is set for both
        // the loading and the error state.
        binding.ivImage.loads(item.discountedItem.image?.url, builder = {
            placeholder(R.drawable.ic_product_placeholder)
            error(R.drawable.ic_product_placeholder)
        })

        binding.ivDivisionThumbnail.load(item.discountedItem.image?.url) {
            placeholder(R.drawable.ic_product_placeholder)
            error(R.drawable.ic_product_placeholder)
        }
        binding.tvItemName.text = item.itemDescription
        // A company name equal to the localized "undefined" string is shown as empty text.
        binding.tvCompanyName.text =
            if (item.companyName != itemView.context.resources.getString(R.string.undefined)) item.companyName else ""
        // Quantity is used twice: as the " 3 X" prefix and as the count that picks and fills the
        // amount_units plural form.
        binding.tvItemsCount.text = StringHelper.concatStringWithUnicodeWrappedIfRTL(
            " ${item.discountedItem.quantity} X",
            itemView.context.resources.getQuantityString(
                R.plurals.amount_units,
                item.discountedItem.quantity,
                item.discountedItem.quantity
            )
        )
    }
}
