/*
 * Syncs paged search results with the cart by setting each product's best-supplier quantity and
 * total quantity from the matching cart item.
 */
package ixrador.store.search

import androidx.paging.PagingData
import androidx.paging.map
import ixrador.store.cart.data.model.CartItem
import ixrador.store.search.data.SearchModel

internal class LoadProductTransform : suspend (PagingData<SearchModel>, List<CartItem>) -> PagingData<SearchModel> {
    override suspend fun invoke(
        data: PagingData<SearchModel>,
        cartItems: List<CartItem>
    ): PagingData<SearchModel> = data.map { searchModel ->
        if (searchModel is SearchModel.ProductModel) {
            val product = searchModel.product
            // Sync the product's quantities with the matching cart item, or reset them if it is not in the cart
            cartItems.find { it.product.id == product.id }?.let {
                // Takes the quantity of the cart offer from the best-price supplier, or 0 if no
                // offer matches; nothing is set when bestSupplierPrice is null.
                product.bestSupplierPrice?.quantity = it.offers
                    .find { offering -> offering.supplierId == product.bestSupplierPrice?.supplierId }
                    ?.quantity
                    ?: 0
                // The total sums the quantities of every offer, so offers of 2 and 3 give 5.
                product.totalQuantity = it.offers.sumOf { it.quantity }
            } ?: run {
                product.bestSupplierPrice?.quantity = 0
                product.totalQuantity = 0
            }

            searchModel
        } else {
            // Non-product models pass through untouched.
            searchModel
        }
    }
}
