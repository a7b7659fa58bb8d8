/*
 * Collects the view model's total count into TotalCountCollector, which discards each value; the
 * scope argument is unused.
 */
package ixrador.store.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class TotalCountObserver(private val fragment: HomeFragment) : FlowCollector<CoroutineScope> {

    override suspend fun emit(value: CoroutineScope) {
        fragment.viewModel.totalCountState.collect(TotalCountCollector)
    }

}
