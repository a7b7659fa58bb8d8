/*
 * Renders one supplier's shipment as a collapsible card, with a header, a price, a minimum-order
 * warning and a delivery-zone badge. bind stores the Shipment, fills the header from the
 * shipment's own number, the total shipmentSize and shipmentItemsCount, and wires the add-item and
 * delivery-sheet callbacks to this shipment. The total price is summed over both bundles and item
 * lines, but only item lines go into the nested list. A debounced tap toggles the list as in the
 * non-OMP holder, and the open state is saved on shipment.isExpanded.
 */
package ixrador.store.checkout.view_holder

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ixrador.store.R
import ixrador.store.common.getTotalPriceForCurrentShipment
import ixrador.store.common.extension.setOnClickWithDebounce
import ixrador.store.common.extension.updateSoftVisibility
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.model.DeliveryZone
import ixrador.store.common.model.aggregate.Shipment
import ixrador.store.common.model.ordering.details.BundleLine
import ixrador.store.common.model.ordering.details.ItemLine
import ixrador.store.common.presentation.NumberHelper
import ixrador.store.common.presentation.ProductFormatter
import ixrador.store.common.presentation.adapter.DefaultAdapter
import ixrador.store.common.presentation.adapter.DefaultViewHolder
import ixrador.store.common.presentation.widget.LinearSpacingItemDecoration
import ixrador.store.databinding.ItemCartShipmentOmpBinding
import ixrador.store.orders.details.view_holder.OrderListItem

/**
 * shipmentSize is the total number of shipments shown in the header; the two callbacks receive
 * this shipment or its supplier id.
 */
class ShipmentViewHolderOmp(layoutInflater: LayoutInflater, parent: ViewGroup, private val sendEvents: () -> Unit, private val shipmentSize: Int, private val deliverySheetClicked: (Shipment) -> Unit, private val addItem: (String) -> Unit) :
    DefaultViewHolder<Shipment>(
        layoutInflater,
        parent,
        R.layout.item_cart_shipment_omp
    ) {

    /**
     * Set by bind and read by updateExpansionOfList; it stays null until the first bind.
     */
    var shipment: Shipment? = null

    /**
     * Filled in bind, with empty lists when the shipment has none, and used only for the price
     * total.
     */
    private lateinit var bundles: List<BundleLine>
    private lateinit var itemLine: List<ItemLine>

    private val binding = ItemCartShipmentOmpBinding.bind(itemView)

    private val itemDecoration =
        LinearSpacingItemDecoration(
            itemView.resources.getDimension(R.dimen.gap_smedium).toInt(),
            false
        )

    /**
     * Every row is created as CartItemViewHolderOMP whatever type is returned.
     */
    private val adapterItems =
        DefaultAdapter<OrderListItem>(
            viewHolderProvider = { parent, type ->
                CartItemViewHolderOMP(layoutInflater, parent)
            },
            viewHolderTypeProvider = {
                when (it) {
                    is OrderListItem.Item -> TYPE_BUNDLE
                    is OrderListItem.Bundle -> TYPE_ITEM
                }
            },
            diffCallback = OfferDiffCallbackOmpItem
        )

    init {
        binding.root.setOnClickWithDebounce {
            updateExpansionOfList()
        }
    }

    override fun bind(item: Shipment) {
        this.shipment = item

        itemLine = item.items ?: emptyList()
        bundles = item.bundles ?: emptyList()
        binding.tvShipmentNum.text = null
        // Collapses a recycled holder instantly when the new shipment is stored as collapsed and
        // the arrow still shows open.
        if (item.isExpanded == false && binding.ivDropdownArrow.rotation == 180.0f) {
            updateExpansionOfList(duration = 0)
        }
        // For example, shipment 2 of 3 holding 5 items gives the shipment_num text for 2 and 3,
        // followed by the plural for 5 in parentheses.
        binding.tvShipmentNum.text = itemView.context.getString(
            R.string.shipment_num,
            item.shipmentNumber,
            shipmentSize
        ) + " (" + itemView.resources.getQuantityString(
            R.plurals.items_count_placeholder,
            item.shipmentItemsCount,
            item.shipmentItemsCount
        ) + ")"

        binding.additems.setOnClickWithDebounce {
            // Passes the supplier id as text.
            addItem.invoke(item.supplierId.toString())
        }
        binding.supplierName.text = item.supplierName ?: ""

        // Bundles are left out of the visible list; only item lines are wrapped as
        // OrderListItem.Item.
        val list = (item.items ?: emptyList()).map {
            OrderListItem.Item(it)
        }

        binding.tvDeliveryTime.setOnClickWithDebounce {
            deliverySheetClicked.invoke(item)
        }
        val price = getTotalPriceForCurrentShipment(bundles, itemLine)
        // With a minimum of 100, a total of 80 and shippingMode "1", the card turns red and the
        // warning shows. A total of 120, or shippingMode "0" at any total, gives the grey card
        // with the warning hidden.
        if (item.shippingMode == "0" || price >= item.supplierMinimumOrderAmount) {
            binding.minOrderContainer.updateVisibility(false)
            binding.cartContainerShipment.background = ContextCompat.getDrawable(
                binding.cartContainerShipment.context,
                R.drawable.bg_corners_8dp_grey
            );
        }
        else {
            binding.cartContainerShipment.background = ContextCompat.getDrawable(
                binding.cartContainerShipment.context,
                R.drawable.bg_corner_red
            );
            // The currency falls back to an empty string when ProductFormatter has none.
            binding.tvMinPriceInfo.text = binding.minOrderContainer.context.getString(
                R.string.order_must_exceed,
                ProductFormatter.currency ?: "",
                item.supplierMinimumOrderAmount.toString()
            )
            binding.minOrderContainer.updateVisibility(true)
        }
        // The total is shown in both branches.
        binding.tvPrice.text = NumberHelper.getFormattedPrice(
            binding.minOrderContainer.context,
            price, ProductFormatter.currency ?: ""
        )

        adapterItems.submitList(list)

        binding.rvOrders.adapter = adapterItems

        binding.rvOrders.removeItemDecoration(itemDecoration)
        binding.rvOrders.addItemDecoration(itemDecoration)

        // A null zone is read as "2"; a value that isn't numeric makes toInt throw. The badge is
        // shown only when the value equals the EXPRESS ordinal.
        val isExpress = (item.deliveyZone ?: "2").toInt()
        binding.tvMarketplaceBadge.updateSoftVisibility(isExpress == DeliveryZone.EXPRESS.ordinal)
        if (isExpress == DeliveryZone.EXPRESS.ordinal) {
            // This only runs when the index is the EXPRESS ordinal, so badge is always EXPRESS and
            // the tint resolves to deep_sky_blue.
            val badge = DeliveryZone.values()[isExpress]
            with(binding.tvMarketplaceBadge) {
                text = itemView.context.getString(badge.labelResId)
                backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        itemView.context, when (badge) {
                            DeliveryZone.EXPRESS -> R.color.deep_sky_blue
                            DeliveryZone.NEXT_DAY -> R.color.pink_swan
                            else -> 0
                        }
                    )
                )
                // The zone icon is placed in the left drawable slot at its intrinsic size.
                setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        itemView.context,
                        badge.drawableResId
                    ), null, null, null
                )
            }
        }
    }

    private fun updateExpansionOfList(duration: Long = 300) {
        binding.run {
            sendEvents.invoke()
            // Returns after firing sendEvents when no shipment has been bound yet.
            val item = shipment ?: return@run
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
            // Saved on the shipment so the next bind of this shipment can restore the collapsed
            // state.
            item.isExpanded = isOpen
        }
    }

    companion object {
        /**
         * Public mode constants kept in this holder's companion.
         */
        const val IXRADOR_MODE = 0
        const val OMP_MODE = 1

        private const val TYPE_ITEM = 4
        private const val TYPE_BUNDLE = 5

    }
}
