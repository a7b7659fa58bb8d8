package ixrador.store.cart

import ixrador.store.common.model.bundle.BundleItem
import ixrador.store.common.model.product.Product
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

// <editor-fold defaultstate="collapsed" desc=":CartListCollector">
class CartListCollector(
    private val downstream: FlowCollector<List<CartListItem>>,
    private val model: CartViewModel
) : FlowCollector<Pair<List<Product>, List<BundleItem>>> {
    override suspend fun emit(value: Pair<List<Product>, List<BundleItem>>) {
        val productList = value.first
        val bundleList = value.second

        // cartState runs on the IO dispatcher. The result is emitted back on the collector's own
        // context, which keeps the flow context rules intact.
        val result = withContext(Dispatchers.IO) {
            model.cartState(productList,  bundleList)
        }
        downstream.emit(result)
    }
}
// </editor-fold>
