/*
 * Reflects the emitted credit balance in the checkout fragment, toggling the credit section and
 * showing the formatted available amount.
 */
package ixrador.store.checkout

import ixrador.store.R
import ixrador.store.checkout.model.CreditBalance
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.presentation.NumberHelper
import kotlinx.coroutines.flow.FlowCollector

internal class CheckoutFragmentCreditBalanceCollector(
    private val fragment: CheckoutFragment
) : FlowCollector<CreditBalance?> {

    override suspend fun emit(value: CreditBalance?) {
        // A null value compares as not equal to 0.0, so the section is enabled when no balance
        // exists; only an exact zero balance disables it.
        fragment.updateIxradorCreditSectionEnabled(value?.balance != 0.0)
        fragment.binding.tvAvailableCredits.apply {
            // The text is still set when hidden, with 0.0 and the EGP string as fallbacks.
            updateVisibility(value != null)
            text =
                fragment.getString(
                    R.string.available_balance,
                    NumberHelper.getFormattedPrice(
                        fragment.requireContext(),
                        value?.balance ?: 0.0,
                        value?.currencyByCode ?: fragment.getString(R.string.egp)
                    )
                )
        }
    }
}
