/*
 * Maps paging load states onto the fragment's views. Append errors are always reported. While
 * append is not loading, the refresh state decides between an error message, the list shimmer, or
 * the empty-results check, which runs only once append and prepend are both idle.
 */
package ixrador.store.supplier.details

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import ixrador.store.common.extension.updateVisibility

fun SupplierDetailsFragment.updateLoadStates(states: CombinedLoadStates) {
    with(states) {


        if (append is LoadState.Error) {

            showErrorMessage((append as LoadState.Error).error)
        }

        // Refresh is ignored during an append load, so fetching the next page does not bring back
        // the shimmer or change the empty warning.
        if (append != LoadState.Loading)
            when (refresh) {

                is LoadState.Error -> {
                    showErrorMessage((refresh as LoadState.Error).error)

                }
                LoadState.Loading -> {
                    binding.apply {

                        binding.shimmerLayoutList.apply {
                            startShimmer()
                            updateVisibility(true)
                        }
                        containerShimmer.updateVisibility(true)


                    }
                }
                is LoadState.NotLoading -> {
                    if (append is LoadState.NotLoading) {

                        if (prepend is LoadState.NotLoading) {
                            binding.apply {

                                // One item or fewer shows the warning, and two or more hide it.
                                if (productAdapter.itemCount <= 1) {
                                    showNoResultsWarning()
                                } else {
                                    hideNoResultsWarning()
                                }

                            }


                        }
                    }
                }
            }


    }
}
