/*
 * Pushes each received page of search results into the view model's product flow, suspending until
 * that emit returns.
 */
package ixrador.store.search

import androidx.paging.PagingData
import ixrador.store.search.data.SearchModel

internal class LoadProductEmitter constructor(
    private val viewModel: SearchResultsViewModel,
) : suspend (PagingData<SearchModel>) -> Unit {
    override suspend fun invoke(data: PagingData<SearchModel>) {
        viewModel._productFlow.emit(data)
    }
}
