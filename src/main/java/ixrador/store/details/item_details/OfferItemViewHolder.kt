/*
 * Binds one Offer to a row that shows a discount badge, the supplier, the unit and total prices
 * and a quantity counter. The constructor fixes the row's settings (quota, zero-quantity
 * permission, price display) and callbacks. bind reads the cart quantity through
 * cartQuantityCallback and sets up the counter. Each count change then writes the new quantity
 * into the Offer, calls onCountChanged, redraws the total and hands the old and new quantities to
 * sendEvents. Nothing is kept between binds except the view binding, and every bind replaces the
 * listeners.
 */
package ixrador.store.details.item_details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ixrador.store.R
import ixrador.store.analytics.AnalyticsExecutor
import ixrador.store.common.extension.updateSoftVisibility
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.model.product_details.Offer
import ixrador.store.common.presentation.NumberHelper
import ixrador.store.common.presentation.ProductFormatter
import ixrador.store.common.presentation.adapter.DefaultViewHolder
import ixrador.store.databinding.ItemOfferBinding
import java.util.Locale

class OfferItemViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
    private val quota: Int?,
    private val allowZeroQuantity: Boolean,
    private val displayPricePerItem: Boolean,
    private val cartQuantityCallback: (Offer) -> Int,
    private val onCountChanged: (Offer) -> Unit,
    private val onAvailableQuantityExceeded: (Int) -> Unit,
    private val onQuotaExceeded: (Int) -> Unit,
    private val totalItemsCount: () -> Int,
    private val isBestSupplierPrice: (offer: Offer) -> Boolean,
    private val productId: String?,
    private val companyName: String?,
    private val pageTitle: String? = "",
    private val amplitudeAnalyticsExecutor: AnalyticsExecutor,
    private val cleverTapAnalyticsExecutor: AnalyticsExecutor,
    private val productName: String? = "",
    private val callBackSupplier: (supplier: Offer) -> Unit,
    val showArrow: Boolean = true
) : DefaultViewHolder<Offer>(layoutInflater, parent, R.layout.item_offer) {

    private val binding: ItemOfferBinding = ItemOfferBinding.bind(itemView)
    override fun bind(item: Offer) {
        with(binding) {
            // Formatting with Locale.US keeps the percentage digits independent of the device
            // locale.
            tvDiscount.text =
                String.format(
                    Locale.US,
                    itemView.context.getString(R.string.offer_discount_off),
                    item.discountPercent
                )
            // The badge is green when isBestSupplierPrice says so for this offer and grey
            // otherwise.
            tvDiscount.background = ContextCompat.getDrawable(
                itemView.context,
                if (isBestSupplierPrice.invoke(item)) R.drawable.bg_bottom_corners_4dp_green else R.drawable.bg_bottom_corners_4dp_grey)
            // A zero discount still shows the badge, because the check is >= 0, but both prices
            // must be above zero.
            tvDiscount
                .updateVisibility(item.discountPercent >= 0 && item.priceAfterDiscount > 0 && item.priceBeforeDiscount > 0)
            tvSupplier.text = item.supplierLocalized
            tvSupplier.setOnClickListener {
                callBackSupplier.invoke(item)
            }
            // With showArrow false, the supplier icon becomes the start drawable and the top, end
            // and bottom drawables are cleared, replacing any the layout declared.
            if (!showArrow) tvSupplier.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.ic_suppliers_black_pearl_16dp
                ), null, null, null
            )

            ivIxradorLogo.updateVisibility(item.isActualIxradorSupplier)
            tvFulfilledByIxrador.updateVisibility(item.isActualIxradorSupplier)
            tvPrice.text =
                NumberHelper.getFormattedPrice(
                    itemView.context,
                    item.priceAfterDiscount,
                    ProductFormatter.getCurrency(item)
                )
            // The unit price shows only when displayPricePerItem is set, the price is positive and
            // the discount is not negative.
            tvPrice.updateSoftVisibility(displayPricePerItem && item.priceAfterDiscount > 0 && item.discountPercent >= 0)
            // The total is the unit price times the quantity in the cart, for example 12.5 × 3 =
            // 37.5.
            val totalPrice = item.priceAfterDiscount * cartQuantityCallback(item)
            tvPriceTotal.text = NumberHelper
                .getFormattedPrice(
                    itemView.context,
                    totalPrice,
                    ProductFormatter.getCurrency(item)
                )
            // cartQuantityCallback is called here and below as well as for the total, so it must
            // give the same answer each time within one bind.
            tvPriceTotal.updateVisibility(cartQuantityCallback(item) > 0)

            csvCounter.also {
                // Removing the listener first means that, if setCounter notifies listeners,
                // restoring the cart quantity on a reused row is not reported as a user change
                // against this offer or a previous one.
                it.setOnCountChangedListener(null)
                it.setAllowZeroQuantity(allowZeroQuantity)
                it.setCounter(cartQuantityCallback(item))
                it.setAvailableQuantity(item.availableQuantity)
                it.setQuota(quota)
                // The new quantity is written into the Offer before onCountChanged runs, so the
                // callback and the total both see it.
                it.setOnCountChangedListener { quantity, previousQuantity ->
                    item.quantity = quantity
                    onCountChanged(item)
                    val newTotalPrice = item.priceAfterDiscount * item.quantity
                    tvPriceTotal.text = NumberHelper
                        .getFormattedPrice(
                            itemView.context,
                            newTotalPrice,
                            ProductFormatter.getCurrency(item)
                        )
                    tvPriceTotal.updateVisibility(quantity > 0)
                    sendEvents(quantity, previousQuantity, item)
                }
                it.setOnAvailableQuantityExceededListener(onAvailableQuantityExceeded)
                it.setOnQuotaExceededListener(onQuotaExceeded)
                it.setTotalItemsCount(totalItemsCount)
            }
            ivDelete.also {
                // Delete does not clear the cart itself; it asks the counter to remove all items,
                // and any resulting count change goes through the listener above.
                binding.ivDelete.setOnClickListener { binding.csvCounter.removeAllItems() }
            }
        }
    }

    /**
     * Going from 0 to 1 sends only an add event to Amplitude, with product properties. Any other
     * fall in quantity sends a decrement to both executors, and any other rise sends an increment
     * to both. Going from 1 to 0 sends two events, a decrement and a removal. Equal quantities
     * send nothing.
     */
    private fun sendEvents(currentQuantity: Int, previousQuantity: Int, offer: Offer) {
        // The match is exact and case-sensitive. A null title or the default empty title matches
        // neither branch, so no events are sent.
        if (pageTitle == "Cart") {
            if (previousQuantity == 0 && currentQuantity == 1) {
                // SectionTitle is always sent empty, and ProductName may be null or empty when it
                // was not supplied.
                val prop = mapOf(
                    "PageTitle" to pageTitle,
                    "SectionTitle" to "",
                    "ProductName" to productName,
                    "ProductDiscount" to offer.discountPercent,
                    "ProductPrice" to offer.priceAfterDiscount
                )
                amplitudeAnalyticsExecutor.trackEvent("AddToCart", prop)
            } else if (previousQuantity > currentQuantity) {
                amplitudeAnalyticsExecutor.trackEvent("Cart_Decrement")
                cleverTapAnalyticsExecutor.trackEvent("Cart_Decrement")
            } else if (currentQuantity > previousQuantity) {
                amplitudeAnalyticsExecutor.trackEvent("Cart_Increment")
                cleverTapAnalyticsExecutor.trackEvent("Cart_Increment")
            }
            if (previousQuantity == 1 && currentQuantity == 0) {
                amplitudeAnalyticsExecutor.trackEvent("Cart_DeleteItem")
                cleverTapAnalyticsExecutor.trackEvent("Cart_DeleteItem")
            }
        } else if (pageTitle == "product details") {
            if (previousQuantity == 0 && currentQuantity == 1) {
                val prop = mapOf(
                    "PageTitle" to pageTitle,
                    "SectionTitle" to "",
                    "ProductName" to productName,
                    "ProductDiscount" to offer.discountPercent,
                    "ProductPrice" to offer.priceAfterDiscount
                )
                amplitudeAnalyticsExecutor.trackEvent("AddToCart", prop)
            } else if (previousQuantity > currentQuantity) {
                amplitudeAnalyticsExecutor.trackEvent("ProductDetails_DecrementCart")
                cleverTapAnalyticsExecutor.trackEvent("ProductDetails_DecrementCart")
            } else if (currentQuantity > previousQuantity) {
                amplitudeAnalyticsExecutor.trackEvent("ProductDetails_IncrementCart")
                cleverTapAnalyticsExecutor.trackEvent("ProductDetails_IncrementCart")
            }
            if (previousQuantity == 1 && currentQuantity == 0) {
                amplitudeAnalyticsExecutor.trackEvent("ProductDetails_RemoveCart")
                cleverTapAnalyticsExecutor.trackEvent("ProductDetails_RemoveCart")
            }
        }
    }
}
