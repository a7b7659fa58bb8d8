/*
 * Singleton events for the order-details screen, raised when the order is cancelled or reordering
 * is unavailable.
 */
package ixrador.store.orders.details.model

sealed interface OrderDetailsEvent {
    object OrderIsCancelled : OrderDetailsEvent
    object ReorderUnavailable : OrderDetailsEvent
}
