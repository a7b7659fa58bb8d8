/*
 * Binds one bundle-details row to either a required item or a discounted item of a bundle, filling
 * one shared layout binding with image, name, company, discount badge, price and quantity. `bind`
 * stores the item in a field and then dispatches on its runtime type to one of two private
 * binders. The discounted binder also sets the row background, the badge colour, and the old-price
 * and old-discount views. A debounced click listener on the row root is registered once in `init`
 * and reports whichever item was bound most recently.
 */
package ixrador.store.details.bundle_details.view_holder

import android.view.LayoutInflater
import android.view.ViewGroup
import ixrador.store.R
import ixrador.store.common.extension.loadSvg
import ixrador.store.common.extension.loads
import ixrador.store.common.extension.setOnClickWithDebounce
import ixrador.store.common.extension.updateSoftVisibility
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.model.bundle.DiscountedItem
import ixrador.store.common.model.bundle.RequiredItem
import ixrador.store.common.presentation.NumberHelper
import ixrador.store.common.presentation.ProductFormatter
import ixrador.store.common.presentation.adapter.DefaultViewHolder
import ixrador.store.databinding.ItemBundleDetailsBinding
import ixrador.store.details.bundle_details.data.BundleDetailsItem
import java.util.Locale

class BundleItemDetailsViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
    private val onItemClickListener: (BundleDetailsItem) -> Unit = {},
) : DefaultViewHolder<BundleDetailsItem>(
    layoutInflater,
    parent,
    R.layout.item_bundle_details
) {
    private val binding = ItemBundleDetailsBinding.bind(itemView)

    // Read by the click listener at click time, so a clicked row reports the item it currently
    // shows; a click before the first `bind` would throw, since the lateinit field is still unset.
    private lateinit var bundle: BundleDetailsItem

    override fun bind(item: BundleDetailsItem) {
        bundle = item
        // When the item matches neither branch, the views keep whatever they showed before.
        when (item) {
            is RequiredItem -> bindRequiredItem(binding, item)
            is DiscountedItem -> bindDiscountedItem(binding, item)
        }
    }

    private fun bindRequiredItem(
        binding: ItemBundleDetailsBinding,
        item: RequiredItem
    ) {
        binding.apply {
            ivImage.loads(item.image?.url, builder = {
                placeholder(R.drawable.ic_product_placeholder)
                error(R.drawable.ic_product_placeholder)
            })
            tvItemName.text = item.itemDescription
            tvCompanyName.apply {
                // The normalised name drives two views: when it comes back empty, both the company
                // label and the division thumbnail are hidden through the soft visibility variant.
                val companyName = ProductFormatter.checkUndefinedOrEmptyByCompanyName(item.companyName)
                updateSoftVisibility(companyName.isNotEmpty())
                ivDivisionThumbnail.updateSoftVisibility(companyName.isNotEmpty())
                text = companyName
            }
            tvDiscount.apply {
                // The badge needs a supplier discount of zero or more and a positive bundle price.
                // For example, 0% with a price of 10 shows the badge, while any discount with a
                // price of 0 hides it.
                updateVisibility(
                    item.supplierDiscountPercent >= 0.0 && item.priceAfterBundleDiscount > 0.0
                )
                // `Locale.US` keeps number formatting independent of the device locale.
                text = String.format(
                    Locale.US,
                    itemView.context.getString(R.string.offer_discount_off),
                    item.supplierDiscountPercent
                )
            }
            tvPrice.text = NumberHelper.getFormattedPrice(
                context = itemView.context,
                price = item.priceAfterBundleDiscount,
                currency = ProductFormatter.getCurrency(item)
            )
            ivDivisionThumbnail.loadSvg(item.divisionThumbnailImage?.url.orEmpty())
            tvItemsCount.text = "X ${item.quantity}"
        }
    }

    companion object {
        /**
         * A bundle discount at or above this value marks a discounted item as a bonus item.
         */
        const val BONUS_ITEM_PERCENTAGE = 100.0
    }

    private fun bindDiscountedItem(
        binding: ItemBundleDetailsBinding,
        item: DiscountedItem
    ) {
        binding.apply {
            ivImage.loads(item.image?.url, builder = {
                placeholder(R.drawable.ic_product_placeholder)
                error(R.drawable.ic_product_placeholder)
            })

            clRoot.setBackgroundResource(R.drawable.bg_corners_8dp_grey_border_green)

            tvItemName.text = item.itemDescription
            tvCompanyName.apply {
                val companyName = ProductFormatter.checkUndefinedOrEmptyByCompanyName(item.companyName)
                updateSoftVisibility(companyName.isNotEmpty())
                ivDivisionThumbnail.updateSoftVisibility(companyName.isNotEmpty())
                text = companyName
            }
            tvDiscount.apply {
                // Unlike the required-item badge, this one also needs a positive price before the
                // bundle discount. It shows the bundle discount in green, not the supplier
                // discount.
                updateVisibility(
                    item.supplierDiscountPercent >= 0.0 &&
                        item.priceAfterBundleDiscount > 0.0 &&
                        item.priceBeforeBundleDiscount > 0.0
                )
                text = String.format(
                    Locale.US,
                    itemView.context.getString(R.string.offer_discount_off),
                    item.bundleDiscountPercent
                )
                setTextColor(
                    itemView.resources.getColor(
                        R.color.medium_sea_green,
                        itemView.context.theme
                    )
                )
            }
            // The supplier discount moves to the secondary discount view, next to the pre-bundle
            // price.
            tvOldDiscount.text = String.format(
                Locale.US,
                itemView.context.getString(R.string.offer_discount_off),
                item.supplierDiscountPercent
            )
            tvOldPrice.text = NumberHelper.getFormattedPrice(
                context = itemView.context,
                price = item.priceBeforeBundleDiscount,
                currency = ProductFormatter.getCurrency(item)
            )
            tvPrice.apply {
                updateSoftVisibility(
                    item.supplierDiscountPercent >= 0.0 && item.priceAfterBundleDiscount > 0.0
                )
                text = NumberHelper.getFormattedPrice(
                    context = itemView.context,
                    price = item.priceAfterBundleDiscount,
                    currency = ProductFormatter.getCurrency(item)
                )
            }

            ivDivisionThumbnail.loadSvg(item.divisionThumbnailImage?.url.orEmpty())
            tvItemsCount.text = itemView.resources.getString(R.string.count_x, item.quantity)
            // The old price is shown by default and must be set before the bonus check, which may
            // hide it again.
            tvOldPrice.updateVisibility(true)

            // A fully discounted item is a bonus item: hide the old price, show both discounts
            if (item.bundleDiscountPercent >= BONUS_ITEM_PERCENTAGE) {
                tvOldPrice.updateVisibility(false)
                // Bonus rows force the price and both discount views visible regardless of the
                // earlier conditions. For example, a bundle discount of 100 with a price after
                // discount of 0 fails the checks above, yet the views still show here.
                tvPrice.updateVisibility(true)
                tvDiscount.apply {
                    updateVisibility(true)
                    text = String.format(
                        Locale.US,
                        itemView.context.getString(R.string.offer_discount_off),
                        item.bundleDiscountPercent
                    )
                }
                tvOldDiscount.apply {
                    updateVisibility(true)
                    text = String.format(
                        Locale.US,
                        itemView.context.getString(R.string.offer_discount_off),
                        item.supplierDiscountPercent
                    )
                }
            }
        }
    }

    init {
        with(binding.root) {
            // The listener is installed once per holder and reads `bundle` on each click instead
            // of capturing an item.
            setOnClickWithDebounce { onItemClickListener(bundle) }
        }
    }
}
