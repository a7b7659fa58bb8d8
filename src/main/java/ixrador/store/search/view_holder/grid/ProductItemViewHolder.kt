/*
 * Renders one product card in a search grid: image, name, prices, discount and hot-deal badges,
 * and a cart counter. The constructor sets the card's width and the click handler, and `bind`
 * fills the card from a `SearchModel.ProductModel` and stores its product. The click handler and
 * the counter callbacks all read that stored product, so `bind` must run before any of them fire.
 * Each counter change writes the new quantity into the best offer, reports the product and offer
 * to `onCountChanged`, and sends analytics events to two executors.
 */
package ixrador.store.search.view_holder.grid

import android.view.LayoutInflater
import android.view.ViewGroup
import ixrador.store.R
import ixrador.store.analytics.AnalyticsExecutor
import ixrador.store.common.CustomDispatchers
import ixrador.store.common.extension.doLaunch
import ixrador.store.common.extension.loads
import ixrador.store.common.extension.setOnClickWithDebounce
import ixrador.store.common.extension.updateSoftVisibility
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.getScreenWidth
import ixrador.store.common.model.product.Product
import ixrador.store.common.model.product_details.Offer
import ixrador.store.common.presentation.NumberHelper
import ixrador.store.common.presentation.ProductFormatter
import ixrador.store.common.presentation.adapter.DefaultViewHolder
import ixrador.store.databinding.ItemProductBinding
import ixrador.store.search.data.SearchModel
import java.util.Locale
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class ProductItemViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
    private val onItemClick: (Product) -> Unit,
    private val onCountChanged: (Product, Offer) -> Unit,
    private val onAvailableQuantityExceeded: (Int) -> Unit,
    private val onQuotaExceeded: (Int) -> Unit,
    private val productLoading: SharedFlow<Boolean>? = null,
    private val onAddShortageClick: (String) -> Unit,
    shouldBeFixedSize: Boolean = false,
    private val section: String? = null,
    private val pageTitle: String? = null,
    private val isSupplierNameVisible: Boolean = true,
    private val applyCustomWidth: Boolean = false,
) : DefaultViewHolder<SearchModel>(layoutInflater, parent, R.layout.item_product) {

    private val binding = ItemProductBinding.bind(itemView)
    /**
     * Set only in `bind`. The click listener added in `init` reads it, so a click before the first
     * `bind` throws `UninitializedPropertyAccessException`.
     */
    private lateinit var product: Product

    private val dispatchers: CustomDispatchers by KoinJavaComponent.inject(CustomDispatchers::class.java)
    /**
     * Both executors are resolved from Koin's root scope by named qualifier when the holder is
     * built. Every event goes to both of them.
     */
    private val amplitudeAnalyticsExecutor: AnalyticsExecutor =
        KoinJavaComponent.getKoin().scopeRegistry.rootScope.get(
            qualifier = named("AMPLITUDE_ANALYTICS_EXECUTOR")
        )

    private val cleverTapAnalyticsExecutor: AnalyticsExecutor =
        KoinJavaComponent.getKoin().scopeRegistry.rootScope.get(
            qualifier = named("CLEVER_TAP_ANALYTICS_EXECUTOR")
        )

    init {
        // Caps the card at screen width divided by 2.8. For example, a 1080 px screen gives 1080 /
        // 2.8 = 385.7, which truncates to 385.
        if (applyCustomWidth) {
            binding.root.maxWidth = (getScreenWidth(binding.root.context) / NUMBERS_OF_ITEM_TO_DISPLAY).toInt()
        }

        // This runs after the custom-width step, so when both flags are set the fixed width wins.
        if (shouldBeFixedSize)
            binding.root.maxWidth = (itemView.resources.getDimension(R.dimen.gap_xxxxxlarge) +
                    itemView.resources.getDimension(R.dimen.gap_xxlarge)).toInt()

        binding.root.setOnClickListener { onItemClick(product) }

        itemView.doLaunch(dispatchers) {
            // The loading state is collected while the view is attached; values are not used here
            productLoading?.collectLatest { }
        }
    }

    override fun bind(item: SearchModel) {
        // Any other `SearchModel` subtype fails this cast with `ClassCastException`.
        product = (item as SearchModel.ProductModel).product
        val bestSupplierProductOffer = product.bestSupplierPrice
        // The shimmer placeholder is stopped and hidden once real data is bound.
        binding.shimmerLayout.run {
            stopShimmer()
            updateVisibility(false)
        }
        binding.tvHotDeal.updateVisibility(product.isFeatured)
        // Null offer fields count as 0.0. The badge shows only when both prices are above zero and
        // the percent is not negative, so a product with no best offer never shows it.
        binding.tvDiscount.updateVisibility(
            (bestSupplierProductOffer?.priceAfterDiscount
                ?: 0.0) > 0 &&
                    (bestSupplierProductOffer?.priceBeforeDiscount
                        ?: 0.0) > 0 &&
                    (bestSupplierProductOffer?.discountPercent ?: 0.0) >= 0
        )
        // The text is set whether or not the badge is visible.
        binding.tvDiscount.text = String.format(Locale.US, itemView.context.getString(R.string.discount_off), bestSupplierProductOffer?.discountPercent)
        binding.ivImage.loads(item.product.image?.url, builder = { placeholder(R.drawable.ic_product_placeholder); error(R.drawable.ic_product_placeholder) })
        binding.ivAddShortage.setOnClickWithDebounce {
            onAddShortageClick.invoke(product.id)
        }
        binding.tvProductName.text = item.product.name
        // The price shows when the discounted price is positive and the percent is not negative. A
        // `priceAfterDiscount` of 0.0 hides it.
        binding.tvPrice.updateSoftVisibility(
            (bestSupplierProductOffer?.priceAfterDiscount
                ?: 0.0) > 0 &&
                    (bestSupplierProductOffer?.discountPercent ?: 0.0) >= 0
        )
        binding.tvPrice.text = NumberHelper.getFormattedPrice(
            itemView.context,
            bestSupplierProductOffer?.priceAfterDiscount,
            ProductFormatter.getCurrency(item.product)
        )
        // Uses the product-level `priceBeforeDiscount`, not the offer's, for both visibility and
        // text.
        binding.tvOldPrice.updateSoftVisibility(product.priceBeforeDiscount > 0)
        binding.tvOldPrice.text = NumberHelper.getFormattedPrice(
            itemView.context,
            product.priceBeforeDiscount,
            ProductFormatter.getCurrency(item.product)
        )

        binding.viewCartCounter.run {
            // With no best offer, the count listener is cleared and the count is reset to zero.
            setOnCountChangedListener(null)
            if (bestSupplierProductOffer == null) setCounter(0)
            bestSupplierProductOffer?.let { offer ->
                setOnCountChangedListener(null)
                setAllowZeroQuantity(true)
                setCounter(offer.quantity)
                setAvailableQuantity(offer.availableQuantity)
                setQuota(product.quota)
                // Runs on each counter change. It stores `newValue` in the offer, then calls
                // `onCountChanged`, then sends analytics with both values truncated to `Int`.
                setOnCountChangedListener { newValue, lastValue ->
                    offer.quantity = newValue.toInt()
                    onCountChanged(product, offer)
                    sendEvents(newValue.toInt(), lastValue.toInt())
                }
                setUpdateTotalQunatity {
                    // Subtracts the given amount from the product total only while that total is
                    // above zero.
                    if (product.totalQuantity > 0) product.totalQuantity -= it.toInt()

                }
                // The exceeded callbacks from the constructor are passed through to the counter
                // unchanged.
                setOnAvailableQuantityExceededListener(onAvailableQuantityExceeded)
                setOnQuotaExceededListener(onQuotaExceeded)

                setTotalItemsCount {
                    product.totalQuantity
                }
                // Returns the total from before the increment. For example, a total of 4 returns 4
                // and leaves the total at 5.
                setIncreaseItemInAdding {
                    val temp = product.totalQuantity
                    product.totalQuantity++
                    return@setIncreaseItemInAdding temp
                }
            }
        }
    }

    /**
     * Picks event names by whether `pageTitle` is exactly "hot deals". A 0→1 change sends only
     * AddToCart with product properties, because the increment event sits in an `else if`. A 1→0
     * change sends both the decrement event and the remove event, since the remove check is a
     * separate `if`. A change from 3 to 2 sends only the decrement event.
     */
    private fun sendEvents(newValue: Int, lastValue: Int) {
        // Assigned only in the 0→1 branches; every other path passes null properties.
        val properties: Map<String, Any?>
        if (pageTitle == "hot deals") {
            if (lastValue == 0 && newValue == 1) {
                properties = mapOf(
                    "PageTitle" to pageTitle,
                    "SectionTitle" to section,
                    "ProductName" to product.description,
                    "ProductPrice" to product.bestSupplierPrice?.priceAfterDiscount,
                    "ProductDiscount" to product.bestSupplierPrice?.discountPercent
                )
                triggerEvent("AddToCart", properties)
            } else if (lastValue > newValue) {
                triggerEvent("Home_HotDealsDecrement", null)
            } else if (newValue > lastValue) {
                triggerEvent("Home_HotDealsIncrement", null)
            }
            if (lastValue == 1 && newValue == 0) {
                triggerEvent("Home_HotDealsRemovePURemove", null)
            }
        } else {
            if (lastValue == 0 && newValue == 1) {
                properties = mapOf(
                    "PageTitle" to pageTitle,
                    "SectionTitle" to section,
                    "ProductName" to product.description,
                    "ProductPrice" to product.bestSupplierPrice?.priceAfterDiscount,
                    "ProductDiscount" to product.bestSupplierPrice?.discountPercent
                )
                triggerEvent("AddToCart", properties)
            } else if (lastValue > newValue) {
                triggerEvent("Productslist_DecrementCart", null)
            } else if (newValue > lastValue) {
                triggerEvent("Productslist_IncrementCart", null)
            }
            if (lastValue == 1 && newValue == 0) {
                triggerEvent("Productslist_RemoveCart", null)
            }
        }
    }

    /**
     * Sends the same name and properties to the Amplitude executor first, then the CleverTap one.
     */
    private fun triggerEvent(event: String, properties: Map<String, Any?>?) {
        amplitudeAnalyticsExecutor.trackEvent(eventName = event, properties)
        cleverTapAnalyticsExecutor.trackEvent(eventName = event, properties)
    }

    companion object {
        /**
         * Number of cards that share the screen width when `applyCustomWidth` is set.
         */
        const val NUMBERS_OF_ITEM_TO_DISPLAY : Double = 2.8
    }
}
