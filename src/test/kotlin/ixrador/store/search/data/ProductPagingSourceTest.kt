/*
 * Checks ProductPagingSource against a fake catalogue that builds each page's JSON from the
 * request's page number and size and parses it with Gson into the real response types. The fake
 * keeps a copy of every request it serves in sent, and the source's first callback appends each
 * count it reports to totals. A SessionManager with fixed lookups makes the mapping of filter
 * names to codes visible in the recorded requests. One test loads a refresh and then an append,
 * and the other makes the fake throw.
 */
package ixrador.store.search.data

import androidx.paging.PagingSource
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ixrador.store.common.SessionManager
import ixrador.store.common.data.remote.catalog.CatalogDataSource
import ixrador.store.common.model.ShopperRequest
import ixrador.store.common.model.common.BaseResponse
import ixrador.store.common.model.lookups.LookupItem
import ixrador.store.common.model.lookups.Lookups
import ixrador.store.common.model.product.PagingLookupsData
import ixrador.store.common.model.product.Product
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response
import java.io.IOException

/** The search results' paging: page keys, filter names sent as codes, totals and failures. */
class ProductPagingSourceTest {

    /**
     * Requests the fake served, in call order. A failing fake records nothing because it throws
     * before this list is touched.
     */
    private val sent = mutableListOf<ShopperRequest>()
    /**
     * Counts passed to the source's first callback. The tests expect one entry per successful
     * refresh and none on failure.
     */
    private val totals = mutableListOf<Int>()

    /** A catalogue of [total] items served a page of the request's size at a time, or failing when [fails]. */
    private fun source(request: ShopperRequest, total: Int, fails: Boolean = false): ProductPagingSource {
        // Delegating to unused() makes every CatalogDataSource method except getShopperItems
        // throw, so any unexpected call fails the test.
        val catalogue = object : CatalogDataSource by unused() {
            override suspend fun getShopperItems(shopperRequest: ShopperRequest): Response<BaseResponse<PagingLookupsData<Product>>> {
                if (fails) throw IOException("offline")
                // The request is copied, so reassigning fields on the source's own request object
                // later cannot change what this call recorded.
                sent += shopperRequest.copy()
                // The source must set a page number; a null here throws a NullPointerException.
                val page = shopperRequest.pageNumber!!
                // Ids run from (page-1)*size up to the smaller of page*size and total. With size
                // 20 and total 22, page 1 gives ITM-0 to ITM-19 and page 2 gives ITM-20 and
                // ITM-21.
                val ids = ((page - 1) * shopperRequest.pageSize until minOf(page * shopperRequest.pageSize, total)).map { "ITM-$it" }
                // has_more holds while page*size is below total: 1*20 < 22 is true but 2*20 < 22
                // is false, which is why the second page has no next key.
                val json = """{"data": {"items": {"has_more": ${page * shopperRequest.pageSize < total}, "total_count": $total,
                    "list": [${ids.joinToString { """{"id": "$it"}""" }}]}}, "error_code": 0}"""
                // The anonymous TypeToken subclass keeps the generic arguments, so Gson can build
                // the nested response type.
                return Response.success(Gson().fromJson(json, object : TypeToken<BaseResponse<PagingLookupsData<Product>>>() {}.type))
            }
        }
        // Each filter kind gets one code paired with its name, so the source can turn names in the
        // request into codes.
        val session = SessionManager().apply {
            lookups = Lookups(
                divisions = emptyList(),
                dosageForms = listOf(LookupItem("SYR", "Syrup")),
                companies = listOf(LookupItem("MER", "Meridian Pharma")),
                brands = listOf(LookupItem("KIDOVIT", "Kidovit")),
                currencies = emptyList(),
                promotedCompanies = emptyList(),
            )
        }
        // Only the first callback is observed, and only its count argument is kept; the other two
        // callbacks are no-ops.
        return ProductPagingSource(request, catalogue, session, { count, _ -> totals += count }, {}, {})
    }

    /**
     * The proxy implements CatalogDataSource at run time and throws, with the method's name, for
     * any method called on it. The unchecked cast lets it be used as any T.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> unused(): T = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CatalogDataSource::class.java)) { _, method, _ ->
        throw UnsupportedOperationException(method.name)
    } as T

    /**
     * Runs the suspending load to completion on the test thread.
     */
    private fun load(source: ProductPagingSource, params: PagingSource.LoadParams<Int>) = runBlocking { source.load(params) }

    @Test
    fun `pages follow has_more, filters go out as codes, and only a refresh reports the total`() {
        // The dosage form and the first brand are given by name, the company by code, and the
        // second brand has no lookup at all.
        val request = ShopperRequest(keyword = "kidovit", dosageFormCodes = listOf("Syrup"),
            companyCodes = listOf("MER"), brandCodes = listOf("Kidovit", "Unknown"))
        val source = source(request, total = 22)

        // The refresh is given key 5, yet the first recorded request asks for page 1.
        val first = load(source, PagingSource.LoadParams.Refresh(5, 20, false)) as PagingSource.LoadResult.Page
        // The append uses the key the first page returned, which is 2.
        val second = load(source, PagingSource.LoadParams.Append(first.nextKey!!, 20, false)) as PagingSource.LoadResult.Page

        // A refresh starts from the first page whatever key it is given.
        assertEquals(listOf(1, 2), sent.map { it.pageNumber })
        assertEquals(20, first.data.size)
        assertEquals(2, first.nextKey)
        assertEquals(listOf("ITM-20", "ITM-21"), second.data.map { it.id })
        assertNull(second.nextKey)
        // Names and codes alike go out as codes; a name with no lookup is dropped.
        with(sent.first()) {
            assertEquals(listOf("SYR"), dosageFormCodes)
            assertEquals(listOf("MER"), companyCodes)
            assertEquals(listOf("KIDOVIT"), brandCodes)
            // A paged search goes out with autoComplete false.
            assertEquals(false, autoComplete)
        }
        // Only one total was recorded across the two loads, because the append does not report it.
        assertEquals(listOf(22), totals)
    }

    @Test
    fun `a failed call becomes an error page`() {
        // A total of 0 is never used, because the fake throws before it builds a page.
        val result = load(source(ShopperRequest(keyword = "kidovit"), total = 0, fails = true), PagingSource.LoadParams.Refresh(null, 20, false))

        assertTrue((result as PagingSource.LoadResult.Error).throwable is IOException)
        // A failed refresh reports no total.
        assertEquals(emptyList<Int>(), totals)
    }
}
