/*
 * Shows the letter of a header NamesModel in the item_header layout; unlike the title holders, it
 * has no click handling.
 */
package ixrador.store.common.presentation.custom.alphabet

import android.view.LayoutInflater
import android.view.ViewGroup
import ixrador.store.R
import ixrador.store.common.presentation.adapter.DefaultViewHolder
import ixrador.store.databinding.ItemHeaderBinding

class HeaderViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
) : DefaultViewHolder<NamesModel>(
    layoutInflater,
    parent,
    R.layout.item_header
) {
    private val binding = ItemHeaderBinding.bind(itemView)

    override fun bind(item: NamesModel) {
        binding.tvHeader.text = item.name
    }
}
