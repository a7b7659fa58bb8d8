/*
 * Collects similarState. Each emitted list stops the shimmer, sets its visibility false and is
 * submitted to similarAdapter.
 */
package ixrador.store.details.item_details

import ixrador.store.common.extension.updateVisibility

internal suspend fun ItemDetailsFragment.observeProductSimilar() {
    viewModel.similarState.collect { product ->
        binding.shimmerLayoutSimilar.stopShimmer()
        binding.shimmerLayoutSimilar.updateVisibility(false)
        similarAdapter.submitList(product)
        // The list, title, view-all link and separator all take their visibility from one test:
        // whether the list is non-empty.
        binding.rvSimilar.updateVisibility(product.isNotEmpty())
        binding.tvSimilarTitle.updateVisibility(product.isNotEmpty())
        binding.tvSimilarViewAll.updateVisibility(product.isNotEmpty())
        binding.vSeparatorTwoSides.updateVisibility(product.isNotEmpty())
    }
}
