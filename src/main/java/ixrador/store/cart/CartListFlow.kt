package ixrador.store.cart

import ixrador.store.cart.data.model.CartItem
import ixrador.store.common.model.bundle.BundleItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

// <editor-fold defaultstate="collapsed" desc=":CartListFlow">
class CartListFlow(
    private val upstream: Flow<Pair<List<CartItem>, List<BundleItem>>>,
    private val model: CartViewModel
) : Flow<List<CartListItem>> {

    /**
     * Each collect call wraps the given collector in its own CartListCollector, so every
     * collection of upstream is mapped separately.
     */
    override suspend fun collect(collector: FlowCollector<List<CartListItem>>) {
        upstream.collect(CartListCollector(collector, model))
    }

    // <editor-fold defaultstate="collapsed" desc=":CartListCollector">
    class CartListCollector(
        private val downstream: FlowCollector<List<CartListItem>>,
        private val model: CartViewModel
    ) : FlowCollector<Pair<List<CartItem>, List<BundleItem>>> {
        override suspend fun emit(value: Pair<List<CartItem>, List<BundleItem>>) {
            val productList = value.first
            val bundleList = value.second

            // buildCartListItems runs on the IO dispatcher. The result is emitted back on the
            // collector's own context, which keeps the flow context rules intact.
            val result = withContext(Dispatchers.IO) {
                model.buildCartListItems(productList,  bundleList)
            }
            downstream.emit(result)
        }
    }
    // </editor-fold>
}
// </editor-fold>
