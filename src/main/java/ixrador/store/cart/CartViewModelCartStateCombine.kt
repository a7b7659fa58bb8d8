/*
 * Pairs the cart items with the bundles unchanged, so both travel as one value.
 */
package ixrador.store.cart

import ixrador.store.cart.data.model.CartItem
import ixrador.store.common.model.bundle.BundleItem

fun combineCartState(
    cartItems: List<CartItem>,
    bundles: List<BundleItem>
): Pair<List<CartItem>, List<BundleItem>> {
    return cartItems to bundles
}
