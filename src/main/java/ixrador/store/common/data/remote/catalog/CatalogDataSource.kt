/*
 * Defines the catalog's remote data layer: an interface listing the catalog requests and a Base
 * implementation that forwards each one to CatalogApi. Every Base method runs its single API call
 * inside withContext on the io dispatcher from CustomDispatchers, so callers can invoke them from
 * any coroutine context and get the Retrofit Response back once the call finishes. Base keeps no
 * state beyond its two constructor dependencies, and no method needs another to run first. Request
 * objects are either flattened into separate arguments or passed through whole.
 */
package ixrador.store.common.data.remote.catalog

import ixrador.store.common.CustomDispatchers
import ixrador.store.common.model.ShopperRequest
import ixrador.store.common.model.aggregate.ReplaceableItem
import ixrador.store.common.model.bundle.BundleItem
import ixrador.store.common.model.bundle.BundleRequest
import ixrador.store.common.model.catalog.SupplierItem
import ixrador.store.common.model.catalog.SupplierItemsReplacement
import ixrador.store.common.model.catalog.SupplierItemsRequest
import ixrador.store.common.model.common.BaseResponse
import ixrador.store.common.model.common.PaginationData
import ixrador.store.common.model.lookups.Lookups
import ixrador.store.common.model.product.PagingLookupsData
import ixrador.store.common.model.product.Product
import ixrador.store.common.model.product_details.ProductDetails

import kotlinx.coroutines.withContext

import retrofit2.Response

/**
 * Every method returns a Retrofit Response wrapper, so callers read the HTTP status and body
 * themselves; nothing here catches exceptions, so any exception thrown by an API call reaches the
 * caller unchanged.
 */
interface CatalogDataSource {

    suspend fun getShopperItems(shopperRequest: ShopperRequest): Response<BaseResponse<PagingLookupsData<Product>>>

    suspend fun getShopperItemDetails(id: String): Response<BaseResponse<ProductDetails>>

    suspend fun getLookups(): Response<BaseResponse<Lookups>>

    suspend fun getSupplierItemsReplacements(items: List<ReplaceableItem>): Response<BaseResponse<List<SupplierItemsReplacement>>>

    suspend fun getSupplierItems(request: SupplierItemsRequest): Response<BaseResponse<List<SupplierItem>>>

    suspend fun getBundles(bundleRequest: BundleRequest): Response<BaseResponse<PaginationData<BundleItem>>>

    suspend fun getBundleDetails(id: Int): Response<BaseResponse<BundleItem>>

    /**
     * Both dependencies come from outside; the class only delegates and never alters a response
     * before returning it.
     */
    class Base constructor(
        private val api: CatalogApi,
        private val dispatchers: CustomDispatchers
    ) : CatalogDataSource {

        // The body is an expression, so the value of withContext, which is the API call's
        // Response, is what the caller receives.
        override suspend fun getShopperItems(shopperRequest: ShopperRequest): Response<BaseResponse<PagingLookupsData<Product>>> =
            withContext(dispatchers.io) {
                // Flattens ShopperRequest field by field into named arguments; some plural fields,
                // such as divisionCodes and dosageFormCodes, feed singular-named parameters. A new
                // filter added to ShopperRequest reaches the server only if it is also mapped
                // here.
                api.getShopperItems(
                    keyword = shopperRequest.keyword,
                    divisionCode = shopperRequest.divisionCodes,
                    brandCodes = shopperRequest.brandCodes,
                    isFeatured = shopperRequest.isFeatured,
                    companyCodes = shopperRequest.companyCodes,
                    dosageFormCode = shopperRequest.dosageFormCodes,
                    activeSubstance = shopperRequest.activeSubstance,
                    name = shopperRequest.name,
                    pageSize = shopperRequest.pageSize,
                    pageNumber = shopperRequest.pageNumber,
                    autoComplete = shopperRequest.autoComplete,
                    includeLookups = shopperRequest.includeLookups,
                    isZoneZero = shopperRequest.isZoneZero,
                    sortBy = shopperRequest.sortBy,
                    sortDirection = shopperRequest.sortDirection,
                    includeItemsWithNoSuppliers = shopperRequest.includeItemsWithNoSuppliers,
                    isMostSelling = shopperRequest.isMostSelling,
                    isSimilarToItemId = shopperRequest.isSimilarToItemId,
                    isAlternativeToItemId = shopperRequest.isAlternativeToItemId,
                    supplierId = shopperRequest.supplierId,
                    promotedWithItemId = shopperRequest.promotedWithItemId,
                )
            }

        override suspend fun getShopperItemDetails(id: String): Response<BaseResponse<ProductDetails>> =
            withContext(dispatchers.io) {
                api.getShopperItemDetails(id)
            }

        override suspend fun getLookups(): Response<BaseResponse<Lookups>> =
            withContext(dispatchers.io) {
                api.getLookups()
            }

        // The list is handed over as is, so an empty list still results in a call.
        override suspend fun getSupplierItemsReplacements(items: List<ReplaceableItem>): Response<BaseResponse<List<SupplierItemsReplacement>>> =
            withContext(dispatchers.io) {
                api.getSupplierItemsReplacements(items)
            }

        // Unlike getShopperItems, the request object is passed whole, so its fields reach the API
        // without being mapped here.
        override suspend fun getSupplierItems(request: SupplierItemsRequest): Response<BaseResponse<List<SupplierItem>>> =
            withContext(dispatchers.io) {
                api.getSupplierItems(request)
            }

        override suspend fun getBundles(bundleRequest: BundleRequest): Response<BaseResponse<PaginationData<BundleItem>>> =
            withContext(dispatchers.io) {
                // Only the keyword, page size and page number are taken from BundleRequest.
                api.getBundles(
                    keyword = bundleRequest.keyword,
                    pageSize = bundleRequest.pageSize,
                    pageNumber = bundleRequest.pageNumber,
                )
            }

        // Follows the same pattern as getShopperItemDetails, but the id is an Int rather than a
        // String.
        override suspend fun getBundleDetails(id: Int): Response<BaseResponse<BundleItem>> =
            withContext(dispatchers.io) {
                api.getBundleDetails(id)
            }
    }
}
