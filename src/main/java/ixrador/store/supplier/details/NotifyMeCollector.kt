/*
 * On a non-null notify-me result, shows a confirmation snackbar, clears the value in the view
 * model and redraws the product list.
 */
package ixrador.store.supplier.details

import ixrador.store.R
import ixrador.store.common.presentation.custom.IconSnackbar
import kotlinx.coroutines.flow.FlowCollector

class NotifyMeCollector(private val fragment: SupplierDetailsFragment) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        if (value != null) {
            IconSnackbar.make(
                fragment.requireView(),
                R.drawable.ic_tick_white_24_dp,
                fragment.getString(R.string.notify_u_when_available)
            ).show()
            // Clearing to null means that a later null emission passes the check above without
            // showing anything.
            fragment.viewModel.setNotifyMe(null)
            fragment.productAdapter.notifyDataSetChanged()
        }
    }

}
