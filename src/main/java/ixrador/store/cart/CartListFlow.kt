package ixrador.store.cart

import ixrador.store.common.model.bundle.BundleItem
import ixrador.store.common.model.product.Product
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// <editor-fold defaultstate="collapsed" desc=":CartListFlow">
class CartListFlow(
    private val upstream: Flow<Pair<List<Product>, List<BundleItem>>>,
    private val model: CartViewModel
) : Flow<List<CartListItem>> {

    /**
     * Each collect call wraps the given collector in its own CartListCollector, so every
     * collection of upstream is mapped separately.
     */
    override suspend fun collect(collector: FlowCollector<List<CartListItem>>) {
        upstream.collect(CartListCollector(collector, model))
    }
}
// </editor-fold>
