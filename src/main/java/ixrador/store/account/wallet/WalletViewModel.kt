/*
 * Loads the wallet credit balance on the io dispatcher and exposes it as a StateFlow that stays
 * null until a load succeeds.
 */
package ixrador.store.account.wallet

import androidx.lifecycle.viewModelScope
import ixrador.store.checkout.model.CreditBalance
import ixrador.store.common.general.Resource
import ixrador.store.common.presentation.base.BaseViewModel
import ixrador.store.domain.LoadCreditBalanceUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class WalletViewModel(
    private val loadCreditBalanceUseCase: LoadCreditBalanceUseCase
) : BaseViewModel() {
    private val _walletState = MutableStateFlow<CreditBalance?>(null)
    val walletState: StateFlow<CreditBalance?> = _walletState

    /**
     * The loader is set true first and false both after the result is handled and when anything in
     * the try throws; a Resource.Error reports the error and keeps the previous balance.
     */
    fun loadCreditBalance(): Job = viewModelScope.launch(dispatchers.io) {
        setLoaderStatus(true)
        try {
            when (val state = loadCreditBalanceUseCase.load()) {
                is Resource.Error -> sendError(state)
                is Resource.Success -> _walletState.emit(state.data)
            }

            setLoaderStatus(false)
        } catch (ex: Throwable) {
            setLoaderStatus(false)
            sendError(ex)
        }
    }
}
