/*
 * Submits each emitted voucher list to the fragment's voucher adapter; an empty list also switches
 * to the apply-new-voucher section and disables the see-available-vouchers text.
 */
package ixrador.store.checkout

import ixrador.store.common.data.remote.ordering.Voucher
import ixrador.store.common.extension.updateEnabledWithAlpha
import kotlinx.coroutines.flow.FlowCollector

internal class VoucherListCollector(
    private val fragment: CheckoutFragment,
) : FlowCollector<List<Voucher>> {

    override suspend fun emit(value: List<Voucher>) { fragment.apply {
        voucherAdapter.submitList(value)
        if (value.isEmpty()) {
            handleApplyNewVoucherSection()
            binding.tvSeeAvailableVouchers.updateEnabledWithAlpha(false)
        }
    } }
}
