/*
 * Declares Retrofit suspend endpoints for suppliers: a paged list and one supplier's details by
 * id. The list can be fetched with only a page number or with an explicit page size. Each result
 * is wrapped in Response and BaseResponse.
 */
package ixrador.store.common.data.remote.supplier

import ixrador.store.common.data.model.supplier.SupplierResponse
import ixrador.store.common.model.common.BaseResponse
import ixrador.store.common.model.supplier.Supplier

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SupplierApi {

    @GET(SUPPLIER_LIST)
    suspend fun getSupplierList(@Query(PAGE_NUMBER) pageNumber: Int): Response<BaseResponse<SupplierResponse>>

    /**
     * Uses the same path as getSupplierList but also sends page_size, which the single-argument
     * form does not send.
     */
    @GET(SUPPLIER_LIST)
    suspend fun getSupplierListWithSize(
        @Query(PAGE_NUMBER) pageNumber: Int,
        @Query(PAGE_SIZE) pageSize: Int
    ): Response<BaseResponse<SupplierResponse>>

    /**
     * The id fills the {supplier_id} segment of the path.
     */
    @GET(GET_SUPPLIER_DETAILS)
    suspend fun getSupplierDetails(@Path(SUPPLIER_ID) id: Int): Response<BaseResponse<Supplier>>

    companion object {
        const val SUPPLIER_LIST = "/api/ordering/suppliers/v1"
        private const val GET_SUPPLIER_DETAILS = "/api/ordering/suppliers/v1/{supplier_id}"

        const val PAGE_NUMBER = "page_number"
        const val PAGE_SIZE = "page_size"
        private const val SUPPLIER_ID = "supplier_id"

        const val IMAGE_CODE = "image_code"
    }
}
