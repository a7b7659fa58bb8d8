package ixrador.store.cart

import android.view.View
import ixrador.store.common.extension.updateEnabledWithAlpha
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.extension.updateVisibilityInvisible

/**
 * Reflects the order-summary load state on the checkout button: while loading, the loading
 * animation is shown and the checkout button is disabled and hidden. Null emissions are ignored.
 */
internal suspend fun CartFragment.observeOrderSummaryLoad() {
    viewModel.isOrderSummaryLoadInProgress.collect { inProgress ->
        val checkoutSection = binding.checkoutSection
        if (inProgress != null) {
            checkoutSection.flLoadingAnimationContainer.updateVisibilityInvisible(inProgress)
            checkoutSection.ivLoadingAnimation.updateVisibilityInvisible(inProgress)
            // The button state is read back from the animation's visibility, so it must run after
            // the two lines above.
            checkoutSection.btnCheckout.updateEnabledWithAlpha(checkoutSection.ivLoadingAnimation.visibility == View.INVISIBLE)
            checkoutSection.btnCheckout.updateVisibility(checkoutSection.ivLoadingAnimation.visibility == View.INVISIBLE)
        }
    }
}
