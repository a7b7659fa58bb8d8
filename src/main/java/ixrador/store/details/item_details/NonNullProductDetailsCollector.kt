/*
 * Forwards each non-null product details value to the wrapped collector and drops nulls, so the
 * wrapped collector only ever receives values.
 */
package ixrador.store.details.item_details

import ixrador.store.common.model.product_details.ProductDetails
import kotlinx.coroutines.flow.FlowCollector

class NonNullProductDetailsCollector(
    private val collector: FlowCollector<ProductDetails>
) : FlowCollector<ProductDetails?> {
    override suspend fun emit(value: ProductDetails?) {
        if (value != null) collector.emit(value)
    }
}
