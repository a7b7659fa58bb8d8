/*
 * Flow collector for selection mode: each mode, null included, goes to the adapter before the
 * selected count is read from it for the bottom button.
 */
package ixrador.store.shortage_list

import ixrador.store.shortage_list.view_holder.ShortageSelectionMode
import kotlinx.coroutines.flow.FlowCollector

internal class SelectionModeCollector(private val fragment: ShortageListFragment) :
    FlowCollector<ShortageSelectionMode?> {
    override suspend fun emit(value: ShortageSelectionMode?) {
        fragment.shortageListAdapter.enableSelectionMode(value)
        fragment.setBottomButton(
            value,
            fragment.shortageListAdapter.getSelectedItemsCount(fragment.viewModel.shortageState.itemsCount)
        )
    }
}
