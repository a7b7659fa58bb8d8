/*
 * Wraps ListAdapter so each screen only supplies a holder factory, an optional type mapper and a
 * diff callback. Lists are diffed on a background thread and then bound through
 * DefaultViewHolder.bind.
 */
package ixrador.store.common.presentation.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

open class DefaultAdapter<T>(
        private val viewHolderProvider: (ViewGroup, Int) -> DefaultViewHolder<T>,
        private val viewHolderTypeProvider: ((T) -> Int)? = null,
        diffCallback: DiffUtil.ItemCallback<T>,
        private val onListSubmitted : ((suppliers:List<T>?) -> Unit)? = null
) : ListAdapter<T, DefaultViewHolder<T>>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DefaultViewHolder<T> =
            viewHolderProvider(parent, viewType)

    override fun onBindViewHolder(holder: DefaultViewHolder<T>, position: Int) {
        holder.bind(getItem(position) as T)
    }

    override fun submitList(list: List<T>?) {
        // ListAdapter skips a list that is the same instance it already holds, so copying makes
        // resubmitting a changed list run a new diff. The callback gets the list as passed, not
        // the copy.
        super.submitList(list?.toMutableList())
        onListSubmitted?.invoke(list)
    }

    /**
     * With no mapper, every row gets the default view type.
     */
    override fun getItemViewType(position: Int): Int =
            viewHolderTypeProvider
                    ?.invoke(currentList[position])
                    ?: super.getItemViewType(position)
}
