/*
 * Maps the loading flag onto the checkout section, showing the loading animation and its container
 * while loading.
 */
package ixrador.store.checkout

import ixrador.store.common.extension.updateEnabledWithAlpha
import ixrador.store.common.extension.updateVisibility

internal class CheckoutFragmentLoadingObserver(
    private val fragment: CheckoutFragment,
) {
    operator fun invoke(isLoading: Boolean) {
        fragment.binding.checkoutSection.apply {
            flLoadingAnimationContainer.updateVisibility(isLoading)
            ivLoadingAnimation.updateVisibility(isLoading)
            // Checkout stays disabled during loading so the action cannot be repeated.
            btnCheckout.updateEnabledWithAlpha(!isLoading)
        }
    }
}
