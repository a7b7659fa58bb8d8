/*
 * Row kinds for the order details list, wrapping either an item line or a bundle line.
 */
package ixrador.store.orders.details.view_holder

import ixrador.store.common.model.ordering.details.BundleLine
import ixrador.store.common.model.ordering.details.ItemLine

sealed interface OrderListItem {
    data class Item(val itemLine: ItemLine): OrderListItem
    data class Bundle(val bundle: BundleLine): OrderListItem
}
