/*
 * Shows a date header row in the selectable paging list by formatting the header's date as
 * day-month-year text relative to today.
 */
package ixrador.store.shortage_list.view_holder

import android.view.LayoutInflater
import android.view.ViewGroup
import ixrador.store.R
import ixrador.store.common.presentation.DateHelper
import ixrador.store.common.presentation.base.BaseSelectViewHolder
import ixrador.store.common.presentation.base.SelectablePagingAdapter
import ixrador.store.databinding.ItemShortageDateBinding
import ixrador.store.shortage_list.model.ShortageType

class DateViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseSelectViewHolder<ShortageType>(
    layoutInflater,
    parent,
    R.layout.item_shortage_date
) {

    private val binding = ItemShortageDateBinding.bind(itemView)

    override fun bind(item: ShortageType, selectableAdapter: SelectablePagingAdapter<ShortageType>) {
        binding.tvDate.text = DateHelper.formatWithTypeSinceToday(
            context = itemView.context,
            formatType = DateHelper.DateFormat.DAY_MONTH_YEAR,
            date = (item as ShortageType.Header).date
        )
    }
}
