/*
 * Shows one cart entry in the checkout order summary: product image, name, division thumbnail,
 * company, a total price and unit count summed over all of the entry's offers, and a nested list
 * with one row per offer. bind accepts only the CartListItem.Item variant. It stores that entry's
 * CartItem, fills the header views from it, then hands the offers to a holder-owned adapter whose
 * OfferViewHolder rows show supplier, fulfilment marks and quantity for each offer.
 */
package ixrador.store.checkout.view_holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import coil.load
import ixrador.store.R
import ixrador.store.cart.CartListItem
import ixrador.store.cart.data.model.CartItem
import ixrador.store.common.StringHelper
import ixrador.store.common.extension.loads
import ixrador.store.common.extension.updateSoftVisibility
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.model.Division
import ixrador.store.common.model.product_details.Offer
import ixrador.store.common.presentation.NumberHelper
import ixrador.store.common.presentation.ProductFormatter
import ixrador.store.common.presentation.adapter.DefaultAdapter
import ixrador.store.common.presentation.adapter.DefaultViewHolder
import ixrador.store.databinding.ItemCheckoutOrderSupplierBinding
import ixrador.store.databinding.ItemOrderSummaryBinding

class CartItemViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
    private val shouldShowDeliveryZone: Boolean = true
) : DefaultViewHolder<CartListItem>(layoutInflater, parent, R.layout.item_order_summary) {

    /**
     * Bound once to the inflated row and reused each time the recycled holder is bound to another
     * item.
     */
    private val binding = ItemOrderSummaryBinding.bind(itemView)
    /**
     * Assigned at the start of every bind; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cartItem: CartItem

    /**
     * Created once per holder and reused across binds, so OfferDiffCallback lets submitList update
     * only the offer rows that changed when the holder is rebound.
     */
    private val offersAdapter: DefaultAdapter<Offer> = DefaultAdapter(
        viewHolderProvider = { parent, _ -> OfferViewHolder(layoutInflater, parent) },
        diffCallback = OfferDiffCallback
    )

    override fun bind(item: CartListItem) {
        with(binding) {
            // The cast throws ClassCastException for any other CartListItem variant, so the owning
            // adapter must route only Item entries here.
            this@CartItemViewHolder.cartItem = (item as CartListItem.Item).cartItem

            // The placeholder shows while loading and again if the load fails, for example when
            // the image or its url is null.
            ivProductImage.loads(cartItem.product.image?.url, builder = {
                placeholder(R.drawable.ic_product_placeholder)
                error(R.drawable.ic_product_placeholder)
            })

            tvProductName.text = cartItem.product.name

            // The thumbnail is loaded only when the product has a division code.
            cartItem.product.divisionCode?.let {
                ivDivisionThumbnail.load(ContextCompat.getDrawable(itemView.context, Division.getThumbnail(cartItem.product.divisionCode!!)))
            }

            val companyName = ProductFormatter.checkUndefinedOrEmptyByCompanyName(ProductFormatter.getCompanyName(cartItem.product))
            // Visibility of the company group follows whether any name is left after the
            // undefined-or-empty check.
            groupCompany.updateSoftVisibility(companyName.isNotEmpty())
            tvCompanyName.text = companyName

            // Sums price times quantity per offer: offers at 10.0 x 2 and 4.5 x 1 give 24.5, shown
            // in the product's currency.
            var totalProductPrice = 0.0
            cartItem.offers.forEach { offer ->
                totalProductPrice += offer.priceAfterDiscount * offer.quantity
            }

            tvPrice.text = NumberHelper.getFormattedPrice(itemView.context, totalProductPrice, ProductFormatter.getCurrency(cartItem.product))

            // Same offers give 2 + 1 = 3 units; this count also picks the plural form below.
            var productAmount = 0
            cartItem.offers.forEach { offer ->
                productAmount += offer.quantity
            }

            // The count is passed twice: once to select the plural form and once as its format
            // argument.
            tvProductAmount.text = StringHelper.concatStringWithUnicodeWrappedIfRTL(" $productAmount X", itemView.context.resources.getQuantityString(R.plurals.amount_units, productAmount, productAmount))

            offersAdapter.submitList(cartItem.offers)
            rvSuppliers.adapter = offersAdapter
        }
    }

    /**
     * One row per offer of the bound cart entry, filled from that Offer alone.
     */
    private inner class OfferViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup) : DefaultViewHolder<Offer>(layoutInflater, parent, R.layout.item_checkout_order_supplier) {

        private val binding = ItemCheckoutOrderSupplierBinding.bind(itemView)
        private lateinit var item: Offer

        override fun bind(item: Offer) {
            with(binding) {
                this@OfferViewHolder.item = item

                this.tvSupplier.text = item.supplierLocalized ?: ""
                // The logo and the fulfilled-by label both follow the same flag, so they appear or
                // hide together.
                ivIxradorLogo.updateVisibility(item.isActualIxradorSupplier)
                tvFulfilledByIxrador.updateVisibility(item.isActualIxradorSupplier)

                this.tvProductAmount.text = StringHelper.concatStringWithUnicodeWrappedIfRTL(" ${item.quantity} X", itemView.context.resources.getQuantityString(R.plurals.amount_units, item.quantity, item.quantity))
            }
        }
    }
}
