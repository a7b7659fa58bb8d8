/*
 * Binds one bundle into a grid cell: its image, name, item count, price, supplier badges and a
 * cart counter, with clicks and quantity edits passed to callbacks from the caller. The init block
 * sets the listeners once, and they read the bundle that the latest bind stored. When a loading
 * flow is given, it drives the shimmer overlay; otherwise bind hides the shimmer itself. Counter
 * edits change the bound item's quantity in place before onCountChanged receives it.
 */
package ixrador.store.search.view_holder.grid

import android.view.LayoutInflater
import android.view.ViewGroup
import ixrador.store.R
import ixrador.store.common.CustomDispatchers
import ixrador.store.common.extension.doLaunch
import ixrador.store.common.extension.loads
import ixrador.store.common.extension.updateSoftVisibility
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.model.bundle.BundleItem
import ixrador.store.common.presentation.NumberHelper
import ixrador.store.common.presentation.ProductFormatter
import ixrador.store.common.presentation.adapter.DefaultViewHolder
import ixrador.store.databinding.ItemBundleBinding
import kotlinx.coroutines.flow.SharedFlow
import org.koin.java.KoinJavaComponent.inject

class BundleItemViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
    private val onItemClick: (BundleItem) -> Unit,
    private val onCountChanged: (BundleItem) -> Unit,
    private val onAvailableQuantityExceeded: (Int) -> Unit,
    private val productLoading: SharedFlow<Boolean>? = null,
) : DefaultViewHolder<BundleItem>(layoutInflater, parent, R.layout.item_bundle) {

    private val binding = ItemBundleBinding.bind(itemView)
    private val dispatchers: CustomDispatchers by inject(CustomDispatchers::class.java)
    /**
     * Set by bind and read by the click listener, so a click reports whichever item was bound
     * last.
     */
    private lateinit var bundle: BundleItem

    init {
        binding.root.setOnClickListener {
            onItemClick(bundle)
        }
        // Shimmer follows the loading state while the view is attached
        itemView.doLaunch(dispatchers) {
            // With no flow supplied, nothing is collected and this coroutine ends at once.
            productLoading?.collect { isLoading ->
                binding.shimmerLayout.apply {
                    if (isLoading) {
                        startShimmer()
                    } else {
                        stopShimmer()
                    }
                    updateVisibility(isLoading)
                }
            }
        }
    }

    override fun bind(item: BundleItem) {
        bundle = item

        // Without a flow, no collector ever stops the shimmer, so each bind hides it.
        if (productLoading == null) {
            binding.shimmerLayout.apply {
                stopShimmer()
                updateVisibility(false)
            }
        }

        with(binding) {
            tvBonusItem.updateVisibility(bundle.hasBonusItems)

            ivIxradorLogo.updateSoftVisibility(bundle.isActualIxradorSupplier)
            tvFulfilledByIxrador.updateSoftVisibility(bundle.isActualIxradorSupplier)

            ivImage.loads(bundle.image?.url, builder = {
                placeholder(R.drawable.ic_product_placeholder)
                error(R.drawable.ic_product_placeholder)
            })
            tvBundleName.text = bundle.description
            tvBundleCount.text =
                itemView.resources.getQuantityString(R.plurals.items_count_placeholder, bundle.itemsCount, bundle.itemsCount)

            // The price shows only for a non-negative discount percent and a positive discounted
            // price; a price of 0 hides it, although its text is still set below.
            tvPrice.updateSoftVisibility(bundle.suppliersDiscountPercent >= 0 && bundle.bundlePriceAfterDiscount > 0)
            tvPrice.text = NumberHelper.getFormattedPrice(
                itemView.context,
                bundle.bundlePriceAfterDiscount,
                ProductFormatter.getCurrency(bundle)
            )

            with(viewCartCounter) {
                // The old listener is removed first, so restoring this item's stored quantity does
                // not reach it.
                setOnCountChangedListener(null)
                setAllowZeroQuantity(true)
                setCounter(bundle.quantity)
                setAvailableQuantity(bundle.availableBundleQuantity)
                // Writes the new count into the bound item before onCountChanged receives it.
                setOnCountChangedListener { count, _ ->
                    bundle.quantity = count
                    onCountChanged(bundle)
                }
                setOnAvailableQuantityExceededListener(onAvailableQuantityExceeded)
                // Reads the quantity on each call rather than once here, so later counter edits
                // are seen.
                setTotalItemsCount { bundle.quantity }
            }
        }
    }
}
