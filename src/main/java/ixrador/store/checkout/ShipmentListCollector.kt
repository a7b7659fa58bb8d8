package ixrador.store.checkout

import ixrador.store.cart.CartListItem
import ixrador.store.cart.getBundlesAndCartItems
import ixrador.store.common.extension.updateVisibility
import kotlinx.coroutines.flow.FlowCollector

/**
 * Rebuilds the voucher and shipment sections of checkout on every cart list emission.
 */
internal class ShipmentListCollector(
    private val fragment: CheckoutFragment,
) : FlowCollector<List<CartListItem>> {

    override suspend fun emit(value: List<CartListItem>) { fragment.apply {
        // Vouchers are loaded only in Ixrador mode; otherwise both voucher sections are hidden.
        if (args.ixradorMode) {
            binding.rvVoucher.adapter = createVoucherAdapter()
            viewModel.loadVouchers()
        } else {
            binding.llVoucherText.updateVisibility(args.ixradorMode)
            binding.llVoucherList.updateVisibility(args.ixradorMode)
        }
        // Only cart items count for the Ixrador check; bundles are ignored.
        val (_, cartItems) = value.getBundlesAndCartItems()
        // An empty item list changes nothing on screen.
        if (cartItems.isNotEmpty()) {
            // Shipments are shown only if some cart item has an offer fulfilled by Ixrador
            if (cartItems.any { cartItem ->
                    cartItem.offers.any { it.isFulfilledByIxrador }
                }
            ) {

                setupOrdersRecyclerView(::createOrdersAdapter, value.count(), 0)
                shipmentAdapter.submitList(cartItemsInteractor.mapCartListItem(value))
                // The list is mapped a second time, so the adapter and shipmentList hold
                // separately produced lists.
                shipmentList = cartItemsInteractor.mapCartListItem(value)
                // The SKU count is recorded once per fragment; later emissions do not update it.
                if (!isSkusAmount) {
                    skusAmount = shipmentList!!.flatten().size
                    isSkusAmount = true
                }
            } else {
                // With no Ixrador-fulfilled offer, the cart is validated again instead of showing
                // shipments.
                viewModelCart.validateCart()
            }
        }
    } }
}
