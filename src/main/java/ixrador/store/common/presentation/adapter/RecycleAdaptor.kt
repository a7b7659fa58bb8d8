/*
 * Plain adapter over an ArrayList held by reference. Rows, count and types all read that list, so
 * whoever changes it must send the matching notify call.
 */
package ixrador.store.common.presentation.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

open class RecycleAdaptor<T>(
    private val viewHolderProvider: (ViewGroup, Int) -> DefaultViewHolder<T>,
    private val viewHolderTypeProvider: ((T) -> Int)? = null,
    diffCallback: DiffUtil.ItemCallback<T>? = null,
    private var arrayListInstructions: ArrayList<T>
) : RecyclerView.Adapter<DefaultViewHolder<T>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DefaultViewHolder<T> =
        viewHolderProvider(parent, viewType)

    override fun onBindViewHolder(holder: DefaultViewHolder<T>, position: Int) {
        // position is an index straight into the held list, so the list and the counts already
        // sent in notify calls must agree.
        holder.bind(arrayListInstructions[position])
    }

    /**
     * Clears the list without notifying. The caller must then notify, or rows the adapter still
     * counts have no data behind them.
     */
    fun clearArrayList() {
        arrayListInstructions.clear()
    }

    /**
     * Appends to oldSupplier and notifies adaptorSupplier. It only changes this adapter when
     * oldSupplier is its held list. If newSuppliers is empty, nothing happens.
     */
    fun updateList(
        newSuppliers: List<T>,
        oldSupplier: ArrayList<T>,
        adaptorSupplier: RecycleAdaptor<T>?
    ) {
        if (newSuppliers.isNotEmpty()) {
            if (oldSupplier.size > 0) {
                // Example: old size 5 plus 3 new items gives notifyItemRangeInserted(5, 3), so the
                // new rows sit at 5 to 7.
                val currentSize = oldSupplier.size
                oldSupplier.addAll(newSuppliers)
                adaptorSupplier?.notifyItemRangeInserted(
                    currentSize, newSuppliers.size
                )
            } else {
                oldSupplier.addAll(newSuppliers)
                // An empty list had no rows before, so the whole list is refreshed.
                adaptorSupplier?.notifyDataSetChanged()
            }
        }
    }

    override fun getItemViewType(position: Int): Int =
        viewHolderTypeProvider?.
    invoke(arrayListInstructions[position])
            ?: super.getItemViewType(position)

    override fun getItemCount(): Int = arrayListInstructions.size


     /**
      * Exposes the same list instance, not a copy.
      */
     val arrayList : ArrayList<T>
        get() = arrayListInstructions
}
