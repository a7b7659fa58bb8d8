/*
 * Delegates starting the cart sync to the fragment's view model.
 */
package ixrador.store.cart

class CartSyncStarter(private val fragment: CartFragment) {
    suspend fun start() {
        fragment.viewModel.initDelayedCartSync()
    }
}
