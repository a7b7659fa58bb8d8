/*
 * Fills one offer row of an ordered product from a Supplier: the discount label, the row total, a
 * unit price, the supplier name, a quantity line, a status label and the fulfilment badge. The
 * base DefaultViewHolder inflates item_order_product_offer, and bind runs for each row shown.
 * Every view that bind touches gets its text or visibility set again on each call, so a recycled
 * row keeps nothing from the supplier it showed before.
 */
package ixrador.store.orders.details.view_holder

import android.view.LayoutInflater
import android.view.ViewGroup
import ixrador.store.R
import ixrador.store.common.StringHelper
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.model.ordering.OrderItemLineStatus
import ixrador.store.common.model.ordering.details.Supplier
import ixrador.store.common.presentation.NumberHelper
import ixrador.store.common.presentation.ProductFormatter
import ixrador.store.common.presentation.adapter.DefaultViewHolder
import ixrador.store.databinding.ItemOrderProductOfferBinding
import java.util.Locale

class OrderItemOfferViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
    val oneItemStatus: OrderItemLineStatus?
) : DefaultViewHolder<Supplier>(layoutInflater, parent, R.layout.item_order_product_offer) {

    private val binding = ItemOrderProductOfferBinding.bind(itemView)
    private lateinit var supplier: Supplier

    override fun bind(item: Supplier) {
        supplier = item

        // discountPercent is formatted with Locale.US, so the number keeps Western digits whatever
        // the device locale is.
        binding.tvDiscount.text = String.format(
            Locale.US,
            itemView.context.getString(R.string.offer_discount_off),
            supplier.discountPercent
        )

        // The row total is the discounted unit price times the quantity. For example, 12.5 × 4
        // gives 50.0.
        val itemsTotalPrice = item.priceAfterDiscount * item.quantity

        binding.tvPrice.text = NumberHelper.getFormattedPrice(
            itemView.context, itemsTotalPrice, ProductFormatter.getCurrency()
        )

        binding.tvPriceBeforeDiscount.text = NumberHelper.getFormattedPrice(
            itemView.context, item.priceAfterDiscount, ProductFormatter.getCurrency()
        )

        binding.tvSupplierName.text = supplier.supplierName

        // quantity is passed twice: once to choose the plural form and once as its format
        // argument. The helper then joins the unit word to " 4 X", wrapping the text when the
        // layout is right-to-left.
        binding.tvCount.text = StringHelper.concatStringWithUnicodeWrappedIfRTL(
            (" ${item.quantity} X"),
            itemView.context.resources.getQuantityString(
                R.plurals.amount_units,
                item.quantity,
                item.quantity
            )
        )
        // When status is null or get yields null, the label is hidden. The empty-string fallback
        // also clears any text left from an earlier bind.
        val itemStatus = item.status?.let { OrderItemLineStatus.get(it) }
        val isValidStatus = itemStatus != null
        binding.tvStatus.text = itemStatus?.statusText?.let {
            binding.tvStatus.context.getString(it)
        } ?: ""
        binding.tvStatus.updateVisibility(isValidStatus)
        // The logo and the fulfilled-by caption are shown or hidden together, following
        // isActualIxradorSupplier.
        binding.ivIxradorLogo.updateVisibility(item.isActualIxradorSupplier)
        binding.tvFulfilledByIxrador.updateVisibility(item.isActualIxradorSupplier)
    }

}
