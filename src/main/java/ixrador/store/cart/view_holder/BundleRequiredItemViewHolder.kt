/*
 * Shows one required item of a bundle in a row laid out by item_bundle_required, and bind is its
 * only entry point. It takes a RequiredListItem and sets the product image, division thumbnail,
 * item name, company name and a quantity line.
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
import ixrador.store.databinding.ItemBundleRequiredBinding
import ixrador.store.details.bundle_details.data.BundleDetailsItem

class BundleRequiredItemViewHolder(
    layoutInflater: LayoutInflater, parent: ViewGroup
) : DefaultViewHolder<BundleDetailsItem>(layoutInflater, parent, R.layout.item_bundle_required) {

    private val binding = ItemBundleRequiredBinding.bind(itemView)
    private var item: BundleDetailsItem? = null

    @SuppressLint("SetTextI18n")
    override fun bind(item: BundleDetailsItem) {
        // The cast throws ClassCastException for any other BundleDetailsItem subtype, and the
        // smart cast it makes lets the rest of bind read requiredItem.
        this.item = item as BundleDetailsItem.RequiredListItem

        binding.ivImage.loads(item.requiredItem.image?.url, builder = {
            placeholder(R.drawable.ic_product_placeholder)
            error(R.drawable.ic_product_placeholder)
        })

        // The thumbnail comes from divisionThumbnailImage, not from the product image above, and
        // it falls back to the product placeholder.
        binding.ivDivisionThumbnail.load(item.requiredItem.divisionThumbnailImage?.url) {
            placeholder(R.drawable.ic_product_placeholder)
            error(R.drawable.ic_product_placeholder)
        }
        binding.tvItemName.text = item.itemDescription
        // A company name equal to the localized "undefined" string is shown as empty text.
        binding.tvCompanyName.text =
            if (item.companyName != itemView.context.resources.getString(R.string.undefined)) item.companyName else ""
        // With quantity 3 the first part is " 3 X", and 3 also picks and fills the amount_units
        // plural form.
        binding.tvItemsCount.text = StringHelper.concatStringWithUnicodeWrappedIfRTL(
            " ${item.requiredItem.quantity} X",
            itemView.context.resources.getQuantityString(
                R.plurals.amount_units,
                item.requiredItem.quantity,
                item.requiredItem.quantity
            )
        )
    }
}
