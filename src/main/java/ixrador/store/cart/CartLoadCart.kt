package ixrador.store.cart

/** Performs the initial cart load. */
internal suspend fun CartFragment.loadCart() {
    // Suspends until the ViewModel has finished initialising the cart.
    viewModel.initCart()
}
