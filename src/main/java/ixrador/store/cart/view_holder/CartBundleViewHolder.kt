/*
 * Fills one cart row for a product bundle and wires its controls back to the screen through the
 * callbacks given to the constructor. Each bind stores the row's bundle in a field that the click,
 * delete and counter listeners read later, so bind must run before any of them fires. The counter
 * writes the new quantity straight into that bundle, reports it, and recomputes the shown total. A
 * nested list shows the bundle's required items followed by its discounted items, with the view
 * type chosen per entry.
 */
package ixrador.store.cart.view_holder

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import ixrador.store.R
import ixrador.store.cart.CartListItem
import ixrador.store.common.SessionManager
import ixrador.store.common.extension.loads
import ixrador.store.common.extension.updateSoftVisibility
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.model.DeliveryZone
import ixrador.store.common.model.bundle.BundleItem
import ixrador.store.common.presentation.NumberHelper
import ixrador.store.common.presentation.ProductFormatter
import ixrador.store.common.presentation.adapter.DefaultAdapter
import ixrador.store.common.presentation.adapter.DefaultViewHolder
import ixrador.store.databinding.ItemCartBundleBinding
import ixrador.store.details.bundle_details.data.BundleDetailsItem
import org.koin.java.KoinJavaComponent.get

/**
 * The item, count and delete callbacks take the bundle as receiver; the quantity-exceeded callback
 * is handed unchanged to the counter view.
 */
internal class CartBundleViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
    private val onItemClick: (BundleItem.() -> Unit),
    private val onCountChanged: (BundleItem.() -> Unit),
    private val onDeleteListener: (BundleItem.() -> Unit),
    private val onAvailableQuantityExceeded: ((availableQuantity: Int) -> Unit)
) : DefaultViewHolder<CartListItem>(layoutInflater, parent, R.layout.item_cart_bundle) {

    private val binding: ItemCartBundleBinding = ItemCartBundleBinding.bind(itemView)
    /**
     * Reassigned on every bind, so a recycled row's listeners act on the bundle bound most
     * recently rather than the one bound when they were set.
     */
    private lateinit var bundle: BundleItem

    /**
     * Built once per holder and reused across binds; RequiredListItem maps to type 1,
     * DiscountedListItem to type 2, and any other entry falls back to the required-item holder.
     */
    private val itemLinesAdapter: DefaultAdapter<BundleDetailsItem> = DefaultAdapter<BundleDetailsItem>(
        viewHolderProvider = { parent, type ->
            when (type) {
                TYPE_REQUIRED_ITEM -> BundleRequiredItemViewHolder(layoutInflater, parent)
                else -> BundleDiscountedItemViewHolder(layoutInflater, parent)
            }
        },
        viewHolderTypeProvider = { item ->
            when (item) {
                is BundleDetailsItem.RequiredListItem -> TYPE_REQUIRED_ITEM
                is BundleDetailsItem.DiscountedListItem -> TYPE_BOUNCE_ITEM
                else -> TYPE_REQUIRED_ITEM
            }
        },
        diffCallback = CartListBundleItemsDiffCallback
    )

    override fun bind(item: CartListItem) {
        val manager: SessionManager = get(clazz = SessionManager::class.java)
        // The cast throws ClassCastException for any other CartListItem, so the parent adapter
        // must route only Bundle entries here.
        item as CartListItem.Bundle
        bundle = item.bundle

        binding.run {
            ivImage.loads(bundle.image?.url, builder = {
                placeholder(R.drawable.ic_product_placeholder)
                error(R.drawable.ic_product_placeholder)
            })
            ivImage.setOnClickListener {
                bundle.onItemClick()
            }
            tvBundleName.text = bundle.description
            tvSupplierName.text = bundle.bundleSupplierName
            // The total is the discounted bundle price times the quantity; for example, a price of
            // 25.0 with a quantity of 3 is formatted as 75.0 in the bundle's currency.
            tvPriceTotal.text = NumberHelper.getFormattedPrice(
                context = itemView.context,
                price = bundle.bundlePriceAfterDiscount * bundle.quantity,
                currency = ProductFormatter.getCurrency(item.bundle)
            )
            tvBundleCount.text = itemView.resources.getQuantityString(
                R.plurals.items_count_placeholder,
                bundle.itemsCount,
                bundle.itemsCount
            )
            ivIxradorLogo.updateSoftVisibility(bundle.isActualIxradorSupplier)
            tvFulfilledByIxrador.updateSoftVisibility(bundle.isActualIxradorSupplier)

            // Re-enabled on each bind because a recycled row may still be disabled from an earlier
            // delete tap; disabling on tap stops a second delete call for the same bundle.
            ivDeleteBundle.isEnabled = true
            ivDeleteBundle.setOnClickListener {
                ivDeleteBundle.isEnabled = false
                bundle.onDeleteListener()
            }

            csvCounter.apply {
                // The old listener is detached first, so any notification raised by the setters
                // below cannot reach a listener from a previous bind.
                setOnCountChangedListener(null)
                setAllowZeroQuantity(false)
                setCounter(item.bundle.quantity)
                setAvailableQuantity(item.bundle.availableBundleQuantity)
                // The bundle's quantity is changed in place before the callback runs, so
                // onCountChanged receives the updated value. The price and delete button are
                // hidden only when the counter reaches 0.
                setOnCountChangedListener listener@{ counter, _ ->
                    bundle.quantity = counter
                    onCountChanged(bundle)

                    tvPriceTotal.text = NumberHelper.getFormattedPrice(
                        context = itemView.context,
                        price = bundle.bundlePriceAfterDiscount * bundle.quantity,
                        currency = ProductFormatter.getCurrency(bundle)
                    )
                    tvPriceTotal.updateVisibility(counter > 0)
                    ivDeleteBundle.updateVisibility(counter > 0)
                }
                setOnAvailableQuantityExceededListener(onAvailableQuantityExceeded)
                // Passed as a lambda, so the counter reads the current quantity each time,
                // including changes made by the listener above.
                setTotalItemsCount { bundle.quantity }
            }

            // The delivery badge needs both a zone and a logged-in session, and it is made visible
            // only for the EXPRESS zone.
            val isMarketplaceAvailable = bundle.deliveryZone != null && manager.isLoggedIn()
            flMarketplaceBadge.updateVisibility(
                isMarketplaceAvailable && bundle.deliveryZone == DeliveryZone.EXPRESS.ordinal
            )
            if (isMarketplaceAvailable) {
                // The zone is stored as an Int ordinal into DeliveryZone.values(); an index
                // outside that range would throw ArrayIndexOutOfBoundsException.
                val deliveryZone = DeliveryZone.values()[bundle.deliveryZone ?: 0]
                flMarketplaceBadge.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        itemView.context,
                        when (deliveryZone) {
                            DeliveryZone.EXPRESS -> R.color.deep_sky_blue
                            DeliveryZone.NEXT_DAY -> R.color.white
                            else -> 0
                        }
                    )
                )
                tvMarketplaceBadge.text = itemView.context.getString(deliveryZone.labelResId)
                val color: Int = ContextCompat.getColor(
                    itemView.context,
                    when (deliveryZone) {
                        DeliveryZone.EXPRESS -> R.color.white
                        DeliveryZone.NEXT_DAY -> R.color.dim_gray
                        else -> 0
                    }
                )
                tvMarketplaceBadge.setTextColor(color)
                tvMarketplaceBadge.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(itemView.context, deliveryZone.drawableResId),
                    null, null, null
                )
                // The icon is tinted with the same color as the badge text, so the two always
                // match.
                TextViewCompat.setCompoundDrawableTintList(tvMarketplaceBadge, ColorStateList.valueOf(color))
            }

            // Required items come first and discounted items second, and flatten keeps that order;
            // two required items and one discounted item give three rows, with the discounted one
            // last.
            val list = listOf(
                item.bundle.requiredItems.map { item ->
                    BundleDetailsItem.RequiredListItem(
                        requiredItem = item,
                        itemId = item.itemId,
                        currencyName = item.currencyName,
                        companyName = item.companyName,
                        image = item.image,
                        itemDescription = item.itemDescription
                    )
                },
                item.bundle.discountedItems.map { item ->
                    BundleDetailsItem.DiscountedListItem(
                        discountedItem = item,
                        itemId = item.itemId,
                        currencyName = item.currencyName,
                        companyName = item.companyName,
                        image = item.image,
                        itemDescription = item.itemDescription
                    )
                }
            )
            itemLinesAdapter.submitList(list.flatten())
            rvItemSubItems.adapter = itemLinesAdapter
            // Turning off the animator lets each submitted list replace the rows without change
            // animations.
            rvItemSubItems.itemAnimator = null
        }
    }

    companion object {
        /**
         * View-type keys returned by viewHolderTypeProvider and matched in viewHolderProvider.
         */
        private const val TYPE_REQUIRED_ITEM: Int = 1
        private const val TYPE_BOUNCE_ITEM: Int = 2
    }
}
