package ixrador.store.search

import kotlinx.coroutines.flow.FlowCollector

/** Shows the load-more shimmer once results exist, otherwise the full loading shimmer. */
internal class HasMoreShimmerCollector(
    private val fragment: SearchResultsFragment
) : FlowCollector<Boolean> {

    /**
     * A null or zero total count both mean no results yet, so the full loading shimmer is used.
     */
    override suspend fun emit(value: Boolean) {
        if (fragment.viewModel.totalCount.value != 0 && fragment.viewModel.totalCount.value != null) {
            fragment.hasMoreShimmerVisibility(value)
        } else {
            with(fragment.binding) {
                fragment.setShimmerLoading(value)
            }
        }
    }
}
