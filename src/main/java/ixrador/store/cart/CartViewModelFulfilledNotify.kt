package ixrador.store.cart

/**
 * Passes the current isFulfilledByIxrador value to the callback.
 */
suspend fun CartViewModel.notifyFulfilledByIxrador(isFulfilledByIxradorInvoker: (Boolean) -> Unit) {
    isFulfilledByIxradorInvoker(isFulfilledByIxrador)
}
