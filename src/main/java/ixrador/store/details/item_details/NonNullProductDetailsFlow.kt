/*
 * Presents a flow of nullable product details as a non-null flow: collecting it collects the
 * source and filters out nulls through a NonNullProductDetailsCollector.
 */
package ixrador.store.details.item_details

import ixrador.store.common.model.product_details.ProductDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonNullProductDetailsFlow(
    private val flow: Flow<ProductDetails?>
) : Flow<ProductDetails> {
    override suspend fun collect(collector: FlowCollector<ProductDetails>) =
        flow.collect(NonNullProductDetailsCollector(collector))
}
