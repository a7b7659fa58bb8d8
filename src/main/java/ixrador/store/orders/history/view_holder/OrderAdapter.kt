/*
 * Feeds a list of orders into a RecyclerView. A caller-supplied factory creates each holder, and
 * each holder's bind fills its own row.
 */
package ixrador.store.orders.history.view_holder

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ixrador.store.common.model.ordering.details.Order

class OrderAdapter(private val viewHolderProvider: (OrderAdapter, ViewGroup, Int) -> OrderViewHolder) : RecyclerView.Adapter<OrderViewHolder>() {
    /**
     * Assigning a new list does not itself notify the adapter of any change.
     */
    var items : List<Order> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        return viewHolderProvider(this, parent, viewType)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int)
    = holder.bind(items[position])
}
