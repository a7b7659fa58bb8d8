/*
 * Hands each product details value to the fragment's updateInfo; the value type is non-null, so no
 * check is needed here.
 */
package ixrador.store.details.item_details

import ixrador.store.common.model.product_details.ProductDetails
import kotlinx.coroutines.flow.FlowCollector

class ProductDetailsCollector(
    private val fragment: ItemDetailsFragment
) : FlowCollector<ProductDetails> {
    override suspend fun emit(value: ProductDetails) {
        fragment.updateInfo(value)
    }
}
