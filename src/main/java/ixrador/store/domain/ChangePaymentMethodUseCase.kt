/*
 * Submits a list of payment methods for the given id through AggregateDataSource and returns the
 * resulting ChangePayment as a Resource.
 */
package ixrador.store.domain

import ixrador.store.common.data.remote.aggregate.AggregateDataSource
import ixrador.store.common.general.Resource
import ixrador.store.common.model.aggregate.ChangePayment
import ixrador.store.common.model.aggregate.Payment

class ChangePaymentMethodUseCase(
    private val aggregateDataSource: AggregateDataSource
) : CatchingResponseUseCase<ChangePayment>() {

    /**
     * Both arguments are passed unchanged, and the network call only happens when getResponse
     * invokes the lambda.
     */
    suspend fun execute(id: Int, paymentMethods: List<Payment>): Resource<ChangePayment> {
        return getResponse(
            request = {
                aggregateDataSource.changePaymentMethod(
                    id = id,
                    paymentMethods = paymentMethods
                )
            }
        )
    }
}
