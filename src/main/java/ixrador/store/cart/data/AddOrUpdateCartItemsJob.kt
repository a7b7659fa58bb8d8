/*
 * Passes each cart item, in list order, to the repository's addOrUpdateCartItem; an empty list
 * does nothing.
 */
package ixrador.store.cart.data

import ixrador.store.cart.data.model.CartItem

// <editor-fold defaultstate="collapsed" desc="AddOrUpdateCartItemsJob()">
class AddOrUpdateCartItemsJob(
    private val cartItems: List<CartItem>,
    private val base: CartRepository.Base
) {
    suspend fun run() {
        cartItems.forEach {
            base.addOrUpdateCartItem(it)
        }
    }
}
// </editor-fold>
