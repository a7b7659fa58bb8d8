/*
 * Turns OrderingDataSource responses into Resource results for the shop and for the paged orders.
 * Both methods follow the same path. They call the data source and return Success with the
 * envelope's data on a 2xx reply that has a body. Any other reply is logged and returns Error, and
 * any thrown Exception is caught and returned as an Error that carries it.
 */
package ixrador.store.common.data.remote.ordering

import ixrador.store.common.general.Resource
import ixrador.store.common.model.common.BaseResponse
import ixrador.store.common.model.common.PaginationData
import ixrador.store.common.model.ordering.GetOrdersRequest
import ixrador.store.common.model.ordering.Shop
import ixrador.store.common.model.ordering.details.Orders
import timber.log.Timber

interface OrderingRepository {
    suspend fun getMyShop(): Resource<Shop?>
    suspend fun getOrders(request: GetOrdersRequest): Resource<PaginationData<Orders>?>

    class Base(private val orderingDataSource: OrderingDataSource) : OrderingRepository {

        override suspend fun getMyShop(): Resource<Shop?> {
            return try {
                val response = orderingDataSource.getMyShop()
                if (response.isSuccessful) {
                    val data = response.body()
                    // A 2xx reply with a null body becomes Error, but a body whose data field is
                    // null still becomes Success(null).
                    data?.let {
                        Resource.Success(it.data)
                    } ?: Resource.Error()
                } else {
                    Timber.e("${response.errorBody()}")
                    Resource.Error()
                }
            } catch (ex: java.lang.Exception) {
                Timber.e("${ex.message}")
                Resource.Error(throwable = ex)

            }
        }

        override suspend fun getOrders(request: GetOrdersRequest): Resource<PaginationData<Orders>?> {
            return try {
                val response = orderingDataSource.getOrders(request)
                if (response.isSuccessful)
                    response.body()?.let {
                        Resource.Success(it.data)
                    } ?: Resource.Error()
                else {
                    // Unlike getMyShop, this logs the HTTP status message instead of the error
                    // body.
                    Timber.e(response.message())
                    Resource.Error()
                }
            } catch (ex: java.lang.Exception) {
                Timber.e("${ex.message}")
                Resource.Error(throwable = ex)
            }
        }
    }
}
