/*
 * Forwards each emitted loading flag, true or false alike, to the fragment's setShimmerLoading.
 */
package ixrador.store.supplier.details

import kotlinx.coroutines.flow.FlowCollector

class ShimmerLoadingCollector(private val fragment: SupplierDetailsFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {

        fragment.binding.apply {
            fragment.setShimmerLoading(value)
        }
    }
}
