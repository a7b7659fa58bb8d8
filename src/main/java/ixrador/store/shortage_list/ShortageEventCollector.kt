/*
 * Flow collector that turns each shortage event into fragment reactions; every branch except
 * add-to-cart ends by refreshing the paged adapter so the list reloads.
 */
package ixrador.store.shortage_list

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import ixrador.store.R
import ixrador.store.shortage_list.model.ShortageEvent
import kotlinx.coroutines.flow.FlowCollector

internal class ShortageEventCollector(private val fragment: ShortageListFragment) :
    FlowCollector<ShortageEvent> {

    override suspend fun emit(value: ShortageEvent) {
        when (value) {
            is ShortageEvent.ShortageDeleted -> {
                fragment.showItemsDeletedSnackbar(value.itemCount)
                // Selection mode is cleared after a deletion, before the list reloads.
                fragment.viewModel.postSelectionMode(null)
                fragment.shortageListAdapter.refresh()
            }

            ShortageEvent.ShortageSaved -> {
                fragment.discardSearch()
                fragment.shortageListAdapter.refresh()
            }

            ShortageEvent.ShortageEdited -> {
                // Edits held in the shared state are dropped once saved, and the title row is
                // redrawn after that.
                fragment.viewModel.shortageState.editedItems.clear()
                fragment.titleAdapter.notifyItemChanged(0)
                fragment.shortageListAdapter.refresh()
            }

            is ShortageEvent.ShortageAddedToCart -> {
                fragment.hideProgress()
                // The cart messages go back as a fragment result, so a listener registered with
                // this request key receives them under the bundle key.
                fragment.setFragmentResult(
                    "cart_changes_request_key",
                    bundleOf("cart_changes_key" to value.itemMessages.messages)
                )
                // Pops back to the account menu and keeps it, then switches to the cart tab; a
                // null main fragment skips the switch.
                fragment.findNavController().popBackStack(R.id.menu_account, false)
                fragment.mainFragment?.switchToCartTab()
            }
        }

    }
}
