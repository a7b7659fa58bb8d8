/*
 * Flow collector for the shortage count that shows the empty state at zero or less, stores the
 * count, and redraws the title row.
 */
package ixrador.store.shortage_list

import kotlinx.coroutines.flow.FlowCollector

internal class ShortageCountCollector(private val fragment: ShortageListFragment) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        fragment.updateEmptyState(value <= 0)
        fragment.viewModel.shortageState.itemsCount = value
        // A positive count supplies the one title row; zero or less leaves the adapter's list as
        // it was.
        if (value > 0) fragment.titleAdapter.submitList(listOf(Unit))
        fragment.titleAdapter.notifyItemChanged(0)

    }

}
