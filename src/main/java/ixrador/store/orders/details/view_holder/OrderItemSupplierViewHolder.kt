/*
 * Binds one product line of an order: its image, name, combined price and quantity, notes, and a
 * nested list of per-supplier offer rows. bind expects the OrderListItem.Item case and stores its
 * ItemLine in a field. The image click listener, set once in init, reads that field, so it reports
 * the line currently bound. Each bind builds a new DefaultAdapter for the nested RecyclerView,
 * hands its rows the status parsed from the line, and submits the line's suppliers.
 */
package ixrador.store.orders.details.view_holder

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.Coil
import coil.request.ImageRequest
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

class OrderItemSupplierViewHolder(
    val layoutInflater: LayoutInflater,
    parent: ViewGroup,
    private val onItemClick: (itemLine: ItemLine) -> Unit,
) : DefaultViewHolder<OrderListItem>(layoutInflater, parent, R.layout.item_order_product) {


    private val binding = ItemOrderProductBinding.bind(itemView)
    /**
     * The decoration is created once per holder, so bind can remove it and add it again without
     * stacking copies.
     */
    private val itemDecorator =
        LinearSpacingItemDecoration(itemView.resources.getDimension(R.dimen.gap_small).toInt(), false)
    private lateinit var itemLine: ItemLine
    private lateinit var offerAdapter: DefaultAdapter<Supplier>


    /**
     * The listener is registered once rather than on every bind. It reads itemLine at click time,
     * so it always reports the line bound most recently.
     */
    init {
        binding.ivProductImage.setOnClickListener {
            onItemClick(itemLine)
        }
    }

    override fun bind(item: OrderListItem) {
        // Any other OrderListItem subtype throws ClassCastException here, so the adapter must send
        // only Item entries to this holder.
        itemLine = (item as OrderListItem.Item).itemLine

        val itemStatus = itemLine.status?.let { OrderItemLineStatus.get(it) }

        // Coil loads the image URL into the view. The product placeholder shows while the image
        // loads, and it stays when the URL is null or the load fails.
        val imageRequest = ImageRequest.Builder(binding.ivProductImage.context)
            .data(itemLine.image?.url)
            .target(binding.ivProductImage)
            .placeholder(R.drawable.ic_product_placeholder)
            .error(R.drawable.ic_product_placeholder)
            .build()
        Coil.imageLoader(binding.ivProductImage.context).enqueue(imageRequest)

        // Every offer row gets the status of the whole line rather than each supplier's own.
        // OrderItemOfferDiffCallback decides which rows change when a list is submitted.
        offerAdapter = DefaultAdapter<Supplier>({ parent, _ ->
            OrderItemOfferSupplierViewHolder(layoutInflater, parent, itemStatus)
        }, diffCallback = OrderItemOfferDiffCallback)

        offerAdapter.submitList(itemLine.suppliers)

        binding.rvItems.apply {
            adapter = offerAdapter
            // Removing the decoration before adding it keeps a single copy when a recycled holder
            // is bound again.
            removeItemDecoration(itemDecorator)
            addItemDecoration(itemDecorator)
        }

        binding.tvProductName.text = itemLine.itemDescription
        binding.tvPrice.text = NumberHelper.getFormattedPrice(
            itemView.context, itemLine.totalDue, ProductFormatter.getCurrency()
        )
        // The combined price and count appear only when more than one supplier is listed. A null
        // list counts as 0, so it hides them too.
        binding.tvPrice.updateVisibility((itemLine.suppliers?.size ?: 0) > 1)
        binding.tvCount.updateVisibility((itemLine.suppliers?.size ?: 0) > 1)
        binding.tvCount.text = StringHelper.concatStringWithUnicodeWrappedIfRTL(
            " ${itemLine.totalQuantity} X",
            itemView.context.resources.getQuantityString(
                R.plurals.amount_units,
                itemLine.totalQuantity,
                itemLine.totalQuantity
            )
        )
        // The divider and notes appear only when notes is non-null and non-empty. When notes is
        // null, tvInfo's text is set to null.
        val showInfo = !itemLine.notes.isNullOrEmpty()

        binding.divider1.updateVisibility(showInfo)
        binding.tvInfo.text = itemLine.notes?.let { StringHelper.convertToString(it) }
        itemLine.notes?.let { StringHelper.convertToString(it) }
        binding.tvInfo.updateVisibility(showInfo)

    }
}
