/*
 * Shows one shipment's cart lines as a collapsible card. bind keeps the list, builds the header
 * from the first lines that carry a shipment number, amount and date, and hands every line to a
 * nested adapter. A debounced tap on the card runs updateExpansionOfList, which treats the arrow's
 * rotation as the open or closed state and writes the result to the first line's isExpanded so a
 * later bind can restore it. Because item is lateinit, bind must run before the first tap.
 */
package ixrador.store.checkout.view_holder

import android.view.LayoutInflater
import android.view.ViewGroup
import ixrador.store.R
import ixrador.store.cart.CartListItem
import ixrador.store.cart.getBundlesAndCartItems
import ixrador.store.cart.data.model.CartItem
import ixrador.store.cart.view_holder.CartListItemsDiffCallback
import ixrador.store.common.extension.setOnClickWithDebounce
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.model.bundle.BundleItem
import ixrador.store.common.presentation.DateHelper
import ixrador.store.common.presentation.adapter.DefaultAdapter
import ixrador.store.common.presentation.adapter.DefaultViewHolder
import ixrador.store.common.presentation.widget.LinearSpacingItemDecoration
import ixrador.store.databinding.ItemCartShipmentBinding

class ShipmentViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
    private val sendEvents: () -> Unit
) : DefaultViewHolder<List<CartListItem>>(
    layoutInflater,
    parent,
    R.layout.item_cart_shipment
) {
    /**
     * Hold the split of the last bound list as returned by getBundlesAndCartItems; both are
     * replaced on each bind.
     */
    private var bundles: List<BundleItem>? = null
    private var cartItems: List<CartItem>? = null

    private val binding = ItemCartShipmentBinding.bind(itemView)

    /**
     * Built once per holder, so bind can remove and re-add this same instance.
     */
    private val itemDecoration =
        LinearSpacingItemDecoration(
            itemView.resources.getDimension(R.dimen.gap_smedium).toInt(),
            false
        )

    /**
     * Bundles get CheckoutBundleViewHolder; every other type gets CartItemViewHolder with the
     * delivery zone hidden.
     */
    private val adapterItems =
        DefaultAdapter<CartListItem>(
            viewHolderProvider = { parent, type ->
                if (type == TYPE_BUNDLE)
                    CheckoutBundleViewHolder(layoutInflater, parent)
                else
                    CartItemViewHolder(layoutInflater, parent, shouldShowDeliveryZone = false)
            },
            viewHolderTypeProvider = {
                when (it) {
                    is CartListItem.Item -> TYPE_ITEM
                    is CartListItem.Bundle -> TYPE_BUNDLE
                }
            },
            diffCallback = CartListItemsDiffCallback
        )

    private lateinit var item: List<CartListItem>

    init {
        binding.root.setOnClickWithDebounce {
            updateExpansionOfList()
        }
    }

    override fun bind(item: List<CartListItem>) {
        val (filteredBundles, filteredItems) = item.getBundlesAndCartItems()

        this.item = item
        this.bundles = filteredBundles
        this.cartItems = filteredItems

        // A recycled holder can keep the arrow at 180 from an earlier list; if the new first line
        // is collapsed, close at once with no animation. A null isExpanded leaves the state as it
        // is, and this path also fires sendEvents.
        if (item.firstOrNull()?.isExpanded == false && binding.ivDropdownArrow.rotation == 180.0f) {
            updateExpansionOfList(duration = 0)
        }

        // Number and amount each come from the first line that has them, and the count is the list
        // size, so a list of 3 lines gives the plural form for 3 inside parentheses.
        binding.tvShipmentNum.text =
            itemView.context.getString(
                R.string.shipment_num,
                item.firstOrNull { it.numberOfShipment != null }?.numberOfShipment,
                item.firstOrNull { it.shipmentAmount != null }?.shipmentAmount
            ) + " (" + itemView.resources.getQuantityString(
                R.plurals.items_count_placeholder,
                item.size,
                item.size
            ) + ")"
        // Both times come from the same first line that has a shipmentDate.
        binding.tvDeliveryTime.text =
            DateHelper.formatDeliveryTime(
                itemView.context,
                item.firstOrNull { it.shipmentDate != null }?.shipmentDate?.deliveryStartTime,
                item.firstOrNull { it.shipmentDate != null }?.shipmentDate?.deliveryEndTime
            )

        adapterItems.submitList(item)

        binding.rvOrders.adapter = adapterItems

        // Removing before adding keeps repeated binds from stacking the spacing decoration.
        binding.rvOrders.removeItemDecoration(itemDecoration)
        binding.rvOrders.addItemDecoration(itemDecoration)
    }

    private fun updateExpansionOfList(duration: Long = 300) {
        binding.run {
            // Fires before the empty check, so it runs even when there is no first line.
            sendEvents.invoke()
            val item = this@ShipmentViewHolder.item.firstOrNull() ?: return@run
            // A rotation of 180 means open; any other value is treated as closed and opens the
            // list.
            val isOpen = if (ivDropdownArrow.rotation == 180.0f) {
                // Close the list
                nestedScrollRecycler.updateVisibility(false)
                ivDropdownArrow.animate().rotation(0.0f).setDuration(duration).start()
                false
            } else {
                // Open the list
                nestedScrollRecycler.updateVisibility(true)
                ivDropdownArrow.animate().rotation(180.0f).setDuration(duration).start()
                true
            }
            // Stored on the first line only, which is the line bind reads back.
            item.isExpanded = isOpen
        }
    }

    companion object {
        /**
         * View type ids returned by viewHolderTypeProvider and checked in viewHolderProvider.
         */
        private const val TYPE_ITEM = 4
        private const val TYPE_BUNDLE = 5
    }
}
