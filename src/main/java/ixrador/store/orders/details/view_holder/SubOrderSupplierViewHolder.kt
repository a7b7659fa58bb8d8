/*
 * Binds one supplier suborder into an expandable row that shows its status, id, total price,
 * shipment number, unit count and supplier name, a segmented status bar, and a nested list of
 * bundles followed by item lines. bind fills everything from the Suborder and applies its stored
 * isExpanded state without animation. Tapping the row toggles the list with an arrow animation and
 * writes the new state back into that same Suborder object, so a later rebind restores it. Item
 * taps and delivery-time taps are passed on to the constructor callbacks.
 */
package ixrador.store.orders.details.view_holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.DiffUtil
import ixrador.store.R
import ixrador.store.common.extension.setOnClickWithDebounce
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.model.ordering.OrderStatus
import ixrador.store.common.model.ordering.details.ItemLine
import ixrador.store.common.model.ordering.details.Suborder
import ixrador.store.common.presentation.NumberHelper
import ixrador.store.common.presentation.ProductFormatter
import ixrador.store.common.presentation.adapter.DefaultAdapter
import ixrador.store.common.presentation.adapter.DefaultViewHolder
import ixrador.store.common.presentation.widget.LinearSpacingItemDecoration
import ixrador.store.databinding.ItemOrderDetailsSupplierSuborderBinding

class SubOrderSupplierViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
    private val onItemClick: (item: ItemLine) -> Unit,
    private val onClickDeliveryTime: (deliveryTimeRange: String, supplierName: String) -> Unit,
) : DefaultViewHolder<Suborder>(
    layoutInflater = layoutInflater,
    parent = parent,
    layoutRes = R.layout.item_order_details_supplier_suborder
) {
    private val binding = ItemOrderDetailsSupplierSuborderBinding.bind(itemView)

    /**
     * Each status segment's original background state is captured once, by child index, when the
     * holder is built. fillOrderStatusBar can then restore a fresh copy after an earlier bind of
     * this recycled holder recoloured the segment. A segment with no background stores null and
     * gets null back.
     */
    private val defaultStatusBackgrounds = binding.llStatus.children.map { it.background?.constantState }.toList()

    private val itemDecorator = LinearSpacingItemDecoration(
        size = itemView.resources.getDimension(R.dimen.gap_smedium).toInt(),
        edgeEnabled = false
    )

    /**
     * The type provider maps Bundle to TYPE_BUNDLE and Item to TYPE_PRODUCT. The holder provider
     * builds a bundle holder for TYPE_BUNDLE and an item holder for any other type, and item taps
     * are forwarded to onItemClick.
     */
    private val itemsAdapter = DefaultAdapter<OrderListItem>(
        viewHolderProvider = { parent, viewType ->
            when (viewType) {
                TYPE_BUNDLE -> OrderBundleViewHolder(layoutInflater = layoutInflater, parent = parent)
                else -> OrderItemSupplierViewHolder(layoutInflater = layoutInflater, parent = parent, onItemClick = { onItemClick(it) })
            }
        },
        viewHolderTypeProvider = { element ->
            when (element) {
                is OrderListItem.Bundle -> TYPE_BUNDLE
                is OrderListItem.Item -> TYPE_PRODUCT
            }
        },
        diffCallback = OrderListDiffCallback
    )

    override fun bind(item: Suborder) {
        with(binding) {
            // Bundles come first, then items, and a null list counts as empty, so a suborder with
            // neither shows an empty nested list.
            itemsAdapter.submitList(
                (item.bundleLines.orEmpty().map { OrderListItem.Bundle(it) } + item.itemLines.orEmpty().map { OrderListItem.Item(it) })
            )
            // The listener captures this bind's item, so a tap changes the suborder that was bound
            // last.
            root.setOnClickWithDebounce {
                updateExpansionOfList(item)
            }
            val orderStatus = OrderStatus.get(id = item.status)
            fillOrderStatusBar(orderStatus = orderStatus)
            tvStatus.text = itemView.context.getString(orderStatus.stringResId)
            tvStatus.setTextColor(itemView.resources.getColor(orderStatus.colorResId, null))
            tvSubOrderId.text = "#${item.id}"
            tvPrice.text = NumberHelper.getFormattedPrice(itemView.context, item.totalDue, ProductFormatter.getCurrency())
            tvShipmentNum.text = itemView.context.getString(R.string.shipment_num, item.subOrderNumber, item.subOrdersCount)
            // Only itemLines are counted. For example, 2 bundles and 3 item lines give a quantity
            // of 3.
            tvTotalItems.text = itemView.resources.getQuantityString(R.plurals.units_count_placeholder, item.itemLines?.size ?: 0, item.itemLines?.size ?: 0)
            rvOrders.apply {
                adapter = itemsAdapter
                // Removing before adding keeps exactly one decoration across repeated binds;
                // adding alone would stack the spacing each time.
                removeItemDecoration(itemDecorator)
                addItemDecoration(itemDecorator)
            }
            // The view is set straight to the suborder's state without animation, so a rebound row
            // does not visibly animate into place.
            ivDropdownArrow.animate().cancel()
            nestedScrollRecycler.updateVisibility(item.isExpanded)
            ivDropdownArrow.rotation = if (item.isExpanded) 180f else 0f
            tvDeliveryTime.setOnClickWithDebounce {
                onClickDeliveryTime.invoke(
                    /* deliveryTimeRange = */ item.supplierDeliverySchedule.toString(),
                    /* supplierName = */ item.supplierName.toString()
                )
            }
            tvSupplierName.text = item.supplierName
        }
    }

    /**
     * For example, orderLogicStep 2 with four segments colours segments 0 and 1 in the status
     * colour and restores 2 and 3.
     */
    private fun fillOrderStatusBar(orderStatus: OrderStatus) {
        with(binding) {
            // Only the first orderLogicStep children are coloured; the rest get back their layout
            // background.
            llStatus.children.forEachIndexed { index, view ->
                if (index < orderStatus.orderLogicStep) view.setBackgroundColor(ContextCompat.getColor(itemView.context, orderStatus.colorResId))
                else view.background = defaultStatusBackgrounds.getOrNull(index)?.newDrawable()
            }
        }
    }

    private fun updateExpansionOfList(
        subOrder: Suborder,
        duration: Long = 300,
    ) {
        with(binding) {
            // The current state is read from the arrow rotation, not from subOrder.isExpanded.
            // This matches because bind sets the rotation to exactly 180 or 0. Any other rotation,
            // such as one partway through an animation, takes the expand branch.
            if (ivDropdownArrow.rotation == 180f) {
                nestedScrollRecycler.updateVisibility(show = false)
                ivDropdownArrow.animate()
                    .rotation(0f)
                    .setDuration(duration)
                    .start()
                subOrder.isExpanded = false
            } else {
                nestedScrollRecycler.updateVisibility(show = true)
                ivDropdownArrow.animate()
                    .rotation(180f)
                    .setDuration(duration)
                    .start()
                subOrder.isExpanded = true
            }
        }
    }

    companion object {
        /**
         * These are the view type ids for the nested adapter, used only to pick the holder.
         */
        private const val TYPE_BUNDLE: Int = 4
        private const val TYPE_PRODUCT: Int = 5
    }

    /**
     * Items match only when they are the same instance, so an equal but newly created Suborder
     * counts as a different item. Contents are compared with ==.
     */
    object SubOrderDiffCallback : DiffUtil.ItemCallback<Suborder>() {
        override fun areItemsTheSame(oldItem: Suborder, newItem: Suborder): Boolean {
            return oldItem === newItem
        }

        override fun areContentsTheSame(oldItem: Suborder, newItem: Suborder): Boolean {
            return oldItem == newItem
        }
    }
}
