/*
 * Flow collector that hands each emitted page of products to the fragment, which opens its
 * dropdown menu with them.
 */
package ixrador.store.shortage_list

import ixrador.store.common.model.common.PaginationData
import ixrador.store.common.model.product.Product
import kotlinx.coroutines.flow.FlowCollector

internal class DropdownMenuCollector(private val fragment: ShortageListFragment) :
    FlowCollector<PaginationData<Product>> {
    override suspend fun emit(value: PaginationData<Product>) {
        fragment.openDropdownMenu(value)
    }
}
