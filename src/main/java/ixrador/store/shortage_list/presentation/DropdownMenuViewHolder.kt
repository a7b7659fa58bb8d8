/*
 * Row holder for the dropdown list that shows a prediction's name. Clicks anywhere on the row are
 * debounced and forwarded with the bound item.
 */
package ixrador.store.shortage_list.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import ixrador.store.R
import ixrador.store.common.extension.setOnClickWithDebounce
import ixrador.store.common.presentation.PredictionModel
import ixrador.store.common.presentation.adapter.DefaultViewHolder
import ixrador.store.databinding.ItemDropdownMenuBinding

class DropdownMenuViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup?,
    private val onItemClickListener: (PredictionModel) -> Unit
) : DefaultViewHolder<PredictionModel>(layoutInflater, parent, R.layout.item_dropdown_menu) {

    private val binding = ItemDropdownMenuBinding.bind(itemView)

    override fun bind(item: PredictionModel) = with(binding) {
        tvText.text = item.name
        // The listener is replaced on every bind, so a recycled row always reports the item it
        // currently shows.
        root.setOnClickWithDebounce { onItemClickListener(item) }
    }

}
