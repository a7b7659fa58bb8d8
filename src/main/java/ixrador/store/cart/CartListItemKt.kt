/*
 * Wraps cart items or bundles as cart list rows, and splits rows back into bundle and item lists.
 * Wrapping leaves every shipment field null, and splitting drops those fields.
 */
@file:JvmName("CartListItemKt")

package ixrador.store.cart

import ixrador.store.cart.data.model.CartItem
import ixrador.store.common.model.bundle.BundleItem

fun List<CartItem>.mapCartItemsToCartListItems(): List<CartListItem.Item> {
    return this.map {
        CartListItem.Item(it)
    }
}

fun List<BundleItem>.mapBundlesToCartListItems(): List<CartListItem.Bundle> {
    return this.map {
        CartListItem.Bundle(it)
    }
}

fun Collection<CartListItem>.getBundlesAndCartItems(): Pair<List<BundleItem>, List<CartItem>> {
    val bundles = this.filterIsInstance<CartListItem.Bundle>().map { it.bundle }
    // Each list keeps the collection's iteration order, and an empty collection yields two empty
    // lists.
    val cartItems = this.filterIsInstance<CartListItem.Item>().map { it.cartItem }
    return bundles to cartItems
}

// Only plain items that have an offer from the given supplier; bundles are never included.
fun Collection<CartListItem>.getCartItems(supplierId: Int): Pair<List<BundleItem>, List<CartItem>> {
    val cartItems = this.filterIsInstance<CartListItem.Item>().filter {
        it.cartItem.offers.any { it.supplierId == supplierId }
    }.map { it.cartItem }
    // The bundle half is always empty, which keeps the same Pair shape as getBundlesAndCartItems.
    return emptyList<BundleItem>() to cartItems
}
