/*
 * Mirrors each emitted Boolean onto the checkout fragment's progress UI: true shows it and false
 * hides it.
 */
package ixrador.store.checkout

import kotlinx.coroutines.flow.FlowCollector

internal class ProgressStateCollector(
    private val fragment: CheckoutFragment,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) { fragment.apply {
        if (value) showProgress() else hideProgress()
    } }
}
