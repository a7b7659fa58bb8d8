/*
 * Shows each non-null advertisement list in the banner pager. Every emission replaces the
 * fragment's adsAdapter and adsJobDelay fields, restarts auto-scrolling and rebinds the page
 * indicator before making the banner visible.
 */
package ixrador.store.home

import ixrador.store.common.extension.autoScroll
import ixrador.store.common.extension.updateVisibility
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun HomeFragment.collectAdvertisements() {
    viewModel.advertisementState.filterNotNull().collect { advertisements ->
        adsAdapter = getAdsAdapter(advertisements.size)
        adsAdapter.adsList.clear()
        adsAdapter.adsList.addAll(advertisements)
        adsAdapter.notifyDataSetChanged()

        binding.vpAdvertisements.setAdapter(adsAdapter)

        // Stops the previous emission's scroll loop first, so repeated lists never leave two loops
        // driving the pager.
        adsJobDelay?.let {
            it.cancel()
            adsJobDelay = null
        }

        // Interval is configured in seconds
        sessionManager.configuration?.adsAutoSwipeInterval?.let {
            // For example, an interval of 5 becomes 5000 ms; a missing configuration or interval
            // leaves adsJobDelay null and the pager without auto-scroll.
            adsJobDelay = binding.vpAdvertisements.autoScroll(
                it * 1000L,
                viewLifecycleOwner,
                dispatchers
            )
        }

        binding.circleAdsIndicator.setViewPager(binding.vpAdvertisements)
        adsAdapter.registerAdapterDataObserver(binding.circleAdsIndicator.adapterDataObserver)

        binding.flBanner.updateVisibility(true)
    }
}
