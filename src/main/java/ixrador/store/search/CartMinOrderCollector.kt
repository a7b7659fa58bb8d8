/*
 * Shows or hides the minimum-order banner for each emitted Boolean and refreshes its price text.
 * On true, the view model validates the cart total, and this collector writes the fragment's
 * isMinOrderReached and minimumTotalPrice fields.
 */
package ixrador.store.search

import ixrador.store.R
import ixrador.store.cart.CartListItem
import ixrador.store.cart.data.model.OrderSummary
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.presentation.NumberHelper
import ixrador.store.common.presentation.ProductFormatter
import kotlinx.coroutines.flow.FlowCollector

/** Cart minimum-order validation. */
internal class CartMinOrderCollector(
    private val fragment: SearchResultsFragment,
    private val cartItems: List<CartListItem>,
    private val orderSummary: OrderSummary?,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            // A null order summary is validated as a 0.0 total.
            val result = fragment.viewModel.validateTotalPrice(
                cartItems,
                orderSummary?.totalPrice ?: 0.0,
            )
            // True only for a non-empty cart, an active shop and a failed validation; a null shop
            // counts as inactive.
            fragment.isMinOrderReached =
                cartItems.isNotEmpty() &&
                    fragment.sessionManager.shop?.isActive == true &&
                    result.isValidationFailed
            if (fragment.isMinOrderReached) {
                fragment.minimumTotalPrice = result.minimumTotalPrice
                val visible = orderSummary != null && cartItems.isNotEmpty()
                fragment.binding.llMinOrder.updateVisibility(visible)
            } else {
                fragment.binding.llMinOrder.updateVisibility(false)
            }
        } else {
            fragment.binding.llMinOrder.updateVisibility(false)
        }
        // Runs on every emission, even while hidden, using the last stored minimumTotalPrice with
        // no fraction digits.
        fragment.binding.tvMinPriceInfo.text = fragment.getString(
            R.string.min_order,
            ProductFormatter.currency,
            NumberHelper.getFormatWithMaxFractionDigits(
                fragment.minimumTotalPrice,
                0,
            ),
        )
    }
}
