/*
 * Receives each list of alternative search results from a flow, ends the loading shimmer and
 * passes the list to the fragment's alternative adapter.
 */
package ixrador.store.details.item_details

import ixrador.store.common.extension.updateVisibility
import ixrador.store.search.data.SearchModel
import kotlinx.coroutines.flow.FlowCollector

class AlternativeListCollector(
    private val fragment: ItemDetailsFragment
) : FlowCollector<List<SearchModel>> {
    override suspend fun emit(value: List<SearchModel>) {
        val binding = fragment.binding
        binding.shimmerLayoutAlternative.stopShimmer()
        binding.shimmerLayoutAlternative.updateVisibility(false)
        fragment.alternativeAdapter.submitList(value)
        // An empty list hides the list view, its title and the view-all link together, while any
        // items show all three.
        binding.rvAlternative.updateVisibility(value.isNotEmpty())
        binding.tvAlternativeTitle.updateVisibility(value.isNotEmpty())
        binding.tvAlternativeViewAll.updateVisibility(value.isNotEmpty())
    }
}
