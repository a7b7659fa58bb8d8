package ixrador.store.search

import android.view.View
import ixrador.store.common.CustomDispatchers
import ixrador.store.databinding.ItemSearchResultsBundleHeaderBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Waits for the header bind launch to finish before detaching the listener, so the listener stays
 * registered while that launch runs.
 */
internal suspend fun CoroutineScope.joinBundleHeaderLaunch(
    dispatchers: CustomDispatchers,
    view: View,
    attachListener: View.OnAttachStateChangeListener,
    fragment: SearchResultsFragment,
    holder: SearchResultsFragment.BundleHeaderViewHolder,
    binding: ItemSearchResultsBundleHeaderBinding
) {
    val job = launch(dispatchers.main) {
        fragment.launchBundleHeaderBodyInLifecycle(holder, binding)
    }
    // When this scope is already cancelled, the join is skipped but the listener is still removed.
    if (isActive) {
        try {
            job.join()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    // Runs after the join on every path, including a caught failure.
    view.removeOnAttachStateChangeListener(attachListener)
}
