/*
 * Shows the title and hands new paging data to the product adapter. It reveals the results list if
 * the adapter holds items, then redraws the list.
 */
package ixrador.store.supplier.details

import androidx.paging.PagingData
import ixrador.store.common.extension.updateVisibility
import ixrador.store.search.data.SearchModel

internal suspend fun SupplierDetailsFragment.updateProductList(data: PagingData<SearchModel>) {
    binding.apply {
        tvTitle.updateVisibility(true)
        productAdapter.submitData(data)
        // This only ever makes the list visible; a zero count leaves its visibility as it was.
        if (productAdapter.itemCount > 0)
            rvSearchResults.updateVisibility(true)
        productAdapter.notifyDataSetChanged()
    }
}
