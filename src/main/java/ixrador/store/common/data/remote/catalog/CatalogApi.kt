/*
 * Declares the Retrofit endpoints for the catalog: lookups, searchable item listings, item
 * details, supplier items and their replacements, and bundles. Filtering uses optional query
 * parameters whose Kotlin defaults are mostly null, and Retrofit leaves a null query out of the
 * URL, so a caller sets only the filters it needs. Every result comes back as a Response around
 * BaseResponse, and the listing endpoints are paged through PaginationData or PagingLookupsData.
 */
package ixrador.store.common.data.remote.catalog

import ixrador.store.common.model.aggregate.ReplaceableItem
import ixrador.store.common.model.bundle.BundleItem
import ixrador.store.common.model.catalog.SupplierItem
import ixrador.store.common.model.catalog.SupplierItemsReplacement
import ixrador.store.common.model.catalog.SupplierItemsRequest
import ixrador.store.common.model.common.BaseResponse
import ixrador.store.common.model.common.PaginationData
import ixrador.store.common.model.lookups.Lookups
import ixrador.store.common.model.product.PagingLookupsData
import ixrador.store.common.model.product.Product
import ixrador.store.common.model.product_details.ProductDetails
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CatalogApi {

    @GET(GET_LOOKUPS_PATH)
    suspend fun getLookups(): Response<BaseResponse<Lookups>>
    /**
     * A call such as getShopperItems(keyword = "abc", pageSize = 20) yields
     * /api/catalog/items/v2?keyword=abc&page_size=20&include_items_with_no_suppliers=false. That
     * last part appears because includeItemsWithNoSuppliers defaults to false rather than null, so
     * it is always sent unless a caller passes null. List parameters repeat their key once per
     * element, as in brand_codes=A&brand_codes=B, and booleans are sent as true or false.
     */
    @GET(GET_SHOPPER_ITEMS_PATH)
    suspend fun getShopperItems(
        @Query(KEYWORD_QUERY) keyword: String? = null,
        @Query(DIVISION_CODES_QUERY) divisionCode: List<String>? = null,
        @Query(BRAND_CODES_QUERY) brandCodes: List<String>? = null,
        @Query(IS_FEATURED_QUERY) isFeatured: Boolean? = null,
        @Query(COMPANY_CODES_QUERY) companyCodes: List<String>? = null,
        @Query(DOSAGE_FORM_CODES_QUERY) dosageFormCode: List<String>? = null,
        @Query(ACTIVE_SUBSTANCE_QUERY) activeSubstance: String? = null,
        @Query(NAME_QUERY) name: String? = null,
        @Query(PAGE_SIZE_QUERY) pageSize: Int? = null,
        @Query(PAGE_NUMBER_QUERY) pageNumber: Int? = null,
        @Query(AUTO_COMPLETE_QUERY) autoComplete: Boolean? = null,
        @Query(INCLUDE_LOOKUPS_QUERY) includeLookups: Boolean? = null,
        @Query(IS_ZONE_ZERO) isZoneZero: Boolean? = null,
        @Query(SORT_BY) sortBy: String? = null,
        @Query(SORT_DIRECTION) sortDirection: String? = null,
        @Query(INCLUDE_ITEMS_WITH_NO_SUPPLIERS) includeItemsWithNoSuppliers: Boolean? = false,
        @Query(IS_MOST_SELL) isMostSelling: Boolean? = null,
        @Query(IS_SIMILAR_TO_ITEM_ID) isSimilarToItemId: String? = null,
        @Query(IS_ALTERNATIVE_TO_ITEM_ID) isAlternativeToItemId: String? = null,
        @Query(SUPPLIER_ID) supplierId: Int? = null,
        @Query(PROMOTED_WITH_ITEM_ID) promotedWithItemId: String? = null
    ): Response<BaseResponse<PagingLookupsData<Product>>>

    /**
     * id is a String here but an Int for getBundleDetails; in both cases it fills an {id}
     * placeholder.
     */
    @GET(GET_SHOPPER_ITEM_DETAILS_PATH)
    suspend fun getShopperItemDetails(
        @Path(ID_QUERY) id: String
    ): Response<BaseResponse<ProductDetails>>



    /**
     * A POST that takes a SupplierItemsRequest body instead of query parameters and returns a
     * plain list with no paging wrapper.
     */
    @POST(GET_SUPPLIER_ITEMS)
    suspend fun getSupplierItems(
        @Body request: SupplierItemsRequest
    ): Response<BaseResponse<List<SupplierItem>>>

    @GET(GET_BUNDLES)
    suspend fun getBundles(
        @Query(KEYWORD_QUERY) keyword: String? = null,
        @Query(PAGE_SIZE_QUERY) pageSize: Int? = null,
        @Query(PAGE_NUMBER_QUERY) pageNumber: Int? = null,
    ): Response<BaseResponse<PaginationData<BundleItem>>>

    @GET(GET_BUNDLE_DETAILS)
    suspend fun getBundleDetails(
        @Path(ID_QUERY) id: Int
    ): Response<BaseResponse<BundleItem>>

    /**
     * Posts the list of ReplaceableItem as the body and receives an unpaged list of
     * SupplierItemsReplacement.
     */
    @POST(GET_SUPPLIER_ITEMS_REPLACEMENTS)
    suspend fun getSupplierItemsReplacements(
        @Body items: List<ReplaceableItem>
    ): Response<BaseResponse<List<SupplierItemsReplacement>>>

    companion object {
        // Public, unlike most constants here, so these page parameter names can be read outside
        // the interface.
        const val PAGE_NUMBER_QUERY = "page_number"
        const val PAGE_SIZE_QUERY = "page_size"
        // These bundle paths and GET_SUPPLIER_ITEMS have no leading slash, so Retrofit resolves
        // them against the base URL's path, while paths that start with a slash resolve from the
        // host root. The two give the same result only when the base URL has no path.
        private const val GET_BUNDLES = "api/catalog/bundles/v1"
        private const val GET_BUNDLE_DETAILS="api/catalog/bundles/v1/{id}"
        private const val KEYWORD_QUERY = "keyword"
        private const val IS_FEATURED_QUERY = "is_featured"
        private const val DIVISION_CODES_QUERY = "division_codes"
        private const val BRAND_CODES_QUERY = "brand_codes"
        private const val COMPANY_CODES_QUERY = "company_codes"
        private const val DOSAGE_FORM_CODES_QUERY = "dosage_form_codes"
        private const val ACTIVE_SUBSTANCE_QUERY = "active_substance"
        private const val NAME_QUERY = "name"
        private const val AUTO_COMPLETE_QUERY="auto_complete"
        private const val INCLUDE_LOOKUPS_QUERY="include_lookups"
        private const val ID_QUERY = "id"
        private const val GET_SHOPPER_ITEM_DETAILS_PATH = "/api/catalog/items/v1/{id}"
        private const val GET_SHOPPER_ITEMS_PATH = "/api/catalog/items/v2"
        private const val GET_LOOKUPS_PATH = "/api/catalog/lookups/v1"
        private const val GET_SUPPLIER_ITEMS = "api/catalog/items/v1/get_supplier_items"
        private const val GET_SUPPLIER_ITEMS_REPLACEMENTS = "/api/catalog/supplier_items/v1/get_supplier_items_replacements"
        private const val IS_ZONE_ZERO = "is_zone_zero"
        private const val SORT_BY = "sort_by"
        private const val SORT_DIRECTION = "sort_direction"
        private const val INCLUDE_ITEMS_WITH_NO_SUPPLIERS = "include_items_with_no_suppliers"
        private const val IS_MOST_SELL = "is_most_selling"
        private const val IS_SIMILAR_TO_ITEM_ID = "is_similar_to_item_id"
        private const val IS_ALTERNATIVE_TO_ITEM_ID="is_alternative_to_item_id"
        private const val SUPPLIER_ID = "supplier_id"
        private const val PROMOTED_WITH_ITEM_ID = "promoted_with_item_id"
    }
}
