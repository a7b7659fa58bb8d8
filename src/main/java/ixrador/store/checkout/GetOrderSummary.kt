/*
 * Loads the order summary for the locally stored cart items and bundles, with an optional voucher
 * code, and publishes the summary, the applied voucher validation and a loading flag through the
 * view model. The flag goes true before the request and back to false on both the normal path and
 * the exception path.
 */
package ixrador.store.checkout

import ixrador.store.common.general.Resource
import ixrador.store.common.model.aggregate.OrderBundleLine
import ixrador.store.common.model.aggregate.ValidateOrderRequest
import ixrador.store.common.model.ordering.VoucherValidation
import ixrador.store.domain.cartItemsToShortItemLines

internal suspend fun CheckoutViewModel.getOrderSummary(voucherCode: String?, validation: VoucherValidation?) {
    println("checkVoucher 3 : $voucherCode")
    _isOrderSummaryLoadInProgress.send(true)
    try {
        val cartItems = cartItemsToShortItemLines(cartRepository.getLocalCartItems())
        val bundles = cartRepository.getLocalBundles().map {
            OrderBundleLine(
                it.bundlePriceAfterDiscount,
                it.quantity,
                it.id
            )
        }
        val valReq = ValidateOrderRequest(cartItems, bundles, voucherCode)
        val result = loadOrderSummaryUseCase.load(valReq)
        when (result) {
            is Resource.Error -> {
                sendError(result)
                // After a failed load the summary is reloaded without a voucher, and no
                // validation is stored below.
                getOrderSummaryWithoutVoucher()
            }
            is Resource.Success -> result.data?.let { _orderSummary.emit(it) }
        }
        val appliedValidation = if (result is Resource.Error) null else validation
        voucherValidation = appliedValidation
        // The voucher code is written onto the validation object itself before it is stored and
        // emitted, so collectors see it attached.
        appliedValidation?.voucherCode = voucherCode
        _voucherValidation.emit(appliedValidation)
        _isOrderSummaryLoadInProgress.send(false)
    } catch (e: Throwable) {
        // Any throwable inside the try, including one from the fallback reload, still clears the
        // loading flag before the error is reported.
        _isOrderSummaryLoadInProgress.send(false)
        sendError(e)
    }
}
