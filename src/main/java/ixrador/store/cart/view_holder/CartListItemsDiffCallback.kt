/*
 * Tells DiffUtil which cart rows are the same entry and whether their data changed, matching items
 * by product id and bundles by bundle id.
 */
package ixrador.store.cart.view_holder

import androidx.recyclerview.widget.DiffUtil
import ixrador.store.cart.CartListItem

object CartListItemsDiffCallback : DiffUtil.ItemCallback<CartListItem>() {
    override fun areItemsTheSame(oldItem: CartListItem, newItem: CartListItem): Boolean =
        if (oldItem is CartListItem.Item && newItem is CartListItem.Item) {
            oldItem.cartItem.product.id == newItem.cartItem.product.id
        } else {
            // An item and a bundle never match, even with equal ids.
            oldItem is CartListItem.Bundle && newItem is CartListItem.Bundle &&
                    oldItem.bundle.id == newItem.bundle.id
        }

    /**
     * Relies on data equality of the whole row.
     */
    override fun areContentsTheSame(oldItem: CartListItem, newItem: CartListItem): Boolean =
        oldItem == newItem
}
