/*
 * Merges cart items and then bundles into one CartListItem list.
 */
package ixrador.store.cart

import ixrador.store.cart.data.model.CartItem
import ixrador.store.common.model.bundle.BundleItem

suspend fun CartViewModel.buildCartListItems(
    cartItems: List<CartItem>,
    bundles: List<BundleItem>
): List<CartListItem> {
    // Promotions load only while promotionCalled has no value yet.
    if (promotionCalled.value == null) {
        loadMyPromotion()
    }
    return cartItems.map { CartListItem.Item(it) } + bundles.map { CartListItem.Bundle(it) }
}
