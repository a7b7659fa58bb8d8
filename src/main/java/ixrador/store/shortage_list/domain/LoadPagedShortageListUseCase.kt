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

        // The backend sets the page size. With the half-max prefetch distance each next page is
        // asked for as soon as the rows are shown, so the whole list loads.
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
