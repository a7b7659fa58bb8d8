/*
 * Loads a shopper item's product details by string id from CatalogRepository through getResponse,
 * converts the response data with ProductDetailsMapper and returns it wrapped in Resource.Success.
 */
package ixrador.store.domain

import ixrador.store.common.domain.repository.CatalogRepository
import ixrador.store.common.general.Resource
import ixrador.store.common.model.product_details.ProductDetails

class GetShopperItemDetailsUseCase(
    private val productDetailsMapper: ProductDetailsMapper,
    private val catalogRepository: CatalogRepository
) : CatchingResponseUseCase<ProductDetails>() {

    suspend fun execute(id: String): Resource<ProductDetails> =
        getResponse({ catalogRepository.getShopperItemDetails(id) }) { response ->
            Resource.Success(productDetailsMapper.apply(response.data))
        }
}
