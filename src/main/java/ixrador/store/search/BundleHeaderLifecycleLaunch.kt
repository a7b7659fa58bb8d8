/*
 * Runs the bundle-header bind calls on the fragment's view lifecycle scope, so they are cancelled
 * with the view. Each wrapper returns the launched Job, or Unit after printing an exception, such
 * as viewLifecycleOwner throwing when no view exists.
 */
package ixrador.store.search

import androidx.lifecycle.lifecycleScope
import ixrador.store.databinding.ItemSearchResultsBundleHeaderBinding
import kotlinx.coroutines.launch

internal fun SearchResultsFragment.launchBundleHeaderBulksCountInLifecycle(
    holder: SearchResultsFragment.BundleHeaderViewHolder,
    binding: ItemSearchResultsBundleHeaderBinding
) = try {
    viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
        bindBundleHeaderBulksCount(holder, binding)
    }
} catch (e: Exception) {
    e.printStackTrace()
}

internal fun SearchResultsFragment.launchBundleHeaderBundleCountInLifecycle(
    holder: SearchResultsFragment.BundleHeaderViewHolder
) = try {
    viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
        bindBundleHeaderBundleCount(holder)
    }
} catch (e: Exception) {
    e.printStackTrace()
}
