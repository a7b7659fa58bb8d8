/*
 * Binds a returned bundle order line by casting the item to its Bundle variant. It then fills in
 * the image, supplier, name, discounted price, bundle quantity and return count. The bundle's
 * items go to a nested list that uses ItemBundleProductReturnViewHolder and its diff callback. The
 * check box is always disabled and the returnable marker always shown.
 */
package ixrador.store.support.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import coil.load

import ixrador.store.R
import ixrador.store.common.StringHelper
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.model.ordering.details.BundleItem
import ixrador.store.common.model.ordering.details.BundleLine
import ixrador.store.common.presentation.NumberHelper
import ixrador.store.common.presentation.ProductFormatter
import ixrador.store.common.presentation.adapter.DefaultAdapter
import ixrador.store.common.presentation.adapter.DefaultViewHolder
import ixrador.store.databinding.ItemBundleReturnBinding

class ItemBundleReturnViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup) :
    DefaultViewHolder<OrderListItemReturnOrder>(layoutInflater, parent, R.layout.item_bundle_return) {

    /**
     * Set at the start of every bind, so it is only read after assignment within bind.
     */
    private lateinit var bundleLine: BundleLine
    private val binding = ItemBundleReturnBinding.bind(itemView)
    /**
     * The adapter is created once per holder, so on recycling the nested list is diffed against
     * the previous bundle's items.
     */
    private val offerAdapter =
        DefaultAdapter<BundleItem>(
            viewHolderProvider = { viewParent, _ ->
                ItemBundleProductReturnViewHolder(layoutInflater, viewParent)
            },
            diffCallback = ItemBundleProductReturnViewHolder.ReturnBundleItemOfferDiffCallback
        )

    override fun bind(item: OrderListItemReturnOrder) {
        // Any other OrderListItemReturnOrder variant throws ClassCastException here, so the parent
        // adapter must route only Bundle items to this holder.
        item as OrderListItemReturnOrder.Bundle
        bundleLine = item.bundle
        val returnQuantity = item.returnQuantity
        offerAdapter.submitList(bundleLine.bundleItems)

        binding.apply {
            isReturnableItem.updateVisibility(true)

            rvBundleProductReturn.adapter = offerAdapter

            // The same drawable shows while loading and on failure, so a failed load looks like a
            // product with no image.
            ivProductImage.load(bundleLine.image?.url) {
                placeholder(R.drawable.ic_product_placeholder)
                error(R.drawable.ic_product_placeholder)
            }
            // The selection box is shown but cannot be toggled on this row.
            cbProductCheck.isEnabled = false
            binding.supplierName.text = bundleLine.supplierName
            binding.tvProductName.text = bundleLine.description
            // The price shown is the bundle total after discount, formatted with the currency held
            // by ProductFormatter.
            binding.tvPrice.text =
                NumberHelper.getFormattedPrice(
                    itemView.context,
                    bundleLine.totalPriceAfterDiscount,
                    ProductFormatter.currency
                )

            // For bundleQuantity 2 this gives " 2 X" joined with the plural text for 2, the same
            // format used for each item in the nested list.
            tvProductAmount.text = StringHelper.concatStringWithUnicodeWrappedIfRTL(
                " ${bundleLine.bundleQuantity} X",
                itemView.context.resources.getQuantityString(
                    R.plurals.amount_units,
                    bundleLine.bundleQuantity,
                    bundleLine.bundleQuantity
                )
            )
            // The return count appears as a bare integer with no plural text.
            tvCounter.text = returnQuantity.toString()

        }
    }
}
