/*
 * Single-select list where tapping the selected row clears it. The selection changes inside the
 * posted main-looper task, so selectItemPosition stays the same until that task runs.
 */
package ixrador.store.common.presentation.adapter

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class SingleSelectUnSelectListAdapter<T>(
    diffCallback: DiffUtil.ItemCallback<T>,
    private var viewHolderProvider: (ViewGroup) -> SingleSelectListViewHolder<T>
) : ListAdapter<T, SingleSelectListViewHolder<T>>(diffCallback) {

    /**
     * -1 means nothing is selected. This value is what marks a row selected on bind.
     */
    private var selectItemPosition: Int = -1

    fun selectItem(position: Int) {
        // The check runs when the post executes, so rapid calls are applied in order. Example:
        // selected 2, select 5 redraws rows 2 and 5, and selecting 5 again sets -1 and redraws row
        // 5.
        Handler(Looper.getMainLooper()).post {
             if (selectItemPosition == position) {
                selectItemPosition = -1
                notifyItemChanged(position)
             } else {
                // Skips redrawing a previous row when none was selected.
                if (selectItemPosition > -1) {
                    notifyItemChanged(selectItemPosition)
                }
                selectItemPosition = position
                notifyItemChanged(position)
            }
        }
    }

    /**
     * Affects only holders created after this call. Rows already built keep the old holder type.
     */
    fun setViewHolderCallBack(viewHolderProvider: (ViewGroup) -> SingleSelectListViewHolder<T>) {
        this.viewHolderProvider = viewHolderProvider
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = viewHolderProvider(parent)

    override fun onBindViewHolder(holder: SingleSelectListViewHolder<T>, position: Int) {
        holder.bind(getItem(position), position == selectItemPosition)
    }
}
