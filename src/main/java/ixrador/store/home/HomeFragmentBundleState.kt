/*
 * Replaces the bundle shimmer with either the bundle list or nothing. collectLatest drops an
 * unfinished update once a newer list arrives.
 */
package ixrador.store.home

import ixrador.store.common.extension.updateSoftVisibility
import ixrador.store.common.extension.updateVisibility
import kotlinx.coroutines.flow.collectLatest

internal suspend fun HomeFragment.collectBundleState() {
    viewModel.bundleState.collectLatest { bundles ->
        binding.bundleShimmerLayout.stopShimmer()
        binding.bundleShimmerLayout.updateVisibility(false)

        binding.llBundles.updateVisibility(bundles.isNotEmpty())
        binding.rvBundles.updateSoftVisibility(bundles.isNotEmpty())
        if (bundles.isNotEmpty()) {
            // The trailing ViewAllBundlesItem makes two bundles produce three rows; an empty list
            // keeps the old submission but hides the section.
            bundleAdapter.submitList(bundles.map { HomeFragment.ListItem.BundleListItem(it) } + HomeFragment.ListItem.ViewAllBundlesItem)
        }
    }
}
