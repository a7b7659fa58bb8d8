/*
 * Fetches the promotion into the view model's promotion state and marks the call as made, but only
 * when no promotion call has been recorded yet.
 */
package ixrador.store.checkout

import ixrador.store.cart.CartListItem

suspend fun refreshPromotionState(model: CheckoutViewModel, cartListItems: List<CartListItem>) {
    if (model.promotionCalled.value == null) {
        model._promotionState.emit(model.getPromotionUseCase.getMyPromotion().data)
        model.setPromotionCall(true)
    }
    model.sessionManager.isLoggedIn()
}
