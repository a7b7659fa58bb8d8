/*
 * Puts the cart endpoints behind an interface. Its Base implementation switches to the io
 * dispatcher from CustomDispatchers before calling CartApi.
 */
package ixrador.store.cart.data.remote

import ixrador.store.cart.data.model.OrderSummary
import ixrador.store.cart.data.model.SyncCartRequest
import ixrador.store.common.CustomDispatchers
import ixrador.store.common.model.common.BaseResponse
import kotlinx.coroutines.withContext
import retrofit2.Response

interface CartRemoteDataSource {
    suspend fun saveMyCart(body: SyncCartRequest): Response<BaseResponse<Unit>>

    suspend fun putMyCartAndGetOrderSummary(body: SyncCartRequest): Response<BaseResponse<OrderSummary>>

    /**
     * Forwards to CartApi on the io dispatcher; the Response is handed back unchecked.
     */
    class Base(
        private val cartApi: CartApi,
        private val dispatchers: CustomDispatchers
    ) : CartRemoteDataSource {

        // HTTP error codes come back inside the Response. Network or body-conversion failures are
        // thrown out of withContext to the caller.
        override suspend fun saveMyCart(body: SyncCartRequest): Response<BaseResponse<Unit>> =
            withContext(dispatchers.io) { cartApi.saveMyCart(body) }

        // Sends the same body as saveMyCart; only the response type differs, because this call
        // returns an OrderSummary.
        override suspend fun putMyCartAndGetOrderSummary(body: SyncCartRequest): Response<BaseResponse<OrderSummary>> =
            withContext(dispatchers.io) { cartApi.putMyCartAndGetOrderSummary(body) }
    }
}
