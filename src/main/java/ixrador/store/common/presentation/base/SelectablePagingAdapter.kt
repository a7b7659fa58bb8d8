package ixrador.store.common.presentation.base

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A paging adapter whose rows can be selected while a selection mode is active. Selected rows are
 * kept by adapter position; "all selected" also covers pages not loaded yet.
 */
@SuppressLint("NotifyDataSetChanged")
class SelectablePagingAdapter<T : Any>(
    onCreateViewHolder: (ViewGroup, Int) -> BaseSelectViewHolder<T>,
    getItemViewType: ((T) -> Int)? = null,
    private val selectionModeListener: (() -> Unit)? = null,
    diffCallback: DiffUtil.ItemCallback<T>,
) : PagingDataAdapter<T, BaseSelectViewHolder<T>>(diffCallback) {

    /**
     * Screens define their own modes by implementing this; null means no selection is active.
     */
    interface SelectionMode

    private val viewHolderProvider = onCreateViewHolder
    private val viewHolderTypeProvider = getItemViewType

    var selectionMode: SelectionMode? = null
        private set

    var allItemsSelected: Boolean = false
        private set

    private val _selectedItems = MutableStateFlow<Map<Int, T>>(emptyMap())

    /**
     * Selected rows keyed by position. Every change emits a new map.
     */
    val selectedItems: StateFlow<Map<Int, T>> = _selectedItems

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSelectViewHolder<T> =
        viewHolderProvider(parent, viewType)

    override fun onBindViewHolder(holder: BaseSelectViewHolder<T>, position: Int) {
        // Null placeholders have nothing to show, so they are not bound.
        getItem(position)?.let { holder.bind(it, this) }
    }

    override fun getItemViewType(position: Int): Int {
        // Without a provider, and for null placeholders, rows get the base view type.
        val provider = viewHolderTypeProvider ?: return super.getItemViewType(position)
        val item = getItem(position) ?: return super.getItemViewType(position)
        return provider(item)
    }

    /**
     * Switching to another mode, or leaving selection, drops the current selection and redraws
     * every row.
     */
    fun enableSelectionMode(mode: SelectionMode?) {
        // Re-enabling the active mode keeps the selection and does not call the listener.
        if (mode == selectionMode) return
        selectionMode = mode
        clearSelection()
        // Every row's look depends on the mode, so all rows are redrawn.
        notifyDataSetChanged()
        selectionModeListener?.invoke()
    }

    /**
     * bodyItemsCount is the number of selectable rows; selecting the last of them marks all rows
     * selected, and unselecting any row clears that mark.
     */
    fun toggleSelection(item: T, position: Int, isSelected: Boolean, bodyItemsCount: Int) {
        val selected = _selectedItems.value.toMutableMap()
        if (isSelected) selected[position] = item else selected.remove(position)
        val wereAllSelected = allItemsSelected
        // With bodyItemsCount 5 and four rows selected, selecting a fifth gives size 5, so all
        // rows are selected. Any unselect gives false.
        allItemsSelected = isSelected && selected.size >= bodyItemsCount
        _selectedItems.value = selected
        notifyItemChanged(position)
        // The listener is told only when the all-selected mark flips, not on every toggle.
        if (wereAllSelected != allItemsSelected) selectionModeListener?.invoke()
    }

    /**
     * items are the loaded selectable rows by position; rows loaded later show as selected too.
     */
    fun selectAll(items: Map<Int, T>) {
        allItemsSelected = true
        // Copied so later changes to the caller's map do not reach the emitted state.
        _selectedItems.value = items.toMap()
        notifyDataSetChanged()
        selectionModeListener?.invoke()
    }

    fun unselectAll() {
        clearSelection()
        notifyDataSetChanged()
        selectionModeListener?.invoke()
    }

    /**
     * With every row selected the count is the whole list's, loaded or not; otherwise it is the
     * number of selected rows.
     */
    fun getSelectedItemsCount(totalItemsCount: Int): Int =
        if (allItemsSelected) totalItemsCount else _selectedItems.value.size

    /**
     * This does not redraw or notify; its callers do.
     */
    private fun clearSelection() {
        allItemsSelected = false
        _selectedItems.value = emptyMap()
    }
}
