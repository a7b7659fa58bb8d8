/*
 * Switches the alternatives section between loading and loaded: while loading, the shimmer runs
 * and is shown with the list hidden; otherwise the shimmer stops and the list is shown.
 */
package ixrador.store.details.item_details

import ixrador.store.common.extension.updateVisibility

class AlternativeShimmerAction(
    private val fragment: ItemDetailsFragment
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(isLoading: Boolean) {
        // Calls made while the fragment is not resumed change nothing.
        if (fragment.isResumed) {
            with(fragment.binding) {
                if (isLoading) shimmerLayoutAlternative.startShimmer()
                else shimmerLayoutAlternative.stopShimmer()
                shimmerLayoutAlternative.updateVisibility(isLoading)
                rvAlternative.updateVisibility(isLoading.not())
            }
        }
    }
}
