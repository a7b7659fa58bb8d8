/*
 * Flow collector for the selection map that only refreshes the bottom button on each emission; the
 * map is ignored, and the count is read from the adapter.
 */
package ixrador.store.shortage_list

import ixrador.store.shortage_list.model.ShortageType
import kotlinx.coroutines.flow.FlowCollector

internal class SelectionCountCollector(private val fragment: ShortageListFragment) :
    FlowCollector<Map<Int, ShortageType>> {
    override suspend fun emit(value: Map<Int, ShortageType>) {
        val mode = fragment.viewModel.selectionMode.value
        fragment.setBottomButton(
            mode,
            fragment.shortageListAdapter.getSelectedItemsCount(fragment.viewModel.shortageState.itemsCount)
        )
    }
}
