/*
 * Shows one order as a supplier row with the supplier name, formatted total due, status text and
 * colour, and an express badge. Taps on the whole row and on the delivery-time view are debounced.
 * The row tap goes to the first callback given at construction, and the delivery-time tap goes to
 * the second.
 */
package ixrador.store.orders.history.view_holder

import android.view.LayoutInflater
import android.view.ViewGroup

import ixrador.store.R
import ixrador.store.common.extension.setOnClickWithDebounce
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.model.DeliveryZone
import ixrador.store.common.model.ordering.OrderStatus
import ixrador.store.common.model.ordering.details.Order
import ixrador.store.common.presentation.NumberHelper
import ixrador.store.common.presentation.ProductFormatter
import ixrador.store.common.presentation.adapter.DefaultViewHolder
import ixrador.store.databinding.ItemOrderSubSupplierGroupBinding

class OrderSupplierViewHolder (
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
    private val onItemClick: (Order) -> Unit,
    private val deliveryTimeClick: (deliveryTime: String,supplierName: String) -> Unit
): DefaultViewHolder<Order>(layoutInflater, parent, R.layout.item_order_sub_supplier_group){

    private val binding = ItemOrderSubSupplierGroupBinding.bind(itemView)

    override fun bind(item : Order) {

        binding.root.setOnClickWithDebounce { onItemClick(item) }
        binding.tvShipmentNum.text = item.supplierName
        binding.tvPrice.text = NumberHelper.getFormattedPrice(itemView.context,item.totalDue, ProductFormatter.getCurrency(item))
        // The badge is visible only when a delivery zone is set and equals the ordinal of EXPRESS.
        // A null zone hides it.
        binding.tvMarketplaceBadge.updateVisibility(item.deliveryZone != null && item.deliveryZone == DeliveryZone.EXPRESS.ordinal)
        binding.tvStatus.text = OrderStatus.getString(itemView.context,item.status)
        binding.tvStatus.setTextColor(OrderStatus.getColor(itemView.context,item.status))
        // A null schedule or supplier name is turned into an empty string first, so the callback
        // never receives null.
        binding.tvDeliveryTime.setOnClickWithDebounce { deliveryTimeClick(item.supplierDeliverySchedule.orEmpty(),item.supplierName.orEmpty()) }
    }

}
