/*
 * Declares the Retrofit endpoints under /api/aggregate that tie carts, orders, shopping, payment
 * and shortage lists together. Every method is a suspend call returning a Response around
 * BaseResponse, so an HTTP error status comes back as a value to inspect rather than as a thrown
 * exception, while transport failures still throw. Path and query names are kept in the companion
 * object, and each {placeholder} in a path must match the @Path name passed for it.
 */
package ixrador.store.common.data.remote.aggregate

import ixrador.store.cart.data.model.Cart
import ixrador.store.cart.data.model.OrderSummary
import ixrador.store.common.model.aggregate.ChangePayment
import ixrador.store.common.model.aggregate.Configuration
import ixrador.store.common.model.aggregate.OrderRequest
import ixrador.store.common.model.aggregate.OrderResponse
import ixrador.store.common.model.aggregate.Payment
import ixrador.store.common.model.aggregate.ShopRequest
import ixrador.store.common.model.aggregate.ValidateOrderRequest
import ixrador.store.common.model.common.BaseResponse
import ixrador.store.common.model.common.Items
import ixrador.store.common.model.common.PaginationData
import ixrador.store.common.model.product.Product
import ixrador.store.orders.data.model.ReorderItems
import ixrador.store.shortage_list.model.ItemMessages
import ixrador.store.shortage_list.model.Shortage
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface AggregateApi {
    /**
     * Paging is driven by the caller: page_number and page_size are both always sent, so (1, 20)
     * gives ?page_number=1&page_size=20.
     */
    @GET(MY_MOST_BOUGHT_ITEMS_PATH)
    suspend fun getMyMostBoughtItems(
        @Query(PAGE_NUMBER_QUERY) pageNumber: Int,
        @Query(PAGE_SIZE_QUERY) pageSize: Int
    ): Response<BaseResponse<PaginationData<Product>>>

    @PUT(SHORTAGE_ADD_TO_CART_PATH)
    suspend fun addShortageToCart(@Body shortages: List<Shortage>): Response<BaseResponse<ItemMessages>>

    @POST(ORDERS_PATH)
    suspend fun orders(@Body orderRequest: OrderRequest): Response<BaseResponse<OrderResponse>>

    /**
     * A null country leaves the Country header out altogether instead of sending an empty one.
     */
    @POST(SHOP_PATH)
    suspend fun shop(
        @Header(COUNTRY_HEADER) country: String?,
        @Body shopRequest: ShopRequest,
    ): Response<BaseResponse<String?>>

    /**
     * id fills the {id} segment of the path, while the payment list is sent as the request body.
     */
    @PUT(CHANGE_PAYMENT_METHOD_PATH)
    suspend fun changePaymentMethod(
        @Path(ID_QUERY) id: Int,
        @Body paymentMethods: List<Payment>
    ): Response<BaseResponse<ChangePayment>>

    @GET(MY_CART_PATH)
    suspend fun getMyCart(): Response<BaseResponse<Cart>>

    @GET(CONFIGURATIONS_PATH)
    suspend fun configurations(): Response<BaseResponse<Configuration?>>

    /**
     * validateOrder and getOrderSummary post the same ValidateOrderRequest body to different
     * endpoints; one answers with an OrderResponse and the other with an OrderSummary.
     */
    @POST(VALIDATE_ORDER_PATH)
    suspend fun validateOrder(
        @Body validateOrderRequest: ValidateOrderRequest
    ): Response<BaseResponse<OrderResponse>>

    @POST(ORDER_SUMMARY)
    suspend fun getOrderSummary(
        @Body validateOrderRequest: ValidateOrderRequest
    ): Response<BaseResponse<OrderSummary>>

    /**
     * Only page_number is sent here; unlike getMyMostBoughtItems, this call has no page_size
     * parameter.
     */
    @GET(SHORTAGE_LIST_PATH)
    suspend fun getShortageList(@Query(PAGE_NUMBER_QUERY) pageNumber: Int): Response<BaseResponse<Items<PaginationData<Shortage>>>>

    /**
     * orderId fills {order_id} in ITEMS_FOR_REORDERING_PATH.
     */
    @GET(ITEMS_FOR_REORDERING_PATH)
    suspend fun getItemsForReordering(@Path(ORDER_ID_QUERY) orderId: Int): Response<BaseResponse<ReorderItems>>

    companion object {
        private const val ID_QUERY = "id"
        private const val ORDERS_PATH = "/api/aggregate/orders/v1"
        private const val MY_CART_PATH = "/api/aggregate/carts/v1/my_cart"
        // Unlike the other constants here, this one is public, so it can be read from outside the
        // interface.
        const val SHOP_PATH = "/api/aggregate/shop/v1"
        private const val VALIDATE_ORDER_PATH = "/api/aggregate/orders/v2/validate"
        private const val ORDER_SUMMARY = "/api/aggregate/orders/v1/order_summary"
        private const val CHANGE_PAYMENT_METHOD_PATH = "/api/aggregate/orders/v1/change_payment_method/{id}"
        private const val MY_MOST_BOUGHT_ITEMS_PATH = "/api/aggregate/orders/v1/my_most_bought_items"
        private const val PAGE_NUMBER_QUERY = "page_number"
        private const val PAGE_SIZE_QUERY = "page_size"
        private const val COUNTRY_HEADER = "Country"
        private const val SHORTAGE_ADD_TO_CART_PATH = "/api/aggregate/shortage_list/v1/add_to_cart"
        private const val SHORTAGE_LIST_PATH = "/api/aggregate/shortage_list/v1/my_list"
        private const val ITEMS_FOR_REORDERING_PATH = "/api/aggregate/orders/v1/{order_id}/items_for_reordering"
        private const val ORDER_ID_QUERY = "order_id"
        private const val CONFIGURATIONS_PATH = "/api/aggregate/configurations/v1"

    }



}
