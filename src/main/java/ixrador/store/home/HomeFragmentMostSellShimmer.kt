/*
 * While loading, starts and shows the most-sell shimmer; otherwise stops and hides it. It only
 * does this when the fragment is resumed.
 */
package ixrador.store.home

import ixrador.store.common.extension.updateVisibility

internal fun HomeFragment.updateMostSellShimmer(loading: Boolean) {
    if (!isResumed) return
    binding.mostSellShimmerLayout.apply {
        if (loading) startShimmer() else stopShimmer()
        updateVisibility(loading)
    }
}
