/*
 * Renders each order summary into the checkout section, the discount progress view and the
 * promotion-not-applied notice, formatting prices with the shared ProductFormatter currency. It
 * reads fragment state (binding, isCheckoutSectionExpanded, cartItemsAdapter), and requireContext
 * throws if the fragment is detached, so values should only arrive while the fragment's view
 * exists.
 */
package ixrador.store.cart

import ixrador.store.R
import ixrador.store.cart.data.model.OrderSummary
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.presentation.NumberHelper
import ixrador.store.common.presentation.ProductFormatter

import kotlinx.coroutines.flow.FlowCollector

class CheckoutSummaryCollector(private val fragment: CartFragment) : FlowCollector<OrderSummary> {
    override suspend fun emit(value: OrderSummary) {
        // The promotions row shows only with a nonzero promotion discount and an expanded section,
        // so a 0.0 discount hides it even when expanded.
        val isPromotionsDisplayed = value.promotionsDiscount != 0.0 && fragment.isCheckoutSectionExpanded
        with(fragment) {
            with(binding.checkoutSection) {
                tvUnitsCount.text = resources.getQuantityString(
                    R.plurals.units_count_placeholder,
                    value.units,
                    value.units,
                )
                tvPriceCollapsed.text = NumberHelper.getFormattedPrice(
                    requireContext(),
                    value.totalPrice,
                    ProductFormatter.currency,
                )
                tvTotalBeforeDiscountValue.text = NumberHelper.getFormattedPrice(
                    requireContext(),
                    value.totalPriceBeforeDiscount,
                    ProductFormatter.currency,
                )
                tvTotalDiscountValue.text = getString(
                    R.string.total_discount_placeholders,
                    ProductFormatter.currency,
                    NumberHelper.getFormatWithMaxFractionDigits(value.totalDiscount, 2),
                    NumberHelper.getFormatWithMaxFractionDigits(value.totalDiscountPercent, 2),
                )
                tvTotalAfterDiscountValue.text = NumberHelper.getFormattedPrice(
                    requireContext(),
                    value.totalPriceAfterDiscount,
                    ProductFormatter.currency,
                )
                // The '- ' is prepended as literal text so the promotions amount reads as a
                // deduction.
                tvPromotionsDiscountValue.text = "- ${
                    NumberHelper.getFormattedPrice(
                        requireContext(),
                        value.promotionsDiscount,
                        ProductFormatter.currency,
                    )
                }"
                groupPromotions.updateVisibility(isPromotionsDisplayed)
                tvOrdersTotalValue.text = NumberHelper.getFormattedPrice(
                    requireContext(),
                    value.totalPrice,
                    ProductFormatter.currency,
                )
            }
            // When promotionShouldBeZero is set, the progress view gets 0 instead of the
            // after-discount total, e.g. a total of 120.5 shows 0.0.
            binding.dpvDiscount.setCurrentAmount(
                if (value.promotionShouldBeZero) 0.0f else value.totalPriceAfterDiscount.toFloat(),
            )
            binding.tvPromotionNotApplied.updateVisibility(value.promotionShouldBeZero)
            // Runs after every label is set and validates against the adapter's current list, not
            // against this summary.
            validateOrderTotalPrice(cartItemsAdapter.currentList)
        }
    }
}
