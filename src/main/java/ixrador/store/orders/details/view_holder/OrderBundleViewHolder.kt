/*
 * Binds an OrderListItem.Bundle row in the order details list, showing the image, name, supplier,
 * discounted total, quantities and item count. A nested RecyclerView lists the bundle's items
 * through BundleItemOfferViewHolder. The inner adapter and spacing decoration are created once per
 * holder and reused on every bind. Rebinding therefore only resubmits the inner list instead of
 * building a new adapter. The supplier logo and the fulfilled-by label both follow
 * isActualIxradorSupplier.
 */
package ixrador.store.orders.details.view_holder

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import ixrador.store.R
import ixrador.store.common.StringHelper
import ixrador.store.common.extension.updateSoftVisibility
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.model.ordering.details.BundleItem
import ixrador.store.common.model.ordering.details.BundleLine
import ixrador.store.common.presentation.NumberHelper
import ixrador.store.common.presentation.ProductFormatter
import ixrador.store.common.presentation.adapter.DefaultAdapter
import ixrador.store.common.presentation.adapter.DefaultViewHolder
import ixrador.store.common.presentation.widget.LinearSpacingItemDecoration
import ixrador.store.databinding.ItemOrderDetailsBundleBinding

class OrderBundleViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : DefaultViewHolder<OrderListItem>(layoutInflater, parent, R.layout.item_order_details_bundle) {

    private val binding = ItemOrderDetailsBundleBinding.bind(itemView)
    /**
     * Assigned at the start of every bind; reading it before the first bind throws.
     */
    private lateinit var bundle: BundleLine

    private val itemDecorator =
        LinearSpacingItemDecoration(
            itemView.resources.getDimension(R.dimen.gap_smedium).toInt(),
            false
        )

    /**
     * The inner adapter uses the identity-based diff callback, so items of each submitted list are
     * matched by instance.
     */
    private val offerAdapter = DefaultAdapter<BundleItem>(
        viewHolderProvider = { p, _ -> BundleItemOfferViewHolder(layoutInflater, p) },
        diffCallback = BundleItemOfferViewHolder.BundleItemOfferDiffCallback
    )

    override fun bind(item: OrderListItem) = with(binding) {
        // The cast throws if any other OrderListItem kind is routed to this holder. The field is
        // assigned first because every later line reads from it.
        this@OrderBundleViewHolder.bundle = (item as OrderListItem.Bundle).bundle

        ivImage.load(bundle.image?.url) {
            placeholder(R.drawable.ic_product_placeholder)
            error(R.drawable.ic_product_placeholder)
        }

        tvBundleName.text = bundle.description
        tvSupplierName.text = bundle.supplierName

        // Visibility depends on the discounted total being above zero, so a zero total passes
        // false instead of showing a formatted zero price.
        tvPrice.updateSoftVisibility(bundle.totalPriceAfterDiscount > 0.0)
        tvPrice.text = NumberHelper.getFormattedPrice(
            itemView.context,
            bundle.totalPriceAfterDiscount,
            ProductFormatter.currency
        )

        tvAmountBundle.text =
            itemView.resources.getString(R.string.count_x, bundle.bundleQuantity)

        tvCount.text = StringHelper.concatStringWithUnicodeWrappedIfRTL(
            " ${bundle.bundleItemsTotalQuantity} X",
            itemView.context.resources.getQuantityString(
                R.plurals.amount_units,
                bundle.bundleItemsTotalQuantity,
                bundle.bundleItemsTotalQuantity
            )
        )

        rvBundleItems.apply {
            // RecyclerView keeps every decoration added, even the same instance twice. Removing it
            // first stops the spacing from doubling each time the holder is rebound.
            removeItemDecoration(itemDecorator)
            addItemDecoration(itemDecorator)
            adapter = offerAdapter
        }
        offerAdapter.submitList(bundle.bundleItems)

        tvBundleCount.text = itemView.resources.getQuantityString(
            R.plurals.items_count_placeholder,
            bundle.itemsCount,
            bundle.itemsCount
        )

        ivIxradorLogo.updateVisibility(bundle.isActualIxradorSupplier)

        tvFulfilledByIxrador.updateVisibility(bundle.isActualIxradorSupplier)
    }
}
