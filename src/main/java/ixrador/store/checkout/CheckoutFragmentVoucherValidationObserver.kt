/*
 * Collects voucher validation results and either locks the applied voucher into place or reports
 * the error and drops the selection.
 */
package ixrador.store.checkout

import com.google.firebase.crashlytics.FirebaseCrashlytics
import ixrador.store.R
import ixrador.store.common.extension.updateEnabledWithAlpha
import ixrador.store.common.model.ordering.VoucherValidation
import kotlinx.coroutines.flow.FlowCollector

internal class CheckoutFragmentVoucherValidationObserver(
    private val fragment: CheckoutFragment
) {
    /**
     * Suspends for as long as the voucher flow is collected.
     */
    suspend fun observe() {
        fragment.viewModel.voucherValidationFlow.collect(object : FlowCollector<VoucherValidation?> {
            override suspend fun emit(value: VoucherValidation?) {
                FirebaseCrashlytics.getInstance().log("Voucher log: $value")
                fragment.binding.apply {
                    // Needs the result to be valid, the stored summary to have no voucher error
                    // and its discount to be above zero; a valid voucher with discount 0.0 still
                    // takes the failure branch.
                    val isVoucherValidated =
                        value?.isValid == true && fragment.orderSummary.voucherErrorMessage == null && (
                                fragment.orderSummary.voucherDiscount
                                    ?: 0.0) > 0.0
                    if (isVoucherValidated) {
                        etVoucher.setEditTextEnabled(false)
                        btnApplyVoucher.updateEnabledWithAlpha(true)
                        btnApplyVoucher.text = fragment.getString(R.string.remove)
                        fragment.setupPriceSection()
                    } else {
                        // A null result also lands here, showing no message.
                        value?.message?.let {
                            etVoucher.validate(it) { false }
                        }
                        // Called with the result's voucher code, which is null when the result is
                        // null.
                        fragment.removeSelectedVoucher(value?.voucherCode)
                    }
                }
            }
        })
    }
}
