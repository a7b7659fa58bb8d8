/*
 * Wraps the OrderingApi network calls used for ordering, and runs each call on the io dispatcher
 * from CustomDispatchers so that callers can use them from any coroutine context. Most methods
 * return the Retrofit response unchanged. Two of them change the parsed body in place before
 * returning it. For order details, the image URL of each item line and bundle line is replaced
 * with the result of SignImageUseCase. For an order summary, the summary gets a random UUID as its
 * id.
 */
package ixrador.store.common.data.remote.ordering

import ixrador.store.common.CustomDispatchers
import ixrador.store.common.model.common.BaseResponse
import ixrador.store.common.model.common.PaginationData
import ixrador.store.common.model.ordering.DeliveryTime
import ixrador.store.common.model.ordering.GetOrdersRequest
import ixrador.store.common.model.ordering.OrderingLookups
import ixrador.store.common.model.ordering.Promotion
import ixrador.store.common.model.ordering.Shop
import ixrador.store.common.model.ordering.VoucherValidation
import ixrador.store.common.model.ordering.details.OrderDetails
import ixrador.store.common.model.ordering.details.Orders
import ixrador.store.common.model.ordering.my_round_orders_amount.RoundOrdersAmount
import ixrador.store.dashboard.model.MyOrderSummary
import ixrador.store.domain.SignImageUseCase
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.util.UUID

/**
 * Every method returns the raw Retrofit Response wrapped around a BaseResponse, so callers must
 * check for success and a null body themselves.
 */
interface OrderingDataSource {

    suspend fun getLookups(): Response<BaseResponse<OrderingLookups>>
    suspend fun getMyShop(): Response<BaseResponse<Shop>>
    suspend fun getOrderDetails(id: Int): Response<BaseResponse<OrderDetails>>
    suspend fun getOrders(request: GetOrdersRequest
    ): Response<BaseResponse<PaginationData<Orders>>>

    suspend fun getMyPromotion(): Response<BaseResponse<Promotion>>

    suspend fun getVouchers(): Response<BaseResponse<List<Voucher>>>

    suspend fun getMyOrdersSummary(
        startDate: String?,
        endDate: String?
    ): Response<BaseResponse<MyOrderSummary>>

    suspend fun getValidateVoucher(
        voucher: String?,
        totalOrderAmount: Double?
    ): Response<BaseResponse<VoucherValidation>>

    suspend fun getDeliveryTime(sortingHubsCodes: List<String>?):
            Response<BaseResponse<List<DeliveryTime>>>

    suspend fun getRoundOrdersAmount(): Response<BaseResponse<RoundOrdersAmount>>

    suspend fun cancelOrder(orderId: Int, hashMapReasons: HashMap<String, Any>?):
            Response<BaseResponse<Unit>>

    /**
     * Forwards each call to the api on dispatchers.io and has no state other than its three
     * injected collaborators.
     */
    class Base(
        private val api: OrderingApi,
        private val signImageUseCase: SignImageUseCase,
        private val dispatchers: CustomDispatchers,
    ) : OrderingDataSource {

        override suspend fun getLookups(): Response<BaseResponse<OrderingLookups>> =
            withContext(dispatchers.io) { api.getLookups() }

        override suspend fun getMyShop(): Response<BaseResponse<Shop>> =
            withContext(dispatchers.io) { api.getMyShop() }

        override suspend fun getOrderDetails(id: Int): Response<BaseResponse<OrderDetails>> {
            return withContext(dispatchers.io) {

                val response = api.getOrderDetails(id)

                // The map results are thrown away, and only the in-place URL assignments matter.
                // If the body, data or suborders is null, as it can be for an error response, no
                // signing happens and the response is returned as is.
                response.body()?.data?.suborders?.map {

                    it.itemLines?.map {
                        // The safe-call assignment skips lines with a null image, and in that case
                        // signImageUseCase is not called. For a non-null image, apply receives the
                        // current url, which may itself be null.
                        it.image?.url = signImageUseCase.apply(it.image?.url)
                    }

                    it.bundleLines?.map {
                        it.image?.url = signImageUseCase.apply(it.image?.url)
                    }
                }

                response
            }
        }

        override suspend fun getOrders(request: GetOrdersRequest):
                Response<BaseResponse<PaginationData<Orders>>> = withContext(dispatchers.io) {
            // Only pageSize and pageNumber are taken from the request and sent to the api.
            api.getOrders(
                pageSize = request.pageSize,
                pageNumber = request.pageNumber
            )
        }

        override suspend fun getMyPromotion(): Response<BaseResponse<Promotion>> =
            withContext(dispatchers.io) { api.getMyPromotion() }

        override suspend fun getVouchers(): Response<BaseResponse<List<Voucher>>> =
            withContext(dispatchers.io) { api.getVouchers() }

        override suspend fun getMyOrdersSummary(startDate: String?, endDate: String?):
                Response<BaseResponse<MyOrderSummary>> {
            return withContext(dispatchers.io) {
                val response = api.getMyOrdersSummary(startDate, endDate)
                // Every loaded summary gets a fresh random id
                response.body()?.data?.id = UUID.randomUUID()
                response
            }
        }

        override suspend fun getValidateVoucher(
            voucher: String?, totalOrderAmount: Double?):
                Response<BaseResponse<VoucherValidation>> = withContext(dispatchers.io) {
            api.getValidateVoucher(voucher, totalOrderAmount)
        }

        override suspend fun getDeliveryTime(sortingHubsCodes: List<String>?):
                Response<BaseResponse<List<DeliveryTime>>> = withContext(dispatchers.io) {
            api.getDeliveryTime(sortingHubsCodes)
        }

        override suspend fun getRoundOrdersAmount():
                Response<BaseResponse<RoundOrdersAmount>> {
            return withContext(dispatchers.io) { api.getRoundOrdersAmount() }
        }

        override suspend fun cancelOrder(orderId: Int, hashMapReasons: HashMap<String, Any>?):
                Response<BaseResponse<Unit>> = withContext(dispatchers.io) {
            // The reasons map is passed to the api unchanged, including when it is null.
            api.cancelOrder(orderId, hashMapReasons)
        }

    }
}
