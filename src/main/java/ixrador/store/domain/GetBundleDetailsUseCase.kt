/*
 * Loads one bundle by id from CatalogRepository through getResponse, then maps the response data
 * with BundleDetailsMapper and wraps the mapped item in Resource.Success.
 */
package ixrador.store.domain

import ixrador.store.common.domain.repository.CatalogRepository
import ixrador.store.common.general.Resource
import ixrador.store.common.model.bundle.BundleItem

class GetBundleDetailsUseCase(
    private val bundleDetailsMapper: BundleDetailsMapper,
    private val catalogRepository: CatalogRepository
) : CatchingResponseUseCase<BundleItem>() {

    suspend fun execute(id: Int): Resource<BundleItem> =
        getResponse({ catalogRepository.getBundleDetails(id) }) { response ->
            Resource.Success(bundleDetailsMapper.apply(response.data))
        }
}
