package ixrador.store.search

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Same as the first variant but without a binding; scoped to the view lifecycle.
 */
internal fun SearchResultsFragment.launchBundleHeaderBodyInLifecycleTwo(
    holder: SearchResultsFragment.BundleHeaderViewHolder
) = try {
    viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
        bindBundleHeaderLaunchBodyTwo(holder)
    }
} catch (e: Exception) {
    e.printStackTrace()
}
