/*
 * Copies each emitted lookup value, null included, into the fragment's lookupData, replacing the
 * previous value.
 */
package ixrador.store.supplier.details

import ixrador.store.search.data.LookupsData
import kotlinx.coroutines.flow.FlowCollector

class LookupDataCollectorEvent(private val fragment: SupplierDetailsFragment) : FlowCollector<LookupsData?> {
    override suspend fun emit(value: LookupsData?) {
        fragment.lookupData = value
    }
}
