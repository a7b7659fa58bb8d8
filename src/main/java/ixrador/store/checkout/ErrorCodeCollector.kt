/*
 * Passes each emitted CheckoutErrorCodes value to the checkout fragment's handleErrorCode.
 */
package ixrador.store.checkout

import ixrador.store.checkout.model.CheckoutErrorCodes
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorCodeCollector(
    private val fragment: CheckoutFragment,
) : FlowCollector<CheckoutErrorCodes> {

    override suspend fun emit(value: CheckoutErrorCodes) { fragment.apply { handleErrorCode(value) } }
}
