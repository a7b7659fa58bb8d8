/*
 * Hands a bundle page to its adapter; product rows are redrawn only after the suspending
 * submitData returns.
 */
package ixrador.store.search

import androidx.paging.PagingData
import ixrador.store.common.model.bundle.BundleItem

suspend fun SearchResultsFragment.loadBundlesPage(data: PagingData<BundleItem>) {
    bundleAdapter.submitData(data)
    productAdapter.notifyDataSetChanged()
}
