package ixrador.store.checkout.view_holder

import androidx.recyclerview.widget.DiffUtil
import ixrador.store.cart.CartListItem

/**
 * A shipment is the list of cart lines it carries and has no id of its own, so identity is full
 * equality: any change to a shipment's lines rebuilds its row.
 */
object ShipmentDiffUtil : DiffUtil.ItemCallback<List<CartListItem>>() {
    override fun areItemsTheSame(oldItem: List<CartListItem>, newItem: List<CartListItem>) =
        oldItem == newItem

    /**
     * List equality compares the lines in order, so the same lines in a different order also count
     * as a different shipment.
     */
    override fun areContentsTheSame(oldItem: List<CartListItem>, newItem: List<CartListItem>) =
        oldItem == newItem
}
