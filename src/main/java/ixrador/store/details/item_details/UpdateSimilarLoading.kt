/*
 * While resumed, starts or stops the shimmer to match isLoading and gives the shimmer and the
 * similar list opposite visibility.
 */
package ixrador.store.details.item_details

import ixrador.store.common.extension.updateVisibility

internal fun ItemDetailsFragment.updateSimilarLoading(isLoading: Boolean) {
    // Calls made before resume are dropped, not deferred.
    if (!isResumed) {
        return
    }

    if (isLoading) {
        binding.shimmerLayoutSimilar.startShimmer()
    } else {
        binding.shimmerLayoutSimilar.stopShimmer()
    }

    binding.shimmerLayoutSimilar.updateVisibility(isLoading)
    binding.rvSimilar.updateVisibility(!isLoading)
}
