/*
 * Renders an order response in the checkout fragment: it gates the checkout button on suppliers'
 * minimum order amounts, sizes the orders list, then hands the shipments to its adapter.
 */
package ixrador.store.checkout

import ixrador.store.common.getTotalPriceForCurrentShipment
import ixrador.store.common.extension.updateEnabledWithAlpha
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.model.aggregate.OrderResponse

internal class CheckoutFragmentOrderResponseHandler(
    private val fragment: CheckoutFragment,
) {
    fun handle(response: OrderResponse?) {
        // A null response leaves the button, message and list unchanged.
        response?.let {
            // True when any shipment stays below its supplier's minimum order amount
            val shipmentsOrderValidation = response.shipments.shipments.any { shipment ->
                shipment.supplierMinimumOrderAmount > getTotalPriceForCurrentShipment(
                    shipment.bundles ?: emptyList(),
                    shipment.items ?: emptyList()
                )
            }
            // For example, a shipment with a minimum of 500 and items totalling 450 disables
            // checkout and shows the minimum-order message, even if every other shipment passes.
            if (shipmentsOrderValidation) {
                fragment.binding.checkoutSection.btnCheckout.updateEnabledWithAlpha(false)
                fragment.binding.checkoutSection.tvMarketSupplierMinorder.updateVisibility(true)
            } else {
                fragment.binding.checkoutSection.btnCheckout.updateEnabledWithAlpha(true)
                fragment.binding.checkoutSection.tvMarketSupplierMinorder.updateVisibility(false)
            }
            // Receives the item count summed over all shipments and the number of shipments.
            fragment.setupOrdersRecyclerView(
                fragment::createOrdersAdapterNew,
                response.shipments.shipments.sumOf { it.shipmentItemsCount },
                response.shipments.shipments.size
            )

            // Submitted after the list is set up so the adapter property is ready to receive the
            // shipments.
            fragment.shipmentAdapterNew.submitList(response.shipments.shipments)
        }
    }
}
