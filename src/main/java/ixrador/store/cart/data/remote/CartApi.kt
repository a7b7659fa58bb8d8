/*
 * Declares the two cart sync endpoints. Both are PUT calls that take the same SyncCartRequest
 * body.
 */
package ixrador.store.cart.data.remote

import ixrador.store.cart.data.model.OrderSummary
import ixrador.store.cart.data.model.SyncCartRequest
import ixrador.store.common.model.common.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT

/**
 * Retrofit service that writes the local cart to the server.
 */
interface CartApi {
    @PUT(MY_CART_PATH)
    suspend fun saveMyCart(@Body body: SyncCartRequest): Response<BaseResponse<Unit>>

    @PUT(MY_CART_ORDER_SUMMARY_PATH)
    suspend fun putMyCartAndGetOrderSummary(@Body body: SyncCartRequest): Response<BaseResponse<OrderSummary>>

    /**
     * Both paths start with a slash, so Retrofit resolves them from the base URL's host root and
     * drops any path the base URL has.
     */
    companion object {
        private const val MY_CART_PATH = "/api/aggregate/carts/v1/my_cart"
        private const val MY_CART_ORDER_SUMMARY_PATH = "/api/aggregate/carts/v1/my_cart/order_summary"
    }
}
