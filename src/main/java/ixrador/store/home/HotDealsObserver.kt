/*
 * Feeds the view model's hot-deals state into a new HotDealsCollector for each value via
 * collectLatest, so a newer value cancels an unfinished one; the scope argument is unused.
 */
package ixrador.store.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest

class HotDealsObserver(private val fragment: HomeFragment) : FlowCollector<CoroutineScope> {

    override suspend fun emit(value: CoroutineScope) {
        fragment.viewModel.hotDealsState.collectLatest { HotDealsCollector(fragment).emit(it) }
    }

}
