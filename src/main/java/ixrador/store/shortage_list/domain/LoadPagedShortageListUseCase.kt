package ixrador.store.shortage_list.domain

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import ixrador.store.shortage_list.data.remote.ShortageListPagingSource
import ixrador.store.shortage_list.model.Shortage
import kotlinx.coroutines.flow.Flow

class LoadPagedShortageListUseCase(
    private val loadShortageListUseCase: LoadShortageListUseCase,
) {

    fun load(
        totalCountCallback: suspend (Int) -> Unit,
        onLoadCallback: suspend (Boolean) -> Unit,
    ): Flow<PagingData<Shortage>> {

        // A page size of Int.MAX_VALUE makes the first load ask for everything at once; the
        // half-max prefetch distance keeps further loads from ever being triggered early.
        val pageConfig = PagingConfig(
            pageSize = Int.MAX_VALUE,
            prefetchDistance = Int.MAX_VALUE / 2
        )

        val pager = Pager(
            config = pageConfig,
            pagingSourceFactory = {
                ShortageListPagingSource(loadShortageListUseCase, totalCountCallback, onLoadCallback)
            }
        )

        return pager.flow
    }
}
