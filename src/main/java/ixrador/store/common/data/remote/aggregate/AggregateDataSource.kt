/*
 * Declares suspend calls to a remote aggregate API covering shop, configuration, orders, cart,
 * reordering, payment changes and shortage lists. Base implements every one of them by calling
 * AggregateApi inside withContext(dispatchers.io), so callers may invoke them from any coroutine
 * context. Most methods return the Retrofit Response untouched. getItemsForReordering and
 * getShortageList first rewrite image URLs in the parsed body through SignImageUseCase, then
 * return that same Response.
 */
package ixrador.store.common.data.remote.aggregate

import ixrador.store.cart.data.model.Cart
import ixrador.store.cart.data.model.OrderSummary
import ixrador.store.common.CustomDispatchers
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
import ixrador.store.domain.SignImageUseCase
import ixrador.store.orders.data.model.ReorderItems
import ixrador.store.shortage_list.model.ItemMessages
import ixrador.store.shortage_list.model.Shortage
import kotlinx.coroutines.withContext
import retrofit2.Response

interface AggregateDataSource {
    /**
     * country is nullable and is passed through to the API unchanged, with no default applied
     * here.
     */
    suspend fun shop(
        shopRequest: ShopRequest,
        country: String?
    ): Response<BaseResponse<String?>>

    suspend fun configurations(): Response<BaseResponse<Configuration?>>
    suspend fun orders(orderRequest: OrderRequest): Response<BaseResponse<OrderResponse>>
    suspend fun validateOrder(validateOrderRequest: ValidateOrderRequest): Response<BaseResponse<OrderResponse>>
    suspend fun getMyCart(): Response<BaseResponse<Cart>>
    suspend fun getOrderSummary(validateOrderRequest: ValidateOrderRequest): Response<BaseResponse<OrderSummary>>
    /**
     * Paging values are forwarded exactly as given; nothing here checks their range or whether
     * numbering starts at zero or one.
     */
    suspend fun getMyMostBoughtItems(
        pageNumber: Int,
        pageSize: Int,
    ): Response<BaseResponse<PaginationData<Product>>>

    /**
     * Unlike the plain delegating calls, the implementation mutates image URLs inside the returned
     * body before handing it back.
     */
    suspend fun getItemsForReordering(orderId: Int): Response<BaseResponse<ReorderItems>>
    suspend fun changePaymentMethod(
        id: Int,
        paymentMethods: List<Payment>
    ): Response<BaseResponse<ChangePayment>>

    /**
     * Only a page number is sent, so the page size is whatever the API applies.
     */
    suspend fun getShortageList(pageNumber: Int): Response<BaseResponse<Items<PaginationData<Shortage>>>>
    suspend fun addShortageToCart(shortages: List<Shortage>): Response<BaseResponse<ItemMessages>>


    /**
     * Holds no state of its own beyond the three injected collaborators, so one instance can serve
     * concurrent calls as far as this class is concerned.
     */
    class Base(
        private val api: AggregateApi,
        private val dispatchers: CustomDispatchers,
        private val signImageUseCase: SignImageUseCase
    ) : AggregateDataSource {


        override suspend fun shop(
            shopRequest: ShopRequest,
            country: String?
        ): Response<BaseResponse<String?>> {
            // The argument order is swapped on delegation: api.shop takes country first, then the
            // request.
            return withContext(dispatchers.io) {
                api.shop(country, shopRequest)
            }
        }

        override suspend fun configurations(): Response<BaseResponse<Configuration?>> {
            return withContext(dispatchers.io) {
                api.configurations()
            }
        }

        override suspend fun orders(orderRequest: OrderRequest): Response<BaseResponse<OrderResponse>> {
            return withContext(dispatchers.io) {
                api.orders(orderRequest = orderRequest)
            }
        }

        override suspend fun validateOrder(validateOrderRequest: ValidateOrderRequest): Response<BaseResponse<OrderResponse>> {
            return withContext(dispatchers.io) {
                api.validateOrder(validateOrderRequest = validateOrderRequest)
            }
        }

        override suspend fun getMyCart(): Response<BaseResponse<Cart>> {
            return withContext(dispatchers.io) {
                api.getMyCart()
            }
        }

        override suspend fun getOrderSummary(validateOrderRequest: ValidateOrderRequest): Response<BaseResponse<OrderSummary>> {
            return withContext(dispatchers.io) {
                api.getOrderSummary(validateOrderRequest = validateOrderRequest)
            }
        }

        override suspend fun getMyMostBoughtItems(
            pageNumber: Int,
            pageSize: Int,
        ): Response<BaseResponse<PaginationData<Product>>> {
            return withContext(dispatchers.io) {
                api.getMyMostBoughtItems(
                    pageNumber = pageNumber,
                    pageSize = pageSize,
                )
            }
        }

        override suspend fun getItemsForReordering(orderId: Int): Response<BaseResponse<ReorderItems>> {
            return withContext(dispatchers.io) {
                // The response is awaited in full before signing, so the URL rewrite runs on the
                // IO dispatcher along with the network call.
                val response = api.getItemsForReordering(orderId)

                // Sign the image URLs of item and bundle lines before handing them out
                response.body()?.data?.run {
                    // When the call failed, body() is null and the safe calls skip signing, so an
                    // error response is returned as is. Null line lists and lines without an image
                    // are also skipped.
                    this.cartItems.itemLines?.forEach {
                        it.image?.run {
                            // The image object is mutated in place: its url is replaced by
                            // whatever apply returns for the current url, so nothing needs to be
                            // rebuilt.
                            this.url = signImageUseCase.apply(this.url)
                        }
                    }
                    this.cartBundles.bundleLines?.forEach {
                        it.image?.run {
                            this.url = signImageUseCase.apply(this.url)
                        }
                    }
                }
                // Returns the same Response object, whose body now carries the signed URLs, so
                // headers and status code are preserved.
                response
            }
        }

        override suspend fun changePaymentMethod(
            id: Int,
            paymentMethods: List<Payment>
        ): Response<BaseResponse<ChangePayment>> {
            return withContext(dispatchers.io) {
                api.changePaymentMethod(
                    id = id,
                    paymentMethods = paymentMethods
                )
            }
        }

        override suspend fun getShortageList(pageNumber: Int): Response<BaseResponse<Items<PaginationData<Shortage>>>> {
            return withContext(dispatchers.io) {
                // Follows the same sign-in-place pattern as getItemsForReordering, but walks the
                // nested path data.items.list.
                val response = api.getShortageList(pageNumber)

                // Sign the image URLs of the shortage entries
                response.body()?.data?.items?.list?.forEach { shortage ->
                    shortage.image?.run {
                        // Entries without an image keep no URL to sign and are left unchanged.
                        this.url = signImageUseCase.apply(this.url)
                    }
                }
                response
            }
        }

        override suspend fun addShortageToCart(shortages: List<Shortage>): Response<BaseResponse<ItemMessages>> {
            return withContext(dispatchers.io) {
                // The list is forwarded as given, including an empty one. Any per-item results
                // come back in ItemMessages rather than being checked here.
                api.addShortageToCart(shortages)
            }
        }
    }
}
