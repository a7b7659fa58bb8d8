/*
 * Loads one page of shopper items from the catalog, reports the total count through a callback,
 * then returns the items mapped to products.
 */
package ixrador.store.domain

import ixrador.store.common.data.remote.catalog.CatalogDataSource
import ixrador.store.common.model.ShopperRequest
import ixrador.store.common.model.product.Product

import javax.inject.Inject

class LoadProductsUseCase @Inject constructor(
    private val catalogDataSource: CatalogDataSource,
    private val productMapper: ProductMapper
) {
    suspend fun load(shopperRequest: ShopperRequest, totalCountCallback: (totalItems: Int) -> Unit): List<Product> {

        val response = catalogDataSource.getShopperItems(shopperRequest)


        // A missing body, data or items gives 0, so the callback runs once even when the response
        // has nothing.
        totalCountCallback(response.body()?.data?.items?.totalCount ?: 0)


        // A missing list gives an empty list, never null.
        return response.body()?.data?.items?.list?.map {
            productMapper.apply(it)
        } ?: emptyList()

    }
}
