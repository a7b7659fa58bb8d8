package ixrador.store.cart

import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.presentation.widget.DiscountProgressView

/**
 * Renders the active promotion's discount meter and its title. Showing/hiding the meter is
 * decided by whether a promotion exists at all; the title is shown only when the message is
 * non-empty.
 */
internal suspend fun CartFragment.observePromotion() {
    viewModel.promotionState.collect { promotion ->
        binding.tvDiscountTitle.updateVisibility(promotion?.getMessage()?.isNotEmpty())
        binding.dpvDiscount.updateVisibility(promotion != null)
        // The steps are cleared before they are re-added, so segments from an earlier promotion
        // never pile up.
        binding.dpvDiscount.cleanUp()
        promotion?.segments?.forEach { segment ->
            binding.dpvDiscount.addDiscountStep(
                DiscountProgressView.DiscountStep(
                    segment.orderTotalAmountFrom,
                    segment.orderTotalAmountTo,
                    segment.discountPercent
                )
            )
        }
        // A null promotion keeps the old title text; only the hidden meter shows that no promotion
        // exists.
        if (promotion != null) {
            binding.tvDiscountTitle.text = promotion.getMessage()
        }
    }
}
