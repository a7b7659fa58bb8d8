package ixrador.store.search.data

import androidx.paging.PagingSource
import androidx.paging.PagingState

import ixrador.store.common.SessionManager
import ixrador.store.common.data.remote.catalog.CatalogDataSource
import ixrador.store.common.model.ShopperRequest
import ixrador.store.common.model.lookups.Lookups
import ixrador.store.common.model.product.PagingLookupsData
import ixrador.store.common.model.product.Product

/**
 * The paging source for the product search results
 *
 * @param shopperRequest The request to be used for the api call
 * @param catalogDataSource The api call to be used
 * @param onLoadCallback The callback that will be called when the api call is made or finished
 * @param checkRecycleViewListOnScrolling An optional check for the list's scrolling state
 * @param totalCountCallback The callback that will be called when the total count is available
 */

class ProductPagingSource(
    private val shopperRequest: ShopperRequest,
    private val catalogDataSource: CatalogDataSource,
    private val sessionManager: SessionManager,
    private val totalCountCallback: suspend (Int, LoadParams<Int>) -> Unit,
    private val onLoadCallback: suspend (Boolean) -> Unit,
    private val onLookupsData: suspend (data: PagingLookupsData<Product>?) -> Unit,
    private val checkRecycleViewListOnScrolling: (() -> Boolean)? = null
) : PagingSource<Int, Product>() {

    companion object {
        const val STARTING_KEY = 1
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Product> {
        // Signals loading before any work; the finally block clears it even when the request
        // throws.
        onLoadCallback(true)
        try {
            // A refresh always starts from the first page; other loads use the passed key
            val start = if (params is LoadParams.Refresh) null else params.key
            // The page number that will be queried
            val page: Int = start ?: STARTING_KEY

            // The request object is mutated on every load, so the page number sent is always the
            // one for this load.
            shopperRequest.pageNumber = page
            shopperRequest.autoComplete = false

            // Each filter list is replaced by its lookup codes; entries with no matching code are
            // dropped, and a null list stays null.
            val divisionCodes = shopperRequest.divisionCodes?.mapNotNull {
                Lookups.getCode(it, sessionManager.lookups?.divisions)
            }
            val brandCodes = shopperRequest.brandCodes?.mapNotNull {
                Lookups.getCode(it, sessionManager.lookups?.brands)
            }
            val companyCodes = shopperRequest.companyCodes?.mapNotNull {
                Lookups.getCode(it, sessionManager.lookups?.companies)
            }
            val dosageFormCodes = shopperRequest.dosageFormCodes?.mapNotNull {
                Lookups.getCode(it, sessionManager.lookups?.dosageForms)
            }

            shopperRequest.divisionCodes = divisionCodes
            shopperRequest.brandCodes = brandCodes
            shopperRequest.companyCodes = companyCodes
            shopperRequest.dosageFormCodes = dosageFormCodes

            // A missing body or data leaves result null, which gives an empty, final page below.
            val result = catalogDataSource.getShopperItems(shopperRequest).body()
                ?.data

            onLookupsData(result)

            // Paging stops when the response does not report more items, including when the
            // response is empty.
            val nextPageNumber: Int? = if (result?.items?.hasMore == true) (page + 1) else null

            // Call the total items count callback for every load except appends
            if (params !is PagingSource.LoadParams.Append) {
                // A missing count is reported as 0, so observers always receive a value on refresh
                // and prepend.
                val totalCount = result?.items?.totalCount ?: 0
                totalCountCallback(totalCount, params)
            }

            return LoadResult.Page(
                data = result?.items?.list ?: emptyList(),
                prevKey = if (page == STARTING_KEY) null else page,
                nextKey = nextPageNumber
            )
        } catch (exception: Exception) {
            // Any exception becomes an error result for the paging library instead of propagating.
            return LoadResult.Error(exception)
        } finally {
            onLoadCallback(false)
        }
    }

    /**
     * Takes the page nearest the anchor: prevKey 2 gives 3; without a prevKey, nextKey 5 gives 4;
     * no anchor gives null.
     */
    override fun getRefreshKey(state: PagingState<Int, Product>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
