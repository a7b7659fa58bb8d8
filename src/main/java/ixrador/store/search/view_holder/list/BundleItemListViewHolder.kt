/*
 * Binds one bundle item into a list row: image, name, item count, discount labels, current and old
 * price, and a cart quantity counter. When a productLoading flow is supplied, a coroutine started
 * in init runs a shimmer overlay while the flow reports true and hides it when it reports false.
 * Without the flow, each bind turns the shimmer off instead. Row clicks and counter changes call
 * the constructor callbacks with the bundle most recently passed to bind, so a click before the
 * first bind would fail on the unset property.
 */
package ixrador.store.search.view_holder.list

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
import ixrador.store.databinding.ItemBundleListBinding
import java.util.Locale
import kotlinx.coroutines.flow.SharedFlow
import org.koin.java.KoinJavaComponent

class BundleItemListViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
    private val onItemClick: (bundle: BundleItem) -> Unit,
    private val onCountChanged: (bundle: BundleItem) -> Unit,
    private val onAvailableQuantityExceeded: (maxCount: Int) -> Unit,
    private val productLoading: SharedFlow<Boolean>? = null
) : DefaultViewHolder<BundleItem>(layoutInflater, parent, R.layout.item_bundle_list){

    private val binding = ItemBundleListBinding.bind(itemView)
    /**
     * Set on every bind; the click and counter listeners read this field, not a captured copy, so
     * they always act on the current item.
     */
    private lateinit var bundle: BundleItem
    private val dispatchers: CustomDispatchers by KoinJavaComponent.inject(CustomDispatchers::class.java)

    init {
        binding.root.setOnClickListener {
            onItemClick(bundle)
        }

        // Collects the loading state while the view is attached
        itemView.doLaunch(dispatchers) {
            try {
                // With a null flow, collect is never called and the coroutine ends at once.
                productLoading?.collect { isLoading ->
                    binding.shimmerLayout.run {
                        if (isLoading)
                            startShimmer()
                        else
                            stopShimmer()
                        // The overlay's visibility follows the shimmer state, so it covers the row
                        // only while loading.
                        updateVisibility(isLoading)
                    }
                }
            } catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    override fun bind(item: BundleItem) {
        bundle = item

        // Nothing else hides the shimmer when there is no flow, so it is reset on each bind.
        if (productLoading == null){
            binding.shimmerLayout.stopShimmer()
            binding.shimmerLayout.updateVisibility(false)
        }

        // For example, supplier percent 0, public price 10.0, discounted price 8.0 and no bonus
        // items shows the label, while any bonus item hides it.
        binding.tvDiscount.updateVisibility(
            bundle.suppliersDiscountPercent >= 0
                    && bundle.publicPrice > 0.00
                    && bundle.bundlePriceAfterDiscount > 0.00
                    && !bundle.hasBonusItems
        )

        binding.tvDiscount.text = String.format(
            Locale.US,
            itemView.context.getString(R.string.discount_off_on_line),
            bundle.suppliersDiscountPercent
        )

        binding.tvDiscountBundle.updateVisibility(
            bundle.bundleDiscountPercent != 0.0
                    && !bundle.hasBonusItems
        )

        binding.tvDiscountBundle.text = String.format(
            Locale.US,
            itemView.context.getString(R.string.discount_bundle_one_line),
            NumberHelper.roundOffDecimal(bundle.bundleDiscountPercent)
        )

        binding.ivImage.loads(bundle.image?.url, builder = {
            placeholder(R.drawable.ic_product_placeholder)
            error(R.drawable.ic_product_placeholder)
        })

        binding.tvBundleName.text = bundle.description

        val itemsCount = bundle.itemsCount
        // The plural form is picked by itemsCount, so 1 and 3 can give different wording.
        binding.tvBundleCount.text = itemView.resources.getQuantityString(
            R.plurals.items_count_placeholder, itemsCount,
            itemsCount
        )

        binding.tvPrice.updateSoftVisibility(
            bundle.suppliersDiscountPercent >= 0
                    && bundle.bundlePriceAfterDiscount > 0.00
        )

        binding.tvPrice.text = NumberHelper.getFormattedPrice(
            itemView.context,
            bundle.bundlePriceAfterDiscount,
            ProductFormatter.getCurrency(bundle)
        )

        binding.tvOldPrice.updateVisibility(bundle.publicPrice > 0.00)
        binding.tvOldPrice.text = NumberHelper.getFormattedPrice(
            itemView.context, bundle.publicPrice,
            ProductFormatter.getCurrency(bundle)
        )

        binding.viewCartCounter.run {
            //Disabling listener
            setOnCountChangedListener(null)
            setAllowZeroQuantity(true)
            setCounter(bundle.quantity)
            setOnCountChangedListener { newCount, _ ->
                bundle.quantity = newCount.toInt()
                onCountChanged(bundle)
            }
            setOnAvailableQuantityExceededListener { maxCount ->
                onAvailableQuantityExceeded(maxCount)
            }
            // Read at call time, so it reflects quantities updated by the listener above.
            setTotalItemsCount { bundle.quantity }
        }
    }
}
