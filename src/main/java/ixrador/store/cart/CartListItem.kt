/*
 * Models one cart list row as either a single cart item or a bundle; both variants carry the same
 * mutable shipment and expansion fields.
 */
package ixrador.store.cart

import ixrador.store.cart.data.model.CartItem
import ixrador.store.common.model.bundle.BundleItem
import ixrador.store.common.model.ordering.DeliveryTime

sealed interface CartListItem {
    /**
     * These four fields default to null in both variants and are vars, so readers must handle the
     * unset case and a row can be changed in place.
     */
    var numberOfShipment: Int?
    var shipmentAmount: Int?
    var shipmentDate: DeliveryTime?
    var isExpanded: Boolean?

    data class Item(
        var cartItem: CartItem,
        override var numberOfShipment: Int? = null,
        override var shipmentAmount: Int? = null,
        override var shipmentDate: DeliveryTime? = null,
        override var isExpanded: Boolean? = null,
    ) : CartListItem

    /**
     * Unlike Item, whose cartItem is a var, the wrapped bundle cannot be replaced after the row is
     * built.
     */
    data class Bundle(
        val bundle: BundleItem,
        override var numberOfShipment: Int? = null,
        override var shipmentAmount: Int? = null,
        override var shipmentDate: DeliveryTime? = null,
        override var isExpanded: Boolean? = null,
    ) : CartListItem
}
