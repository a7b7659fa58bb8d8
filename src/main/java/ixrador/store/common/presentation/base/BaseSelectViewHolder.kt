/*
 * Row holder that inflates its layout against the parent without attaching it, as RecyclerView
 * requires, and binds each item together with the selectable paging adapter.
 */
package ixrador.store.common.presentation.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class BaseSelectViewHolder<T : Any>(
    layoutInflater: LayoutInflater,
    parent: ViewGroup?,
    @LayoutRes layoutResId: Int,
) : RecyclerView.ViewHolder(
    layoutInflater.inflate(layoutResId, parent, false)
) {
    abstract fun bind(item: T, selectableAdapter: SelectablePagingAdapter<T>)
}
