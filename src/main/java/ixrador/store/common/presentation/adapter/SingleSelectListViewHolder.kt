/*
 * Base holder for single-select lists. It inflates its row layout and leaves binding to
 * subclasses, which get the item and its selected flag.
 */
package ixrador.store.common.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class SingleSelectListViewHolder<T>(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
    @LayoutRes layoutRes: Int
) : RecyclerView.ViewHolder(layoutInflater.inflate(layoutRes, parent, false)) {
    abstract fun bind(item: T, isSelected: Boolean)
}
