/*
 * Declares the Retrofit endpoints for ordering: the caller's shop, vouchers and voucher
 * validation, promotion, delivery times, lookups, paged orders, order details and cancellation,
 * the round orders amount and an orders summary for a date range. Every method suspends and
 * returns the raw Response around a BaseResponse, which leaves status checks to callers such as
 * OrderingRepository. Path and query names are kept in the companion object, and each path
 * template placeholder must match the name given to its @Path parameter, or Retrofit cannot fill
 * it.
 */
package ixrador.store.common.data.remote.ordering

import ixrador.store.common.model.common.BaseResponse
import ixrador.store.common.model.common.PaginationData
import ixrador.store.common.model.ordering.DeliveryTime
import ixrador.store.common.model.ordering.OrderingLookups
import ixrador.store.common.model.ordering.Promotion
import ixrador.store.common.model.ordering.Shop
import ixrador.store.common.model.ordering.VoucherValidation
import ixrador.store.common.model.ordering.details.OrderDetails
import ixrador.store.common.model.ordering.details.Orders
import ixrador.store.common.model.ordering.my_round_orders_amount.RoundOrdersAmount
import ixrador.store.dashboard.model.MyOrderSummary
import kotlin.Unit
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface OrderingApi {
    @GET(GET_MY_SHOP)
    suspend fun getMyShop(): Response<BaseResponse<Shop>>

    @GET(GET_VOUCHERS)
    suspend fun getVouchers(): Response<BaseResponse<List<Voucher>>>

    /**
     * Both query values are nullable, and Retrofit leaves out a query parameter whose value is
     * null, so a voucher code can be validated without sending an order total.
     */
    @GET(GET_VALIDATE_VOUCHER)
    suspend fun getValidateVoucher(
        @Query(VOUCHER_CODE_QUERY) voucher: String?,
        @Query(TOTAL_ORDER_AMOUNT_QUERY) totalOrderAmount: Double?
    ): Response<BaseResponse<VoucherValidation>>

    @GET(GET_MY_PROMOTION)
    suspend fun getMyPromotion(): Response<BaseResponse<Promotion>>

    /**
     * Retrofit sends a list query as one parameter per element: for example, ["A", "B"] becomes
     * sorting_hubs_codes=A&sorting_hubs_codes=B.
     */
    @GET(GET_DELIVERY_TIME)
    suspend fun getDeliveryTime(@Query(SORTING_HUBS_CODES_QUERY) sortingHubsCodes: List<String>?):
            Response<BaseResponse<List<DeliveryTime>>>

    @GET(GET_LOOKUPS_PATH)
    suspend fun getLookups(): Response<BaseResponse<OrderingLookups>>

    /**
     * Both paging values default to null, so a call with no arguments sends neither page_size nor
     * page_number.
     */
    @GET(GET_ORDERS)
    suspend fun getOrders(
        @Query("page_size") pageSize: Int? = null,
        @Query("page_number") pageNumber: Int? = null
    ): Response<BaseResponse<PaginationData<Orders>>>

    /**
     * The id fills the {id} segment of the details path under the name held in ID_QUERY.
     */
    @GET(GET_ORDER_DETAILS)
    suspend fun getOrderDetails(@Path(ID_QUERY) id: Int): Response<BaseResponse<OrderDetails>>

    /**
     * orderId fills the {order_id} segment, and the optional map is serialized as the PUT body.
     */
    @PUT(PUT_CANCEL_ORDER)
    suspend fun cancelOrder(
        @Path(ORDER_ID_PATH) orderId: Int,
        @Body hashMap: HashMap<String, Any>?
    ): Response<BaseResponse<Unit>>

    @GET(GET_ROUND_ORDERS_AMOUNT)
    suspend fun getRoundOrdersAmount(): Response<BaseResponse<RoundOrdersAmount>>

    /**
     * The dates are passed through as plain strings with no format check here, and a null date
     * leaves its parameter out.
     */
    @GET(GET_MY_ORDERS_SUMMARY)
    suspend fun getMyOrdersSummary(
        @Query(START_DATE_QUERY) startDate: String?,
        @Query(END_DATE_QUERY) endDate: String?
    ): Response<BaseResponse<MyOrderSummary>>

    companion object {
        private const val GET_LOOKUPS_PATH = "/api/ordering/lookups/v1"
        private const val GET_DELIVERY_TIME = "/api/ordering/orders/v1/delivery_time"
        private const val PUT_CANCEL_ORDER = "/api/ordering/orders/v2/{order_id}/cancel"
        private const val GET_ORDER_DETAILS = "/api/ordering/orders/v4/{id}"
        private const val GET_MY_PROMOTION = "/api/ordering/promotions/v1/my_promotion"
        private const val GET_MY_ORDERS_SUMMARY = "api/ordering/orders/v1/my_orders_summary"
        private const val GET_MY_SHOP = "/api/ordering/shops/v2/my_shop"
        private const val GET_VOUCHERS = "/api/ordering/promotions/v1/my_vouchers"
        private const val GET_VALIDATE_VOUCHER = "/api/ordering/promotions/v1/validate_voucher"
        private const val GET_ORDERS = "/api/ordering/orders/v3"
        private const val ID_QUERY = "id"
        private const val SORTING_HUBS_CODES_QUERY = "sorting_hubs_codes"
        private const val VOUCHER_CODE_QUERY = "voucher_code"
        private const val TOTAL_ORDER_AMOUNT_QUERY = "total_order_amount"
        private const val GET_ROUND_ORDERS_AMOUNT = "/api/ordering/orders/v1/my_round_orders_amount"
        private const val ORDER_ID_PATH = "order_id"
        private const val START_DATE_QUERY = "start_date"
        private const val END_DATE_QUERY = "end_date"
    }
}
