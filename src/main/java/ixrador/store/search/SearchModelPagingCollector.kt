/*
 * Submits each search page to the product adapter and shows the results list whenever it holds
 * items.
 */
package ixrador.store.search

import androidx.paging.PagingData
import ixrador.store.common.extension.updateVisibility
import ixrador.store.search.data.SearchModel
import kotlinx.coroutines.flow.FlowCollector

class SearchModelPagingCollector(private val fragment: SearchResultsFragment) : FlowCollector<PagingData<SearchModel>> {
    override suspend fun emit(data: PagingData<SearchModel>) {
        // While submitData suspends, the listener shows the list as pages arrive; finally removes
        // it even on cancellation, so listeners do not pile up across emissions.
        val onPagesUpdated: () -> Unit = {
            if (fragment.productAdapter.itemCount > 0) {
                fragment.binding.rvSearchResults.updateVisibility(true)
            }
        }
        fragment.productAdapter.addOnPagesUpdatedListener(onPagesUpdated)
        try {
            fragment.productAdapter.submitData(data)
        } finally {
            fragment.productAdapter.removeOnPagesUpdatedListener(onPagesUpdated)
        }
        // Checked again after submitData returns, in case no page update fired the listener.
        val productsCount = fragment.productAdapter.itemCount
        if (productsCount > 0) {
            fragment.binding.rvSearchResults.updateVisibility(true)
        }
    }
}
