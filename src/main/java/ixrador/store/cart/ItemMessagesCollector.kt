/*
 * Updates the cart's changes section from the item messages: section and replace-button
 * visibility, pluralized labels and the changes adapter. It may also switch between content and
 * the empty-cart group, and every emission ends with initCart.
 */
package ixrador.store.cart

import androidx.core.view.isVisible

import ixrador.store.R
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.model.ordering.ItemMessage

import kotlinx.coroutines.flow.FlowCollector

class ItemMessagesCollector(
    private val fragment: CartFragment,
    private val model: CartViewModel,
) : FlowCollector<List<ItemMessage>> {
    override suspend fun emit(value: List<ItemMessage>) {
        with(fragment) {
        with(binding) {
            // Filtered once so the button's visibility and its count label agree, e.g. 3 messages
            // with 1 replaceable show the title for 3 and a button labelled for 1.
            val replaceableItems = value.filter { it.isReplaceable }
            clChangesSection.updateVisibility(value.isNotEmpty())
            btnReplaceItems.updateVisibility(replaceableItems.isNotEmpty())
            tvReviewWarningsTitle.text = String.format(
                resources.getQuantityString(
                    R.plurals.items_in_your_cart_have_been_changed_please_review,
                    value.size,
                ),
                value.size,
            )
            btnReplaceItems.text = resources.getQuantityString(
                R.plurals.replace_items,
                replaceableItems.size,
                replaceableItems.size,
            )
            cartChangesAdapter.submitList(value)
            // Overrides the count label set just above with the best-discounts text and primary
            // style whenever checkReplaceableItem accepts a non-empty list.
            if (value.isNotEmpty() && checkReplaceableItem(value)) {
                with(btnReplaceItems) {
                    setTextAppearance(R.style.Button_Primary_SRegular)
                    setBackgroundResource(R.drawable.bg_button_primary)
                    text = getString(R.string.replace_with_best_discounts)
                }
            }

            // Re-decides content versus empty cart only when content is hidden or the cart is
            // empty, so a visible non-empty cart is left as it is.
            if (!scrollViewContent.isVisible || model.cartState.value.isEmpty()) {
                scrollViewContent.updateVisibility(value.isNotEmpty())
                groupEmptyCart.updateVisibility(value.isEmpty() && model.cartState.value.isEmpty())
                if (value.isNotEmpty()) {
                    cartItemsAdapter.submitList(model.cartState.value)
                }
            }
            model.initCart()
        }
        }
    }
}
