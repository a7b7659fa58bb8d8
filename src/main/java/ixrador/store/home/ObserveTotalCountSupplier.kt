/*
 * Writes each emitted supplier total into the see-all label through a format placeholder.
 */
package ixrador.store.home

import ixrador.store.R
import kotlinx.coroutines.flow.collectLatest

internal suspend fun HomeFragment.observeTotalCountSupplier() {
    viewModel.totalCountSupplierState.collectLatest {
        binding.tvViewAllSupplier.text = String.format(getString(R.string.see_all_items_placeholder), it)
    }
}
