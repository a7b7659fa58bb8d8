/*
 * Stores each emitted lookup value on the fragment, null included, replacing whatever was kept
 * before.
 */
package ixrador.store.search

import ixrador.store.search.data.LookupsData
import kotlinx.coroutines.flow.FlowCollector

class LookupsDataCollector(private val fragment: SearchResultsFragment) : FlowCollector<LookupsData?> {
    override suspend fun emit(value: LookupsData?) {
        fragment.lookupData = value
    }
}
