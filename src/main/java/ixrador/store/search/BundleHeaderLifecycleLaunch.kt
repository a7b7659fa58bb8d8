package ixrador.store.search

import androidx.lifecycle.lifecycleScope
import ixrador.store.databinding.ItemSearchResultsBundleHeaderBinding
import kotlinx.coroutines.launch

/**
 * Runs the bundle header bind in the view lifecycle scope, so it is cancelled when the fragment's
 * view is destroyed.
 */
internal fun SearchResultsFragment.launchBundleHeaderBodyInLifecycle(
    holder: SearchResultsFragment.BundleHeaderViewHolder,
    binding: ItemSearchResultsBundleHeaderBinding
) = try {
    viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
        bindBundleHeaderLaunchBody(holder, binding)
    }
} catch (e: Exception) {
    e.printStackTrace()
}
