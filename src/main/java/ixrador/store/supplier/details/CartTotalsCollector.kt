/*
 * Totals the cart's cost for the supplier the fragment shows. It writes the formatted total to the
 * view and stores it on the fragment. When a minimum is set, it rechecks the total against that
 * minimum, then asks the fragment to observe supplier details again.
 */
package ixrador.store.supplier.details

import ixrador.store.cart.data.model.CartItem
import ixrador.store.common.presentation.NumberHelper
import ixrador.store.common.presentation.ProductFormatter
import kotlinx.coroutines.flow.FlowCollector

class CartTotalsCollector(private val fragment: SupplierDetailsFragment) : FlowCollector<List<CartItem>> {
    override suspend fun emit(value: List<CartItem>) {

        var total = 0.0
        // Only an offer whose supplierId equals the fragment's id argument counts, and an item
        // with no such offer adds nothing; for example, priceAfterDiscount 12.5 with quantity 2
        // adds 25.0.
        value.forEach { cartItem ->
            cartItem.offers.find { it.supplierId == fragment.args.id.toInt() }
                ?.let {
                    total += (it.priceAfterDiscount * it.quantity)
                }
        }
        val formattedTotalAmount = NumberHelper.getFormatWithMaxFractionDigits(total, 2) + ProductFormatter.currency
        fragment.binding.tvTotal.text = formattedTotalAmount

        fragment.totalAmountValue = total

        // Skipped while the minimum is zero or less, such as the 0.0 that SupplierInfoCollector
        // stores when the amount is missing.
        if (fragment.minOrderAmountForSupplier > 0)
            fragment.checkIfCurrentIsMeetOrNot(
                fragment.minOrderAmountForSupplier,
                fragment.totalAmountValue,
                fragment.binding.tvMinPriceInfo,
                fragment.binding.containerMinOrder
            )
        fragment.observeSupplierDetailsInfo()
    }

}
