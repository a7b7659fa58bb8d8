/*
 * Supplies the rows of a spinner that lists cancellation reasons. The closed spinner row reuses a
 * recycled view through a holder stored in the view's tag. Drop-down rows are inflated anew on
 * every call and filled with the reason's text, which is read from a string resource.
 */
package ixrador.store.orders.history.view_holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import ixrador.store.databinding.SpinnerCancelationOneItemBinding
import ixrador.store.orders.data.model.CancelationReasons

class SpinnerCancelationAdpter(
    context : Context?,
    resource: Int,
    val list: ArrayList<CancelationReasons>
) :

    ArrayAdapter<CancelationReasons>(context!!, resource, list) {

    override fun getCount() = list.size

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var holder: ViewHolder? = null
        try {
            if (convertView == null) {

                val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

                val binding = SpinnerCancelationOneItemBinding.inflate(inflater, parent, false)

                holder = ViewHolder(binding)
                // Storing the holder in the root's tag lets a later call that passes this view as
                // convertView recover the same holder.
                holder.binding.root.tag = holder
            } else
                holder = convertView.tag as ViewHolder

        } catch (e: Exception) {

        }

        // If anything in the try block threw, holder is still null and this line throws a
        // NullPointerException.
        return holder?.binding?.root!!
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {

        // Drop-down rows are always inflated fresh, without reusing convertView
        var holder: ViewHolder? = null
        try {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val binding = SpinnerCancelationOneItemBinding.inflate(inflater, parent, false)
            holder = ViewHolder(binding)
            holder.binding.root.tag = holder
            val item: CancelationReasons? = super.getItem(position)
            item?.let {
                // The reason is used as a string resource id and resolved through the row's own
                // context.
                holder.binding.itemReason.text =
                    holder.binding.itemReason.context.getString(it.reason)
            }
        } catch (e: Exception) { }
        return holder?.binding?.root!!
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position reports its own view type, equal to its index.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    val listValue: ArrayList<CancelationReasons>
        get() = list

    class ViewHolder(val binding: SpinnerCancelationOneItemBinding)
}
