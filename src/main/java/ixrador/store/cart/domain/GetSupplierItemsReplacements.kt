/*
 * Asks the catalog data source for supplier replacements of the given replaceable items and
 * returns the answer wrapped in a Resource.
 */
package ixrador.store.cart.domain

import ixrador.store.common.data.remote.catalog.CatalogDataSource
import ixrador.store.common.general.Resource
import ixrador.store.common.model.aggregate.ReplaceableItem
import ixrador.store.common.model.catalog.SupplierItemsReplacement
import ixrador.store.domain.CatchingResponseUseCase

class GetSupplierItemsReplacements(
    private val catalogDataSource: CatalogDataSource
) : CatchingResponseUseCase<List<SupplierItemsReplacement>>() {

    /**
     * The catalog call runs inside the inherited getResponse, which produces the returned
     * Resource.
     */
    suspend fun load(items: List<ReplaceableItem>): Resource<List<SupplierItemsReplacement>> = getResponse {
        catalogDataSource.getSupplierItemsReplacements(items)
    }
}
