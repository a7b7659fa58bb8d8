/*
 * Puts an interface between callers and PaymentApi. The Base implementation forwards each call to
 * the injected Retrofit service and returns its Response as is, so no mapping or error handling
 * happens at this layer.
 */
package ixrador.store.common.data.remote.payment

import ixrador.store.account.wallet.wallet_history.model.TransactionResponse
import ixrador.store.account.wallet.wallet_history.model.TransactionsRequest
import ixrador.store.checkout.model.CreditBalance
import ixrador.store.common.model.common.BaseResponse
import ixrador.store.common.model.payment.Data

import retrofit2.Response

interface PaymentDataSource {

    suspend fun getPaymentLookups(
        whichMode: String
    ): Response<BaseResponse<List<Data>>>

    suspend fun getBalance():Response<BaseResponse<CreditBalance>>

    suspend fun getWalletHistory(transactionsRequest: TransactionsRequest) : Response<BaseResponse<TransactionResponse>>

    /**
     * Holds no state beyond the PaymentApi it is given.
     */
    class Base(private val paymentApi: PaymentApi) : PaymentDataSource {

        override suspend fun getPaymentLookups(
            whichMode: String
        ): Response<BaseResponse<List<Data>>> {
            return paymentApi.getPaymentLookups(whichMode)
        }

        override suspend fun getBalance(): Response<BaseResponse<CreditBalance>> {
            return paymentApi.getBalance()
        }

        override suspend fun getWalletHistory(
            transactionsRequest: TransactionsRequest
        ):Response<BaseResponse<TransactionResponse>> {
            // Unpacks the request object into the two separate page_number and page_size query
            // values that the API takes.
            return paymentApi.getWalletHistory(
                transactionsRequest.pageNumber,
                transactionsRequest.pageSize
            )
        }
    }
}
