/*
 * Shows or hides the home screen's minimum-order banner and fills in its text. The banner appears
 * only when the emitted flag is true, the session's shop is active and the held validation failed.
 */
package ixrador.store.home

import ixrador.store.R
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.presentation.NumberHelper
import ixrador.store.common.presentation.ProductFormatter
import ixrador.store.domain.model.OrderValidation
import kotlinx.coroutines.flow.FlowCollector

class MinOrderVisibilityCollector(
    private val fragment: HomeFragment,
    private val orderValidation: OrderValidation?
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            // A null shop or null validation counts as false, so the banner stays hidden.
            fragment.binding.llMinOrder.updateVisibility(
                fragment.sessionManager.shop?.isActive == true &&
                        orderValidation?.isValidationFailed == true
            )
        } else {
            fragment.binding.llMinOrder.updateVisibility(false)
        }
        // The text is rewritten on every emit, even when the banner is hidden, with the minimum
        // total formatted to zero fraction digits.
        fragment.binding.tvMinPriceInfo.text =
            fragment.getString(
                R.string.min_order,
                ProductFormatter.currency,
                NumberHelper.getFormatWithMaxFractionDigits(
                    orderValidation?.minimumTotalPrice,
                    0
                )
            )
    }

}
