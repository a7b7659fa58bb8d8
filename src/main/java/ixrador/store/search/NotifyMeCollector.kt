/*
 * Shows a tick snackbar for each non-null notify-me result, then clears the value and redraws all
 * product rows.
 */
package ixrador.store.search

import ixrador.store.R
import ixrador.store.common.presentation.custom.IconSnackbar
import kotlinx.coroutines.flow.FlowCollector

class NotifyMeCollector(private val fragment: SearchResultsFragment) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        if (value != null) {
            fragment.apply {
                IconSnackbar.make(
                    requireView(),
                    R.drawable.ic_tick_white_24_dp,
                    getString(R.string.notify_u_when_available),
                ).show()
            }
            // Clears the pending result; a null emission is ignored by the check above.
            fragment.viewModel.setNotifyMe(null)
            fragment.productAdapter.notifyDataSetChanged()
        }
    }
}
