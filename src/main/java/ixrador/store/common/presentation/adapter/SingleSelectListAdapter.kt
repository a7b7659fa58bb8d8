/*
 * List with at most one selected position. Selecting the same position again clears it. The holder
 * is told on each bind whether its row is selected.
 */
package ixrador.store.common.presentation.adapter

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class SingleSelectListAdapter<T>(
    diffCallback: DiffUtil.ItemCallback<T>,
    private val viewHolderProvider: (ViewGroup) -> SingleSelectListViewHolder<T>,
    var selectedPos: Int = -1
) : ListAdapter<T, SingleSelectListViewHolder<T>>(diffCallback) {

    companion object {
        const val FIRST_ITEM = 0
    }

    val selectedItem: T?
        get() = selectedPos.takeIf { it in 0 until itemCount }?.let(::getItem)

    fun selectItem(position: Int) {
        // selectedPos changes at once, but redraws are posted to the main looper. They run after
        // the current main-thread task, which keeps notify calls out of a layout or bind pass.
        if (selectedPos == position) {
            selectedPos = -1
            Handler(Looper.getMainLooper())
                .post { notifyItemChanged(position) }
        } else if (position in 0 until itemCount && position != selectedPos) {
            val oldPos = selectedPos
            selectedPos = position

            Handler(Looper.getMainLooper()).post {
                notifyItemChanged(oldPos)
                notifyItemChanged(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = viewHolderProvider(parent)

    override fun onBindViewHolder(holder: SingleSelectListViewHolder<T>, position: Int) {
        holder.bind(getItem(position), position == selectedPos)
    }
}
