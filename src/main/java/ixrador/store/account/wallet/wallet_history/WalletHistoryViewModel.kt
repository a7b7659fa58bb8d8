/*
 * Loads wallet transactions in the background and publishes them for the screen.
 * getWalletTransaction sends the request through WalletHistoryDataSource, passes an Error to
 * sendError, and pushes Success data into a state flow that observers read, turning the loader on
 * before the call and off after it.
 */
package ixrador.store.account.wallet.wallet_history

import androidx.lifecycle.viewModelScope
import ixrador.store.account.wallet.wallet_history.domain.WalletHistoryDataSource
import ixrador.store.account.wallet.wallet_history.model.TransactionResponse
import ixrador.store.account.wallet.wallet_history.model.TransactionsRequest
import ixrador.store.common.general.Resource
import ixrador.store.common.presentation.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class WalletHistoryViewModel(val walletHistoryDataSource: WalletHistoryDataSource) :
    BaseViewModel() {

    /**
     * Latest successful response. It stays null until a Success with non-null data arrives, and
     * keeps its previous value after an error.
     */
    var _transactionMutableState = MutableStateFlow<TransactionResponse?>(null)
    var transactionStateFlow: StateFlow<TransactionResponse?> = _transactionMutableState

    fun getWalletTransaction(transactionsRequest: TransactionsRequest) {
        viewModelScope.launch(dispatchers.io) {
            setLoaderStatus(true)

            runCatching {
                val response = walletHistoryDataSource.execute(
                    request = transactionsRequest,
                    onLoadCallback = { isLoading ->
                        emitLoading(isLoading)
                    })

                when (response) {
                    is Resource.Error -> {
                        sendError(response)
                    }

                    is Resource.Success -> {
                        // A Success whose data is null emits nothing, so observers keep the last
                        // response.
                        response.data?.let {
                            _transactionMutableState.emit(it)
                        }
                    }
                }

                // Reached only when the block finishes without throwing. If anything inside
                // throws, onFailure clears the loader instead, so the loader is turned off on both
                // paths.
                setLoaderStatus(false)
            }.onFailure { throwable ->
                sendError(throwable)
                setLoaderStatus(false)
            }
        }
    }
}
