package ixrador.store.search

import android.view.View
import ixrador.store.common.CustomDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Same order as the binding variant: launch, join if active, then always remove the attach
 * listener.
 */
internal suspend fun CoroutineScope.joinBundleHeaderLaunchTwo(
    dispatchers: CustomDispatchers,
    view: View,
    attachListener: View.OnAttachStateChangeListener,
    fragment: SearchResultsFragment,
    holder: SearchResultsFragment.BundleHeaderViewHolder
) {
    val job = launch(dispatchers.main) { fragment.launchBundleHeaderBodyInLifecycleTwo(holder) }
    if (isActive) {
        try {
            job.join()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    view.removeOnAttachStateChangeListener(attachListener)
}
