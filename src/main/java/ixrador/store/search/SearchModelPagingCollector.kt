package ixrador.store.search

import androidx.paging.PagingData
import ixrador.store.common.extension.updateVisibility
import ixrador.store.search.data.SearchModel
import kotlinx.coroutines.flow.FlowCollector

class SearchModelPagingCollector(private val fragment: SearchResultsFragment) : FlowCollector<PagingData<SearchModel>> {
    override suspend fun emit(data: PagingData<SearchModel>) {
        // submitData suspends while this generation is collected, so the count below may come only
        // after that.
        fragment.productAdapter.submitData(data)
        val productsCount = fragment.productAdapter.itemCount
        if (productsCount > 0) {
            fragment.binding.rvSearchResults.updateVisibility(true)
        }
    }
}
