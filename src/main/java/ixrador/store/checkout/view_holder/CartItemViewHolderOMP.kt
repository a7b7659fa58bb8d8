/*
 * Shows one line of a placed order (an ItemLine) in a summary list: image, description, discount
 * label, company, supplier, unit price, line total and quantity. bind accepts only the
 * OrderListItem.Item variant and takes prices from the ItemLine as they are, deriving only the
 * unit price. The file also declares an offer row holder that adds a delivery-zone badge, gated by
 * shouldShowDeliveryZone from the outer holder, beside the supplier, fulfilment marks and
 * quantity.
 */
package ixrador.store.checkout.view_holder

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ixrador.store.R
import ixrador.store.common.StringHelper
import ixrador.store.common.extension.loads
import ixrador.store.common.extension.updateSoftVisibility
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.model.DeliveryZone
import ixrador.store.common.model.ordering.details.ItemLine
import ixrador.store.common.model.product_details.Offer
import ixrador.store.common.presentation.NumberHelper
import ixrador.store.common.presentation.ProductFormatter
import ixrador.store.common.presentation.adapter.DefaultViewHolder
import ixrador.store.databinding.ItemCheckoutOrderSupplierBinding
import ixrador.store.databinding.ItemOmpSummaryBinding
import ixrador.store.orders.details.view_holder.OrderListItem
import java.util.Locale

class CartItemViewHolderOMP(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
    private val shouldShowDeliveryZone: Boolean = true
) : DefaultViewHolder<OrderListItem>(layoutInflater, parent, R.layout.item_omp_summary) {

    private val binding = ItemOmpSummaryBinding.bind(itemView)
    /**
     * Assigned at the start of every bind, before any view reads it.
     */
    private lateinit var cartItem: ItemLine

    override fun bind(item: OrderListItem) {
        with(binding) {
            // The cast throws ClassCastException for any other OrderListItem variant.
            this@CartItemViewHolderOMP.cartItem = (item as OrderListItem.Item).itemLine

            ivProductImage.loads(cartItem.image?.url, builder = {
                placeholder(R.drawable.ic_product_placeholder)
                error(R.drawable.ic_product_placeholder)
            })

            tvProductName.text = cartItem.itemDescription
            // Locale.US keeps digits and the decimal separator fixed whatever the device locale
            // is; a null discount is formatted as 0.0.
            tvDiscount.text = String.format(
                Locale.US,
                itemView.context.getString(R.string.offer_discount_off),
                cartItem.discount ?: 0.0
            )
            val companyName = ProductFormatter.checkUndefinedOrEmptyByCompanyName(cartItem.companyName)
            groupCompany.updateSoftVisibility(companyName.isNotEmpty())
            tvCompanyName.text = companyName
            // A null supplier becomes empty text, so a recycled row never keeps the previous
            // line's supplier.
            supplierName.text = cartItem.supplierName ?: ""
            // The unit price is derived from the line total: priceAfterDiscount 30.0 with quantity
            // 3 shows 10.0 per unit.
            tvOneUnitPrice.text = NumberHelper.getFormattedPrice(
                itemView.context,
                cartItem.priceAfterDiscount / cartItem.quantity,
                ProductFormatter.getCurrency()
            )
            // priceAfterDiscount is shown unchanged as the line total, in the currency from
            // getCurrency() without a product.
            tvPrice.text = NumberHelper.getFormattedPrice(
                itemView.context,
                cartItem.priceAfterDiscount,
                ProductFormatter.getCurrency()
            )
            // Inside apply, quantity resolves to the ItemLine's quantity.
            cartItem.apply {
                tvProductAmount.text = StringHelper.concatStringWithUnicodeWrappedIfRTL(
                    " $quantity X",
                    itemView.context.resources.getQuantityString(
                        R.plurals.amount_units,
                        quantity,
                        quantity
                    )
                )
            }
        }
    }

    private inner class OfferViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ) : DefaultViewHolder<Offer>(layoutInflater, parent, R.layout.item_checkout_order_supplier) {

        private val binding = ItemCheckoutOrderSupplierBinding.bind(itemView)
        private lateinit var item: Offer

        override fun bind(item: Offer) {
            with(binding) {
                this@OfferViewHolder.item = item

                this.tvSupplier.text = item.supplierLocalized ?: ""

                // When the flag is false, the badge's text, tint and visibility are left
                // untouched.
                if (shouldShowDeliveryZone) {
                    // The !! throws if the bound layout variant has no badge view.
                    with(tvMarketplaceBadge!!) {
                        // deliveryZone holds an enum ordinal, so it is compared against
                        // EXPRESS.ordinal; any other zone, or none, hides the badge.
                        updateSoftVisibility(item.deliveryZone != null && item.deliveryZone == DeliveryZone.EXPRESS.ordinal)
                        item.deliveryZone?.let {
                            // The stored int indexes DeliveryZone.values(), so it must be a valid
                            // ordinal or an ArrayIndexOutOfBoundsException follows.
                            val zoneState = DeliveryZone.values()[it]
                            // Label, tint and icon are set for every non-null zone, even while the
                            // badge is hidden.
                            text = itemView.context.getString(zoneState.labelResId)
                            backgroundTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    itemView.context,
                                    when (zoneState) {
                                        DeliveryZone.EXPRESS -> {
                                            R.color.deep_sky_blue
                                        }
                                        DeliveryZone.NEXT_DAY -> {
                                            R.color.pink_swan
                                        }
                                        else -> 0
                                    }
                                )
                            )
                            // Only the left drawable is set, to the zone's icon; the other three
                            // are cleared.
                            setCompoundDrawablesWithIntrinsicBounds(
                                ContextCompat.getDrawable(itemView.context, zoneState.drawableResId), null, null, null
                            )
                        }
                    }
                }

                ivIxradorLogo.updateVisibility(item.isActualIxradorSupplier)
                tvFulfilledByIxrador.updateVisibility(item.isActualIxradorSupplier)

                // The quantity is passed both to select the plural form and as its format
                // argument.
                this.tvProductAmount.text = StringHelper.concatStringWithUnicodeWrappedIfRTL(" ${item.quantity} X", itemView.context.resources.getQuantityString(R.plurals.amount_units, item.quantity, item.quantity))
            }
        }
    }
}
