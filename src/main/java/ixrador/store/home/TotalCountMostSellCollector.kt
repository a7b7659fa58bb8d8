package ixrador.store.home

import kotlinx.coroutines.flow.FlowCollector

// Keeps the state flow collected; the values themselves are ignored.
internal object TotalCountMostSellCollector : FlowCollector<Int>{
    /**
     * Intentionally empty; each value is dropped.
     */
    override suspend fun emit(value: Int) {
    }
}
