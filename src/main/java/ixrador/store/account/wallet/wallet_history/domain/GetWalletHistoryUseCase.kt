/*
 * Wraps the payment data source's wallet-history request in the base class's getResponse, so
 * callers get a Resource of TransactionResponse.
 */
package ixrador.store.account.wallet.wallet_history.domain

import ixrador.store.account.wallet.wallet_history.model.TransactionResponse
import ixrador.store.account.wallet.wallet_history.model.TransactionsRequest
import ixrador.store.common.data.remote.payment.PaymentDataSource
import ixrador.store.common.general.Resource
import ixrador.store.domain.CatchingResponseUseCase

class GetWalletHistoryUseCase(private val paymentDataSource: PaymentDataSource) :
    CatchingResponseUseCase<TransactionResponse>() {
    suspend fun execute(transactionsRequest: TransactionsRequest): Resource<TransactionResponse> {
        // The call is passed as a lambda, so getResponse decides when it runs instead of receiving
        // a result that was already computed.
        return getResponse({ paymentDataSource.getWalletHistory(transactionsRequest) })
    }
}
