/*
 * Binds a NamesModel to the item_selectable_title layout and shows a mark when the row view is
 * selected. A tap reports the position and the opposite of the current selection to the callback.
 */
package ixrador.store.common.presentation.custom.alphabet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ixrador.store.R
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.presentation.adapter.DefaultViewHolder
import ixrador.store.databinding.ItemSelectableTitleBinding

class SelectableAlphabetTitleViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
    private val onItemSelectedStateChanged: ((Int, Boolean) -> Unit),
) : DefaultViewHolder<NamesModel>(
    layoutInflater,
    parent,
    R.layout.item_selectable_title
), View.OnClickListener {

    private val binding = ItemSelectableTitleBinding.bind(itemView)

    init {
        binding.root.setOnClickListener(this)
    }

    override fun bind(item: NamesModel) {
        with(binding) {
            tvTitle.text = item.name
            // The mark follows the row view's own isSelected state, not any field of the item.
            // That state must already be set on itemView when bind runs.
            ivMark.updateVisibility(show = itemView.isSelected)
        }
    }

    override fun onClick(p0: View?) {
        // The Boolean passed on is the requested new state. This class does not change
        // itemView.isSelected itself.
        onItemSelectedStateChanged.invoke(bindingAdapterPosition, !itemView.isSelected)
    }

}
