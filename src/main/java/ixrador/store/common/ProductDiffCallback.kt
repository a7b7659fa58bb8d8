package ixrador.store.common

import androidx.recyclerview.widget.DiffUtil
import ixrador.store.search.data.SearchModel

/**
 * Product rows are the same row when they hold the same product id; the header is a single
 * shared row. Contents rely on SearchModel equality, so any changed product field rebinds the row.
 */
object ProductDiffCallback : DiffUtil.ItemCallback<SearchModel>() {
    override fun areItemsTheSame(oldItem: SearchModel, newItem: SearchModel): Boolean =
        when {
            // A product and a header never match, since the other branch needs both rows to be
            // headers.
            oldItem is SearchModel.ProductModel && newItem is SearchModel.ProductModel ->
                oldItem.product.id == newItem.product.id

            else -> oldItem is SearchModel.Header && newItem is SearchModel.Header
        }

    override fun areContentsTheSame(oldItem: SearchModel, newItem: SearchModel): Boolean =
        oldItem == newItem
}
