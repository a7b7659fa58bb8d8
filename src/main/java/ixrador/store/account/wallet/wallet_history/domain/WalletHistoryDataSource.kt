/*
 * Gives the view model a suspend entry point that forwards the request to GetWalletHistoryUseCase
 * and returns that use case's Resource unchanged.
 */
package ixrador.store.account.wallet.wallet_history.domain

import ixrador.store.account.wallet.wallet_history.model.TransactionResponse
import ixrador.store.account.wallet.wallet_history.model.TransactionsRequest
import ixrador.store.common.general.Resource

class WalletHistoryDataSource(private val getWalletHistoryUseCase: GetWalletHistoryUseCase) {
    suspend fun execute(
        request: TransactionsRequest,
        onLoadCallback: suspend (Boolean) -> Unit
    ): Resource<TransactionResponse> {
        return getWalletHistoryUseCase.execute(request)
    }
}
