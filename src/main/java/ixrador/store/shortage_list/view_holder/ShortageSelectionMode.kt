/*
 * Defines the two selection modes the shortage list adapter can enter: making an order or deleting
 * items.
 */
package ixrador.store.shortage_list.view_holder

import ixrador.store.common.presentation.base.SelectablePagingAdapter

sealed interface ShortageSelectionMode : SelectablePagingAdapter.SelectionMode {
    object MakeOrder : ShortageSelectionMode
    object Deletion : ShortageSelectionMode
}
