/*
 * Feeds supplier list emissions into the adapter and toggles the supplier list's visibility.
 */
package ixrador.store.home

import ixrador.store.common.extension.updateVisibility
import kotlinx.coroutines.flow.collectLatest

private suspend fun HomeFragment.observeSupplierList() {
    viewModel.supplierList.collectLatest {
        // Null or empty emissions leave the adapter's previous list in place.
        if (!it.isNullOrEmpty()) supplierAdapter.submitList(it)
        with(binding) {
            rvSupplier.updateVisibility(it?.isNotEmpty())
        }
    }
}
