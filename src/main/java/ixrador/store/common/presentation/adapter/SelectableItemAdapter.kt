/*
 * Highlights at most one row, chosen by position, then does the usual bind.
 */
package ixrador.store.common.presentation.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil

@SuppressLint("NotifyDataSetChanged")
class SelectableItemAdapter<T>(
        viewHolderProvider: (ViewGroup, Int) -> DefaultViewHolder<T>,
        viewHolderTypeProvider: ((T) -> Int)? = null,
        diffCallback: DiffUtil.ItemCallback<T>
) : DefaultAdapter<T>(viewHolderProvider, viewHolderTypeProvider, diffCallback) {

    /**
     * -1 means no selection. The position is kept, not the item, so after a new list is submitted
     * it points at whatever item now sits there.
     */
    var selectedPos = -1

    override fun onBindViewHolder(holder: DefaultViewHolder<T>, position: Int) {
        // The caller must notify the old and new positions after changing selectedPos. Otherwise
        // the bound rows keep their old state.
        holder.itemView.isSelected = (selectedPos == position)
        super.onBindViewHolder(holder, position)
    }
}
