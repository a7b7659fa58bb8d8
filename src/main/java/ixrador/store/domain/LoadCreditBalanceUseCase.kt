/*
 * Fetches the credit balance from PaymentDataSource, routing the call through getResponse with no
 * mapping step, so callers get a Resource of CreditBalance.
 */
package ixrador.store.domain

import ixrador.store.checkout.model.CreditBalance
import ixrador.store.common.data.remote.payment.PaymentDataSource
import ixrador.store.common.general.Resource

class LoadCreditBalanceUseCase(
    private val paymentDataSource: PaymentDataSource
) : CatchingResponseUseCase<CreditBalance>() {

    suspend fun load(): Resource<CreditBalance> =
        getResponse({ paymentDataSource.getBalance() })
}
