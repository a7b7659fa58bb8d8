/*
 * Turns paging load states from the search results into changes on the fragment: shimmers while
 * loading, a no-results warning with analytics once loading settles, and error messages on
 * failure. Each emission branches on the refresh state. The idle branch waits until append and
 * prepend are idle too before reading adapter counts. Append errors are checked after the refresh
 * branch, so one emission can show two messages.
 */
package ixrador.store.search

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import ixrador.store.common.extension.updateVisibility
import kotlinx.coroutines.flow.FlowCollector

class LoadStatesCollector(private val fragment: SearchResultsFragment) : FlowCollector<CombinedLoadStates> {
    override suspend fun emit(value: CombinedLoadStates) {
        when (value.refresh) {
            is LoadState.NotLoading -> {
                // Leave while either end is in any state other than NotLoading; this return also
                // skips the append-error check at the end.
                if (value.append !is LoadState.NotLoading || value.prepend !is LoadState.NotLoading)
                    return
                // The product adapter counts as empty with up to one item, so bundles 0 and
                // products 1 send both NoResult events and show the warning.
                val noProducts = fragment.bundleAdapter.itemCount <= 0 && fragment.productAdapter.itemCount <= 1
                if (noProducts) {
                    val properties = mapOf("SearchKeywords" to fragment.searchRequest.keyword)
                    fragment.amplitudeAnalyticsExecutor.trackEvent("Productslist_NoResult", properties)
                    fragment.cleverTapAnalyticsExecutor.trackEvent("Productslist_NoResult", properties)
                    fragment.showNoResultsWarning()
                } else {
                    fragment.hideNoResultsWarning()
                }
                // Both shimmer layouts are stopped and hidden, whichever one the loading branch
                // started.
                fragment.binding.containerShimmer.updateVisibility(false)
                fragment.binding.shimmerLayoutList.run {
                    stopShimmer()
                    updateVisibility(false)
                }
                fragment.binding.containerShimmer.updateVisibility(false)
                fragment.binding.shimmerLayout.run {
                    stopShimmer()
                    updateVisibility(false)
                }
                fragment.hasMoreShimmerVisibility(false)
                // Report when the first listed item is shown with view type 10 (out of stock)
                if (fragment.productAdapter.itemCount in 2 until 14 &&
                    fragment.productAdapter.getItemViewType(1) == 10
                ) {
                    fragment.amplitudeAnalyticsExecutor.trackEvent(
                        "OutOfStock",
                        mapOf(
                            "PageTitle" to "product list",
                            "SearchKeywords" to fragment.searchRequest.keyword,
                        )
                    )
                }
            }

            LoadState.Loading -> {
                // A nonzero total count gives only the load-more shimmer; otherwise a true
                // searchResultGridOrList starts shimmerLayoutList and false starts shimmerLayout.
                if (fragment.viewModel.totalCount.value != 0)
                    fragment.hasMoreShimmerVisibility(true)
                else if (fragment.preferencesManager.searchResultGridOrList) {
                    fragment.binding.shimmerLayoutList.run {
                        startShimmer()
                        updateVisibility(true)
                    }
                    fragment.binding.containerShimmer.updateVisibility(true)
                } else {
                    fragment.binding.shimmerLayout.run {
                        startShimmer()
                        updateVisibility(true)
                    }
                    fragment.binding.containerShimmer.updateVisibility(true)
                }
            }

            is LoadState.Error -> {
                // The cast holds because this branch matched refresh as an Error.
                fragment.showErrorMessage((value.refresh as LoadState.Error).error)
            }
        }

        // Checked on every emission that reaches here, whatever the refresh state was.
        if (value.append is LoadState.Error) {
            fragment.showErrorMessage((value.append as LoadState.Error).error)
        }
    }
}
