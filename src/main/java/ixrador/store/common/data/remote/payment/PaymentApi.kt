/*
 * Declares Retrofit suspend endpoints for the payment service: payment methods filtered by
 * shipping mode, the wallet balance, and paged wallet history. Each returns the raw Response
 * around a BaseResponse, so callers can check the HTTP status before reading the body.
 */
package ixrador.store.common.data.remote.payment

import ixrador.store.account.wallet.wallet_history.model.TransactionResponse
import ixrador.store.checkout.model.CreditBalance
import ixrador.store.common.model.common.BaseResponse
import ixrador.store.common.model.payment.Data

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface PaymentApi {

    @GET(GET_LOOKUPS_PATH)
    suspend fun getPaymentLookups(
        @Query(WHICH_MODE) whichMode: String
    ): Response<BaseResponse<List<Data>>>

    @GET(GET_BALANCE_PATH)
    suspend fun getBalance(): Response<BaseResponse<CreditBalance>>

    @GET(GET_WALLET_HISTORY_PATH)
    suspend fun getWalletHistory(
        @Query("page_number") pageNumber: Int,
        @Query("page_size") pageSize: Int
    ):Response<BaseResponse<TransactionResponse>>

    companion object {
        private const val GET_LOOKUPS_PATH = "/api/payment/payment_methods/v1/my_payment_methods"
        private const val GET_BALANCE_PATH = "/api/payment/digital_wallet/v1/balance"
        private const val GET_WALLET_HISTORY_PATH = "/api/payment/digital_wallet/v2/history"

        // getPaymentLookups sends its whichMode argument under this query key, so the wire name
        // differs from the Kotlin parameter name.
        private const val WHICH_MODE = "shipping_mode"
    }
}
