/*
 * Binds one suborder to a collapsible card. The header shows status, id, price, shipment number,
 * unit count and delivery window, and a nested list shows the suborder's bundle and item lines.
 * Each bind rebuilds the nested entries and submits them to an adapter created once per holder.
 * Tapping the card shows or hides the list, animates the arrow and stores the new state in the
 * Suborder's isExpanded, so a later bind restores it. Status segments are coloured up to the
 * status step, and the rest are rebuilt from backgrounds captured when the holder was created.
 */
package ixrador.store.orders.details.view_holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.DiffUtil
import ixrador.store.R
import ixrador.store.common.extension.setOnClickWithDebounce
import ixrador.store.common.extension.updateSoftVisibility
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.model.ordering.OrderStatus
import ixrador.store.common.model.ordering.details.ItemLine
import ixrador.store.common.model.ordering.details.Suborder
import ixrador.store.common.presentation.DateHelper
import ixrador.store.common.presentation.NumberHelper
import ixrador.store.common.presentation.ProductFormatter
import ixrador.store.common.presentation.adapter.DefaultAdapter
import ixrador.store.common.presentation.adapter.DefaultViewHolder
import ixrador.store.common.presentation.widget.LinearSpacingItemDecoration
import ixrador.store.databinding.ItemOrderDetailsSuborderBinding

class SubOrderViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
    private val onItemClick: (orderItemId: ItemLine) -> Unit,
    private val onClickSupport: (orderId: Int) -> Unit,
    private val isSupportAvailable: Boolean,
) : DefaultViewHolder<Suborder>(
    layoutInflater,
    parent,
    R.layout.item_order_details_suborder
) {
    private val binding = ItemOrderDetailsSuborderBinding.bind(itemView)

    /**
     * Captured at construction, before any bind recolours the children, so fillOrderStatusBar can
     * rebuild the layout's original drawables; a child without a background maps to null.
     */
    private val defaultStatusBackgrounds =
        binding.llStatus.children.map { it.background?.constantState }.toList()

    private val itemDecorator = LinearSpacingItemDecoration(
        itemView.resources.getDimension(R.dimen.gap_smedium).toInt(),
        false
    )

    /**
     * One adapter and one decoration per holder, reused on every bind; bundle entries map to view
     * type 4 and item entries to 5.
     */
    private val itemsAdapter =
        DefaultAdapter(
            { parent, viewType ->
                when (viewType) {
                    TYPE_BUNDLE -> OrderBundleViewHolder(layoutInflater, parent)
                    else -> OrderItemViewHolder(
                        layoutInflater,
                        parent,
                        { onItemClick(it) }
                    )
                }
            },
            {
                when (it) {
                    is OrderListItem.Bundle -> TYPE_BUNDLE
                    is OrderListItem.Item -> TYPE_PRODUCT
                }
            },
            OrderListDiffCallback
        )

    override fun bind(item: Suborder) = with(binding) {
        tvSupport.setOnClickListener {
            onClickSupport(item.id)
        }

        tvSupport.updateVisibility(isSupportAvailable)

        // Bundles are listed before items, and a null list counts as empty, so a suborder with
        // neither submits an empty list.
        val orderListItems = (item.bundleLines ?: listOf()).map { OrderListItem.Bundle(it) }.plus(
            (item.itemLines ?: listOf()).map { OrderListItem.Item(it) }
        )

        itemsAdapter.submitList(orderListItems)

        // Re-registered on every bind so the toggle writes isExpanded to the Suborder currently
        // bound, not to one from an earlier bind.
        root.setOnClickWithDebounce {
            updateExpansionOfList(item)
        }

        val orderStatus = OrderStatus.get(item.status)
        fillOrderStatusBar(orderStatus)
        tvStatus.text = itemView.context.getString(orderStatus.stringResId)
        tvStatus.setTextColor(itemView.resources.getColor(orderStatus.colorResId, null))
        tvSubOrderId.text = "#${item.id}"
        // Shown only when both delivery times exist and the status allows a delivery date; the
        // text is still set further down either way.
        tvDeliveryTime.updateSoftVisibility(
            item.deliveryStartTime != null &&
                    item.deliveryEndTime != null &&
                    OrderStatus.hasDeliveryDate(item.status)
        )
        tvPrice.text = NumberHelper.getFormattedPrice(itemView.context, item.totalDue, ProductFormatter.currency)
        tvShipmentNum.text = itemView.context.getString(
            R.string.shipment_num,
            item.subOrderNumber,
            item.subOrdersCount
        )
        // Units are item quantities plus bundle quantities, e.g. items of 2 and 3 with one bundle
        // of 1 give 6; both lists null give 0.
        val count = (item.itemLines?.sumOf { it.totalQuantity } ?: 0) + (
                item.bundleLines?.sumOf { it.bundleQuantity } ?: 0)
        tvTotalItems.text = itemView.resources.getQuantityString(
            R.plurals.units_count_placeholder,
            count,
            count
        )
        tvDeliveryTime.text = DateHelper.formatDeliveryTime(
            itemView.context,
            item.deliveryStartTime,
            item.deliveryEndTime
        )

        rvOrders.adapter = itemsAdapter
        // Removing before adding keeps repeated binds from stacking the same decoration and
        // multiplying the spacing.
        rvOrders.removeItemDecoration(itemDecorator)
        rvOrders.addItemDecoration(itemDecorator)

        // The view is set straight to the item's state without animation, so a rebound row does
        // not visibly animate into place.
        ivDropdownArrow.animate().cancel()
        nestedScrollRecycler.updateVisibility(item.isExpanded)
        ivDropdownArrow.rotation = if (item.isExpanded) 180F else 0F
    }

    private fun fillOrderStatusBar(orderStatus: OrderStatus) = with(binding) {
        // Colours the first orderLogicStep segments of the status bar, e.g. step 2 colours the
        // first two children; the rest get back their layout background.
        llStatus.children.forEachIndexed { index, it ->
            if (index < orderStatus.orderLogicStep) {
                it.setBackgroundColor(
                    ContextCompat.getColor(itemView.context, orderStatus.colorResId)
                )
            } else {
                // newDrawable gives each child its own drawable from the saved state; an index
                // past the saved list clears the background.
                it.background = defaultStatusBackgrounds.getOrNull(index)?.newDrawable()
            }
        }
    }

    private fun updateExpansionOfList(item: Suborder, duration: Long = 300) = with(binding) {
        // The current state is read from the arrow's rotation: exactly 180 collapses, and any
        // other value expands.
        val isExpanded = if (ivDropdownArrow.rotation == 180F) {
            nestedScrollRecycler.updateVisibility(false)
            ivDropdownArrow.animate().rotation(0F).setDuration(duration).start()
            false
        } else {
            nestedScrollRecycler.updateVisibility(true)
            ivDropdownArrow.animate().rotation(180F).setDuration(duration).start()
            true
        }
        item.isExpanded = isExpanded
    }

    /**
     * Items match only when they are the same instance, while contents compare with equals.
     */
    object SubOrderDiffCallback : DiffUtil.ItemCallback<Suborder>() {
        override fun areItemsTheSame(oldItem: Suborder, newItem: Suborder) = oldItem === newItem
        override fun areContentsTheSame(oldItem: Suborder, newItem: Suborder) = oldItem == newItem
    }

    companion object {
        const val TYPE_BUNDLE = 4
        const val TYPE_PRODUCT = 5
    }
}
