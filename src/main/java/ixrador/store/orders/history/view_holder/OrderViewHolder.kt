/*
 * Shows one order as a shipment row. The row has a label built from the shipment number and
 * amount, the formatted total due, the status text and colour, and a delivery window. Row taps are
 * debounced and passed to the callback given at construction.
 */
package ixrador.store.orders.history.view_holder

import android.view.LayoutInflater
import android.view.ViewGroup

import ixrador.store.R
import ixrador.store.common.extension.setOnClickWithDebounce
import ixrador.store.common.extension.updateSoftVisibility
import ixrador.store.common.model.ordering.OrderStatus
import ixrador.store.common.model.ordering.details.Order
import ixrador.store.common.presentation.DateHelper
import ixrador.store.common.presentation.NumberHelper
import ixrador.store.common.presentation.ProductFormatter
import ixrador.store.common.presentation.adapter.DefaultViewHolder
import ixrador.store.databinding.ItemOrderSubGroupBinding

class OrderViewHolder (
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
    private val onItemClick: (Order) -> Unit
): DefaultViewHolder<Order>(layoutInflater, parent, R.layout.item_order_sub_group){

    private val binding = ItemOrderSubGroupBinding.bind(itemView)

    override fun bind(item : Order) {

        binding.root.setOnClickWithDebounce { onItemClick(item) }
        binding.tvShipmentNum.text = itemView.context.getString(R.string.shipment_num, item.shipmentNumber, item.shipmentAmount)
        binding.tvPrice.text = NumberHelper.getFormattedPrice(itemView.context,item.totalDue, ProductFormatter.getCurrency(item))
        binding.tvStatus.text = OrderStatus.getString(itemView.context,item.status)
        binding.tvStatus.setTextColor(OrderStatus.getColor(itemView.context,item.status))
        // The delivery window is shown only when both start and end times exist and OrderStatus
        // allows a delivery date for this status. Otherwise updateSoftVisibility hides it.
        binding.tvDeliveryTime.updateSoftVisibility(item.deliveryStartTime != null && item.deliveryEndTime != null && OrderStatus.hasDeliveryDate(item.status))
        // The text is set even when the view is hidden, so DateHelper can receive null start or
        // end times here.
        binding.tvDeliveryTime.text = DateHelper.formatDeliveryTime(itemView.context,item.deliveryStartTime,item.deliveryEndTime)
    }

}
