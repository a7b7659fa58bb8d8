/*
 * Pairs the cart items with the bundles unchanged, as a suspending two-argument combine function
 * that joins both lists into one value.
 */
package ixrador.store.search

import ixrador.store.cart.data.model.CartItem
import ixrador.store.common.model.bundle.BundleItem

internal class CartStateCombiner : suspend (List<CartItem>, List<BundleItem>) -> Pair<List<CartItem>, List<BundleItem>> {
    override suspend fun invoke(
        cartItems: List<CartItem>,
        bundles: List<BundleItem>
    ): Pair<List<CartItem>, List<BundleItem>> = cartItems to bundles
}
