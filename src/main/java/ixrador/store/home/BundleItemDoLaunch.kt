/*
 * Mirrors the holder's productLoading flow onto its shimmer layout from a coroutine on the main
 * dispatcher, then waits for that collector to end before removing the attach listener from the
 * view. A null flow means nothing is collected and the listener is removed almost at once.
 */
package ixrador.store.home

import android.view.View
import ixrador.store.common.CustomDispatchers
import ixrador.store.common.extension.updateVisibility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

suspend fun CoroutineScope.bundleItemDoLaunch(
    dispatchers: CustomDispatchers,
    view: View,
    attachListener: View.OnAttachStateChangeListener,
    holder: HomeFragment.BundleItemViewHolder,
) {
    val launchJob = launch(dispatchers.main) {
        try {
            holder.productLoading?.collect { loading ->
                holder.binding.shimmerLayout.apply {
                    if (loading) startShimmer() else stopShimmer()
                    updateVisibility(loading)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Wait for the collector to finish before detaching the listener
    if (isActive) {
        try {
            launchJob.join()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Runs even after a failed join, because that exception is caught too. It also runs at once if
    // the scope is already inactive.
    view.removeOnAttachStateChangeListener(attachListener)
}
