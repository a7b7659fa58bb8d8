/*
 * Marks each row selected when its item is in a set the caller fills, then does the usual bind.
 * Set membership uses the item's equals and hashCode.
 */
package ixrador.store.common.presentation.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil

open class CheckableItemAdapter<T>(
    viewHolderProvider: (ViewGroup, Int) -> DefaultViewHolder<T>,
    viewHolderTypeProvider: ((T) -> Int)? = null,
    diffCallback: DiffUtil.ItemCallback<T>
) : DefaultAdapter<T>(viewHolderProvider, viewHolderTypeProvider, diffCallback) {

    var selectedItems: HashSet<T> = hashSetOf()

    override fun onBindViewHolder(holder: DefaultViewHolder<T>, position: Int) {
        // The selected flag is set before the holder's bind runs, so bind code can read it.
        // Changing selectedItems redraws nothing by itself, so the caller has to notify.
        holder.itemView.isSelected = selectedItems.contains(getItem(position))
        super.onBindViewHolder(holder, position)
    }
}
