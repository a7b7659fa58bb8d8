/*
 * Models one selectable row in a return-order list, either a bundle line or a single item line.
 * The sealed interface gives both variants the same mutable selection, reason and quantity state.
 */
package ixrador.store.support.viewholder

import ixrador.store.common.model.ordering.details.BundleLine
import ixrador.store.common.model.ordering.details.ItemLine

sealed interface OrderListItemReturnOrder {
    val itemLineId: Int?
    var reason: Int?
    var isSelected: Boolean
    /**
     * Both variants default this to 1 when it is not given.
     */
    var returnQuantity: Int

    data class Bundle(
        override val itemLineId: Int?,
        override var reason: Int?,
        override var isSelected: Boolean,
        override var returnQuantity: Int = 1,
        val bundle: BundleLine
    ) : OrderListItemReturnOrder

    data class Item(
        override val itemLineId: Int?,
        override var reason: Int?,
        override var isSelected: Boolean,
        override var returnQuantity: Int = 1,
        val itemLine: ItemLine
    ) : OrderListItemReturnOrder
}
