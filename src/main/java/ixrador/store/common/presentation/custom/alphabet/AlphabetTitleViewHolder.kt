/*
 * Binds a NamesModel to the item_title layout and reports taps as the row's adapter position. Rows
 * whose isCovered is false are drawn disabled through updateEnabledWithAlpha.
 */
package ixrador.store.common.presentation.custom.alphabet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ixrador.store.R
import ixrador.store.common.extension.updateEnabledWithAlpha
import ixrador.store.common.presentation.adapter.DefaultViewHolder
import ixrador.store.databinding.ItemTitleBinding

class AlphabetTitleViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
    private val onItemClicked: ((Int) -> Unit),
) : DefaultViewHolder<NamesModel>(
    layoutInflater,
    parent,
    R.layout.item_title
), View.OnClickListener {

    private val binding = ItemTitleBinding.bind(itemView)

    init {
        binding.root.setOnClickListener(this)
    }

    override fun bind(item: NamesModel) {
        with(binding) {
            // Enabled state is refreshed on every bind, so a recycled row never keeps the state of
            // the item it showed before.
            tvTitle.updateEnabledWithAlpha(enabled = item.isCovered)
            tvTitle.text = item.name
        }
    }

    override fun onClick(p0: View?) {
        // The click listener on the root is not removed for uncovered rows, so taps on them still
        // reach the callback.
        onItemClicked.invoke(bindingAdapterPosition)
    }
}
