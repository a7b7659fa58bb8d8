/*
 * Matches uploaded-order rows by id for DiffUtil; a row with the same id rebinds only when equals
 * finds a difference.
 */
package ixrador.store.upload_order.upload_orders

import androidx.recyclerview.widget.DiffUtil
import ixrador.store.upload_order.data.model.UploadOrder

object UploadOrderDiffCallback : DiffUtil.ItemCallback<UploadOrder>() {
    override fun areItemsTheSame(oldItem: UploadOrder, newItem: UploadOrder): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: UploadOrder, newItem: UploadOrder): Boolean =
        oldItem == newItem
}
