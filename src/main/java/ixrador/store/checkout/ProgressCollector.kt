/*
 * Shows the checkout fragment's progress indicator on true and hides it on false.
 */
package ixrador.store.checkout

import kotlinx.coroutines.flow.FlowCollector

internal class ProgressCollector(
    private val fragment: CheckoutFragment,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) { fragment.apply {
        if (value) showProgress() else hideProgress()
    } }
}
