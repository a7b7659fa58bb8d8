/*
 * Starts a bundle-header count binding on the main dispatcher as a child of this scope, waits for
 * it, then detaches the given attach listener from the view; the two functions differ only in the
 * binding they start.
 */
package ixrador.store.search

import android.view.View
import ixrador.store.common.CustomDispatchers
import ixrador.store.databinding.ItemSearchResultsBundleHeaderBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.joinBundleHeaderBulksCountLaunch(
    dispatchers: CustomDispatchers,
    view: View,
    attachListener: View.OnAttachStateChangeListener,
    fragment: SearchResultsFragment,
    holder: SearchResultsFragment.BundleHeaderViewHolder,
    binding: ItemSearchResultsBundleHeaderBinding
) {
    // The child only calls a non-suspending launcher that schedules work in the fragment's view
    // lifecycle scope, so join returns once scheduling ends, not binding.
    val job = launch(dispatchers.main) {
        fragment.launchBundleHeaderBulksCountInLifecycle(holder, binding)
    }
    // When this scope is cancelled the join is skipped, and exceptions thrown by join are printed,
    // so listener removal always runs.
    if (isActive) {
        try {
            job.join()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    view.removeOnAttachStateChangeListener(attachListener)
}

internal suspend fun CoroutineScope.joinBundleHeaderBundleCountLaunch(
    dispatchers: CustomDispatchers,
    view: View,
    attachListener: View.OnAttachStateChangeListener,
    fragment: SearchResultsFragment,
    holder: SearchResultsFragment.BundleHeaderViewHolder
) {
    val job = launch(dispatchers.main) { fragment.launchBundleHeaderBundleCountInLifecycle(holder) }
    if (isActive) {
        try {
            job.join()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    view.removeOnAttachStateChangeListener(attachListener)
}
