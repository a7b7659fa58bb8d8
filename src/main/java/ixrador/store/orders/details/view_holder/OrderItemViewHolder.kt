/*
 * Renders one ordered product row: its image, name, total price, quantity, notes and a nested list
 * of supplier offers. bind takes an OrderListItem.Item and keeps its ItemLine for the image click
 * callback. It then builds a new offer adapter whose holders all receive the line's status.
 * Finally it fills the text views and shows price, count and notes only when the data calls for
 * them.
 */
package ixrador.store.orders.details.view_holder

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import ixrador.store.R
import ixrador.store.common.StringHelper
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.model.ordering.OrderItemLineStatus
import ixrador.store.common.model.ordering.details.ItemLine
import ixrador.store.common.model.ordering.details.Supplier
import ixrador.store.common.presentation.NumberHelper
import ixrador.store.common.presentation.ProductFormatter
import ixrador.store.common.presentation.adapter.DefaultAdapter
import ixrador.store.common.presentation.adapter.DefaultViewHolder
import ixrador.store.common.presentation.widget.LinearSpacingItemDecoration
import ixrador.store.databinding.ItemOrderProductBinding

class OrderItemViewHolder(
        val layoutInflater: LayoutInflater,
        val parent: ViewGroup,
        private val onItemClick: (itemLine: ItemLine) -> Unit
) :
        DefaultViewHolder<OrderListItem>(layoutInflater, parent, R.layout.item_order_product) {

    private val binding = ItemOrderProductBinding.bind(itemView)

    /**
     * Assigned on each bind; the image click listener set in init reads it, so binding must happen
     * before any click reaches that listener.
     */
    private lateinit var itemLine: ItemLine

    private var offerAdapter: DefaultAdapter<Supplier>? = null

    /**
     * A single instance is kept across binds so that the remove-then-add below can find and
     * replace it instead of stacking spacing on a recycled holder.
     */
    private val itemDecorator = LinearSpacingItemDecoration(
            itemView.resources.getDimension(R.dimen.gap_small).toInt(),
            false
    )

    init {
        binding.apply {
            ivProductImage.setOnClickListener {
                onItemClick(itemLine)
            }
        }
    }

    override fun bind(item: OrderListItem) {
        // Only the Item variant is handled here; passing a Bundle makes this cast throw
        // ClassCastException.
        val itemLine = (item as OrderListItem.Item).itemLine
        this.itemLine = itemLine
        // A null status stays null; otherwise it is mapped through OrderItemLineStatus.get and
        // shared by every offer holder of this line.
        val supplierStatus = itemLine.status?.let { OrderItemLineStatus.get(it) }

        // Built anew on every bind because the holder factory captures this line's status.
        offerAdapter = DefaultAdapter(
                { parent, _ ->
                    OrderItemOfferViewHolder(
                            layoutInflater = layoutInflater,
                            parent = parent,
                            oneItemStatus = supplierStatus
                    )
                },
                diffCallback = OrderItemOfferDiffCallback
        )

        binding.ivProductImage.load(itemLine.image?.url) {
            placeholder(R.drawable.ic_product_placeholder)
            error(R.drawable.ic_product_placeholder)
        }

        offerAdapter?.submitList(itemLine.suppliers)

        binding.rvItems.apply {
            this.adapter = offerAdapter
            // Removing first leaves exactly one decoration after a recycled holder is rebound.
            removeItemDecoration(itemDecorator)
            addItemDecoration(itemDecorator)
        }

        binding.tvProductName.text = itemLine.itemDescription
        binding.tvPrice.apply {
            text = NumberHelper.getFormattedPrice(itemView.context, itemLine.totalDue, ProductFormatter.currency)
            // Shown only with two or more suppliers, and null suppliers count as zero: one
            // supplier hides the price, three show it.
            updateVisibility((itemLine.suppliers?.count() ?: 0) > 1)
        }

        binding.tvCount.apply {
            updateVisibility((itemLine.suppliers?.count() ?: 0) > 1)
            // For a totalQuantity of 3 this joins " 3 X" with the plural amount_units string
            // chosen and formatted for 3.
            text =  StringHelper.concatStringWithUnicodeWrappedIfRTL(
                    " ${itemLine.totalQuantity} X",
                    itemView.context.resources.getQuantityString(
                            R.plurals.amount_units,
                            itemLine.totalQuantity,
                            itemLine.totalQuantity
                    )
            )
        }

        // Null or empty notes hide both the divider and the info text together.
        val hasNotes = !itemLine.notes.isNullOrEmpty()
        binding.divider1.updateVisibility(hasNotes)

        binding.tvInfo.apply {
            text = itemLine.notes?.let { StringHelper.convertToString(it) }
            updateVisibility(hasNotes)
        }
    }

}
