/*
 * Feeds paged data into rows built by the given factory. Placeholder slots can hold null items, so
 * type lookup falls back to the default type for them.
 */
package ixrador.store.common.presentation.adapter

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import java.io.Serializable

class DefaultPagingDataAdapter<T : Any>(
        private val viewHolderProvider: (ViewGroup, Int) -> DefaultViewHolder<T>,
        private val viewHolderTypeProvider: ((T) -> Int)? = null,
        diffCallback: DiffUtil.ItemCallback<T>,
) : PagingDataAdapter<T, DefaultViewHolder<T>>(diffCallback), Serializable {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DefaultViewHolder<T> =
            viewHolderProvider(parent, viewType)

    override fun getItemViewType(position: Int): Int {
        // NO_POSITION is -1 and cannot be used to look up an item, so it falls back before getItem
        // is called.
        if (viewHolderTypeProvider == null || position == RecyclerView.NO_POSITION) return super.getItemViewType(position)
        val item = getItem(position) ?: return super.getItemViewType(position)
        return viewHolderTypeProvider.invoke(item)
    }

    /**
     * Replaces the whole content with the given PagingData. It is tied to the owner's lifecycle,
     * which decides when the paging work runs.
     */
    fun removeItems(lifecycleOwner: LifecycleOwner, paging: PagingData<T>) {
        submitData(lifecycleOwner.lifecycle, paging)
    }

    override fun onBindViewHolder(holder: DefaultViewHolder<T>, position: Int) {
        // The item is assumed present, which holds only when placeholders are off or the slot is
        // already loaded.
        holder.bind(getItem(position)!!)
    }

}
