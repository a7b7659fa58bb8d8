/*
 * Maps each emitted loading flag to the fragment's progress display: true shows it and false hides
 * it.
 */
package ixrador.store.details.item_details

import kotlinx.coroutines.flow.FlowCollector

class ProgressCollector(
    private val fragment: ItemDetailsFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) fragment.showProgress() else fragment.hideProgress()
    }
}
