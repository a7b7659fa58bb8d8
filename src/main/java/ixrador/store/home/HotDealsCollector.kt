/*
 * Renders each hot-deals list on the home fragment: it stops and hides the shimmer, hands the list
 * to the adapter, then sets the section's visibility.
 */
package ixrador.store.home

import ixrador.store.common.extension.updateSoftVisibility
import ixrador.store.common.extension.updateVisibility
import ixrador.store.search.data.SearchModel
import kotlinx.coroutines.flow.FlowCollector

class HotDealsCollector(private val fragment: HomeFragment) : FlowCollector<List<SearchModel>> {

    override suspend fun emit(value: List<SearchModel>) {
        fragment.binding.apply {
            hotDealsShimmerLayout.stopShimmer()
            hotDealsShimmerLayout.updateVisibility(false)
            fragment.hotDealsAdapter.submitList(value)
            // An empty list hides both the list view and its whole section.
            rvHotDeals.updateSoftVisibility(value.isNotEmpty())
            llHotDeals.updateVisibility(value.isNotEmpty())
        }
    }

}
