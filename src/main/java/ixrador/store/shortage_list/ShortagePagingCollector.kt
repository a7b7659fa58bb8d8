/*
 * Flow collector that passes each paging snapshot straight to the shortage list adapter, which
 * shows its pages.
 */
package ixrador.store.shortage_list

import androidx.paging.PagingData
import ixrador.store.shortage_list.model.ShortageType
import kotlinx.coroutines.flow.FlowCollector

internal class ShortagePagingCollector(private val fragment: ShortageListFragment) :
    FlowCollector<PagingData<ShortageType>> {
    override suspend fun emit(value: PagingData<ShortageType>) {
        fragment.shortageListAdapter.submitData(value)
    }
}
