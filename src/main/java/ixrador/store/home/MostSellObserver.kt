/*
 * Collects the view model's most-selling state into one MostSellCollector for every value; the
 * scope argument is unused.
 */
package ixrador.store.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class MostSellObserver(
    private val fragment: HomeFragment
) : FlowCollector<CoroutineScope> {

    override suspend fun emit(value: CoroutineScope) {
        fragment.viewModel.mostSellState.collect(MostSellCollector(fragment))
    }

}
