/*
 * Wraps cart items and bundles in the Pair shape that CartListItemsCollector casts its values to.
 */
package ixrador.store.checkout

import ixrador.store.cart.data.model.CartItem
import ixrador.store.common.model.bundle.BundleItem

fun pairCartAndBundles(cartItems: List<CartItem>, bundles: List<BundleItem>):
        Pair<List<CartItem>, List<BundleItem>> {
    return Pair(cartItems, bundles)
}
