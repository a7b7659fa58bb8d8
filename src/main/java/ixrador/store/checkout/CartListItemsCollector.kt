/*
 * Turns each emitted pair of cart items and bundles into one list of cart list items and forwards
 * it downstream. Promotion refresh, mapping, sorting-code lookup and delivery-time loading run on
 * the IO dispatcher, and the finished list is emitted afterwards on the collector's own context.
 */
package ixrador.store.checkout

import ixrador.store.cart.CartListItem
import ixrador.store.cart.data.model.CartItem
import ixrador.store.cart.mapBundlesToCartListItems
import ixrador.store.cart.mapCartItemsToCartListItems
import ixrador.store.common.model.bundle.BundleItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class CartListItemsCollector<T>(
    private val downstream: FlowCollector<List<CartListItem>>,
    private val model: CheckoutViewModel) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Unchecked cast: a value that is not a Pair throws ClassCastException here, and wrong
        // element types fail only later, when mapped.
        val cartItemsPairList = value as Pair<List<CartItem>, List<BundleItem>>
        val cartListItems = cartItemsPairList.first
        val bundles = cartItemsPairList.second
        val cartListItemsBundles = withContext(Dispatchers.IO){
            if (model.promotionCalled.value != null) {
                model._promotionState.emit(model.getPromotionUseCase.getMyPromotion().data)
                model.setPromotionCall(true)
            }
            // Bundle entries are appended after the cart items, so cart items always come first.
            val cartListItemList = cartListItems.mapCartItemsToCartListItems()
                .plus(bundles.mapBundlesToCartListItems())
            val sortingCodes = model.getSortingCodes(cartListItemList)

            // Delivery times load only when sorting codes exist and the order is fulfilled by
            // Ixrador.
            if(sortingCodes.isNotEmpty()) {
                if(model.checkIsFullfiledByIxrador()){
                    model.loadDeliveryTimes(cartListItemList, sortingCodes)
                }
            }

            cartListItemList
        }
        // Emitting after withContext returns keeps Flow's context rule; emitting from inside the
        // IO block would throw.
        downstream.emit(cartListItemsBundles)
    }

}
