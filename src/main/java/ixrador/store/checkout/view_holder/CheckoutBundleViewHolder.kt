/*
 * Renders one bundle row of the checkout list. It casts the generic cart item to its bundle case,
 * loads the bundle image with the same placeholder for loading and failure, and fills the name,
 * supplier, line total, quantity, item count and supplier badges from that bundle.
 */
package ixrador.store.checkout.view_holder

import android.view.LayoutInflater
import android.view.ViewGroup
import ixrador.store.R
import ixrador.store.cart.CartListItem
import ixrador.store.common.extension.loads
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.model.bundle.BundleItem
import ixrador.store.common.presentation.NumberHelper
import ixrador.store.common.presentation.ProductFormatter
import ixrador.store.common.presentation.adapter.DefaultViewHolder
import ixrador.store.databinding.ItemOrderBundleBinding

class CheckoutBundleViewHolder constructor(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
) : DefaultViewHolder<CartListItem>(layoutInflater, parent, R.layout.item_order_bundle) {

    private lateinit var bundle: BundleItem

    private val binding: ItemOrderBundleBinding = ItemOrderBundleBinding.bind(itemView)

    override fun bind(item: CartListItem) {
        // The cast throws if any other CartListItem case reaches this holder, so the adapter must
        // send only bundle items here.
        val bundle = item as CartListItem.Bundle
        this.bundle = bundle.bundle

        with(binding) {
            ivImage.loads(bundle.bundle.image?.url, builder = {
                placeholder(R.drawable.ic_product_placeholder)
                error(R.drawable.ic_product_placeholder)
            })
            tvBundleName.text = bundle.bundle.description
            tvSupplierName.text = bundle.bundle.bundleSupplierName
            // The line total is the discounted unit price times the quantity: for example 12.5 × 3
            // gives 37.5, formatted in the bundle's own currency.
            tvPrice.text = NumberHelper.getFormattedPrice(
                context = itemView.context,
                price = bundle.bundle.bundlePriceAfterDiscount * bundle.bundle.quantity,
                currency = ProductFormatter.getCurrency(bundle.bundle),
            )

            tvAmountBundle.text = itemView.resources.getString(R.string.count_x, bundle.bundle.quantity)
            // itemsCount is passed twice: once to pick the plural form and once as the number
            // inserted into the text.
            tvBundleCount.text = itemView.resources.getQuantityString(
                R.plurals.items_count_placeholder,
                bundle.bundle.itemsCount,
                bundle.bundle.itemsCount,
            )

            // The logo and the fulfilled-by label share one flag, so they always show or hide
            // together.
            ivIxradorLogo.updateVisibility(bundle.bundle.isActualIxradorSupplier)
            tvFulfilledByIxrador.updateVisibility(bundle.bundle.isActualIxradorSupplier)
        }
    }
}
