/*
 * Shows a single string as a tappable title row built from the item_title layout. A tap reports
 * the row's current adapter position to the callback given at construction.
 */
package ixrador.store.common.presentation.custom

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ixrador.store.R
import ixrador.store.common.presentation.adapter.DefaultViewHolder
import ixrador.store.databinding.ItemTitleBinding

class TitleViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
    private val onItemClicked: ((Int) -> Unit),
) : DefaultViewHolder<String>(
    layoutInflater,
    parent,
    R.layout.item_title
), View.OnClickListener {

    private val binding = ItemTitleBinding.bind(itemView)

    init {
        binding.root.setOnClickListener(this)
    }

    override fun bind(item: String) {
        with(binding) {
            tvTitle.text = item
        }
    }

    override fun onClick(p0: View?) {
        // bindingAdapterPosition is read at click time, so the callback gets the row's current
        // position, not the one it had when bound.
        onItemClicked.invoke(bindingAdapterPosition)
    }
}
