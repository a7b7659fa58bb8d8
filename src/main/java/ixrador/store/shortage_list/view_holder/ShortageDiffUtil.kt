package ixrador.store.shortage_list.view_holder

import androidx.recyclerview.widget.DiffUtil
import ixrador.store.shortage_list.model.ShortageType

/**
 * Date headers match by date and shortage rows by shortage id; a header never matches a row.
 */
object ShortageDiffUtil : DiffUtil.ItemCallback<ShortageType>() {
    override fun areItemsTheSame(oldItem: ShortageType, newItem: ShortageType): Boolean =
        when {
            // Headers with equal dates are the same row, so one date should head one group.
            oldItem is ShortageType.Header && newItem is ShortageType.Header ->
                oldItem.date == newItem.date
            oldItem is ShortageType.Body && newItem is ShortageType.Body ->
                oldItem.shortage.id == newItem.shortage.id
            else -> false
        }

    /**
     * Full equality, so a changed shortage field rebinds its row.
     */
    override fun areContentsTheSame(oldItem: ShortageType, newItem: ShortageType): Boolean =
        oldItem == newItem
}
