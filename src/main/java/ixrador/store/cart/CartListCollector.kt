package ixrador.store.cart

import ixrador.store.R
import ixrador.store.common.extension.updateVisibility
import kotlinx.coroutines.flow.FlowCollector

/**
 * Renders the cart list: shows the content or the empty state (the content also stays visible
 * while validation failures are pending) and updates the item count.
 */
internal class CartListCollector(
    private val fragment: CartFragment,
    private val model: CartViewModel
) : FlowCollector<List<CartListItem>> {
    override suspend fun emit(value: List<CartListItem>) {
        fragment.binding.apply {
            // Pending validation failures keep the content visible even with an empty list, so the
            // failures stay on screen.
            scrollViewContent.updateVisibility(value.isNotEmpty() || model.onCartValidationFailed.value.isNotEmpty())
            // The empty state needs both lists empty, the exact opposite of the content condition,
            // so only one of the two is shown.
            groupEmptyCart.updateVisibility(value.isEmpty() && model.onCartValidationFailed.value.isEmpty())
            if (value.isNotEmpty()) {
                fragment.initRegularCartState(value)
            } else {
                fragment.initEmptyCartState()
            }
            // The size is passed twice: once to choose the plural form and once to fill the
            // placeholder.
            tvCartItems.text = fragment.resources.getQuantityString(
                R.plurals.cart_items_count_placeholder,
                value.size,
                value.size
            )
        }
    }
}
