/*
 * Binds one supplier's offer line within an order item. It shows the discount percentage, the
 * total price for the ordered quantity, the supplier name and the quantity text. It also shows an
 * optional line status, and sets whether the supplier logo and fulfilled-by label appear. Each
 * bind rewrites every view, so a recycled row keeps nothing from its previous supplier.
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
import ixrador.store.databinding.ItemOrderProductOfferSupplierBinding
import java.util.Locale

class OrderItemOfferSupplierViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
    val oneItemStatus: OrderItemLineStatus?
) :
    DefaultViewHolder<Supplier>(
        layoutInflater, parent, R.layout.item_order_product_offer_supplier
    ) {

    private val binding = ItemOrderProductOfferSupplierBinding.bind(itemView)
    private lateinit var supplier: Supplier

    override fun bind(item: Supplier) = with(binding) {
        supplier = item

        // Locale.US keeps the formatting of the discount number independent of the device locale.
        tvDiscount.text = itemView.context.getString(R.string.offer_discount_off)
            .format(Locale.US, supplier.discountPercent)

        // This is the line total; for example, priceAfterDiscount 2.5 with quantity 4 gives 10.0
        // before formatting with the shared currency.
        val price = item.priceAfterDiscount * item.quantity

        tvPrice.text =
            NumberHelper.getFormattedPrice(itemView.context, price, ProductFormatter.currency)
        tvPriceBeforeDiscount.text = NumberHelper.getFormattedPrice(
            itemView.context,
            item.priceAfterDiscount,
            ProductFormatter.currency
        )

        tvSupplierName.text = supplier.supplierName

        tvCount.text = StringHelper.concatStringWithUnicodeWrappedIfRTL(
            " ${item.quantity} X",
            itemView.context.resources.getQuantityString(
                R.plurals.amount_units,
                item.quantity,
                item.quantity
            )
        )

        // A null raw status skips the lookup and leaves status null, so the text is set empty and
        // updateVisibility receives false.
        val status = item.status?.let { OrderItemLineStatus.get(it) }

        // An empty string is used when there is no status or its statusText is null, which clears
        // stale text from a recycled row.
        tvStatus.text = status?.statusText?.let { tvStatus.context.getString(it) } ?: ""
        tvStatus.updateVisibility(status != null)

        ivIxradorLogo.updateVisibility(item.isActualIxradorSupplier)

        tvFulfilledByIxrador.updateVisibility(item.isActualIxradorSupplier)
    }
}
