/*
 * Base holder that inflates its own row layout, so subclasses only implement bind.
 */
package ixrador.store.common.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class DefaultViewHolder<T>(
        layoutInflater: LayoutInflater, parent: ViewGroup?, @LayoutRes layoutRes: Int
) : RecyclerView.ViewHolder(
        layoutInflater.inflate(layoutRes, parent, false)
) {
    abstract fun bind(item: T)
}
