/*
 * Reacts to a notify-me result: any non-null value, true or false alike, shows a confirmation
 * snackbar, dims the notify-me container and marks the product as notified.
 */
package ixrador.store.details.item_details

import ixrador.store.R
import ixrador.store.common.presentation.custom.IconSnackbar
import kotlinx.coroutines.flow.FlowCollector

class NotifyMeCollector(
    private val fragment: ItemDetailsFragment
) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        if (value == null) return
        // requireView throws if the fragment's view does not exist at this point.
        IconSnackbar.make(
            fragment.requireView(),
            R.drawable.ic_tick_white_24_dp,
            fragment.getString(R.string.notify_u_when_available)
        ).show()
        fragment.binding.containerNotifyMe.alpha = 0.3f
        fragment.product.isNotifiedOrNot = true
    }
}
