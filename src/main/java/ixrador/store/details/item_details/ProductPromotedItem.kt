/*
 * Binds one promoted product card: image, name, discount badge, current and old price, and a cart
 * counter, all driven by the product's best supplier offer. Construction sets the card click and
 * starts collecting the optional loading flow on the item view. Each bind fills the views and
 * rebinds the counter listeners. A counter change writes the new quantity into the offer, reports
 * it through onCountChanged, and sends analytics to two injected executors. bind must run before
 * any click, because the click handler reads the lateinit product.
 */
package ixrador.store.details.item_details

import android.view.LayoutInflater
import android.view.ViewGroup
import ixrador.store.R
import ixrador.store.analytics.AnalyticsExecutor
import ixrador.store.common.CustomDispatchers
import ixrador.store.common.extension.doLaunch
import ixrador.store.common.extension.loads
import ixrador.store.common.extension.updateSoftVisibility
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.model.product.Product
import ixrador.store.common.model.product_details.Offer
import ixrador.store.common.presentation.NumberHelper
import ixrador.store.common.presentation.ProductFormatter
import ixrador.store.common.presentation.adapter.DefaultViewHolder
import ixrador.store.databinding.ItemPromotedBinding
import ixrador.store.search.data.SearchModel
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import java.util.Locale

/**
 * The callbacks go straight to the card click and the cart counter; section and pageTitle only
 * feed analytics, and pageTitle also picks which event names are sent.
 */
class ProductPromotedItem(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
    private val onItemClick: (Product) -> Unit,
    private val onCountChanged: (Product, Offer) -> Unit,
    private val onAvailableQuantityExceeded: (Int) -> Unit,
    private val onQuotaExceeded: (Int) -> Unit,
    private val productLoading: SharedFlow<Boolean>? = null,
    private val onAddShortageClick: (productItemId: String) -> Unit,
    shouldBeFixedSize: Boolean = false,
    private val section: String? = null,
    private val pageTitle: String? = null,
    private val isSupplierNameVisible: Boolean = true
) : DefaultViewHolder<SearchModel>(layoutInflater, parent, R.layout.item_promoted) {

    internal val binding = ItemPromotedBinding.bind(itemView)
    /**
     * Assigned in bind; a card click before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var product: Product
    private val dispatchers: CustomDispatchers by KoinJavaComponent.inject(CustomDispatchers::class.java)
    /**
     * Both executors are resolved from Koin by qualifier, and triggerEvent sends every event to
     * both of them.
     */
    private val amplitudeAnalyticsExecutor: AnalyticsExecutor = KoinJavaComponent.getKoin().get(
        named("AMPLITUDE_ANALYTICS_EXECUTOR")
    )
    private val cleverTapAnalyticsExecutor: AnalyticsExecutor = KoinJavaComponent.getKoin().get(
        named("CLEVER_TAP_ANALYTICS_EXECUTOR")
    )

    init {
        if (shouldBeFixedSize) {
            // The maximum width is the sum of two dimension resources, with the fraction dropped
            // by toInt.
            binding.root.maxWidth =
                (itemView.resources.getDimension(R.dimen.gap_xxxxxlarge) + itemView.resources.getDimension(
                    R.dimen.gap_xxlarge
                )).toInt()
        }
        binding.root.setOnClickListener {
            onItemClick(product)
        }
        // A failure while collecting is printed rather than rethrown, so it does not escape the
        // launched coroutine.
        itemView.doLaunch(dispatchers) {
            try {
                productLoading?.collectLatest {
                    // loading updates are collected but not reflected in the layout
                    binding.shimmerLayout
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun bind(item: SearchModel) {
        // Any other SearchModel subtype throws ClassCastException here, so this holder can only
        // bind ProductModel items.
        val model = item as SearchModel.ProductModel
        product = model.product
        val bestSupplierOffer = product.bestSupplierPrice
        binding.shimmerLayout.stopShimmer()
        binding.shimmerLayout.updateVisibility(false)
        // The badge needs a best offer with both prices above zero; a discountPercent of exactly 0
        // still passes.
        binding.tvDiscount.updateVisibility(
            bestSupplierOffer != null &&
                    bestSupplierOffer.priceAfterDiscount > 0 &&
                    bestSupplierOffer.priceBeforeDiscount > 0 &&
                    bestSupplierOffer.discountPercent >= 0
        )
        // Locale.US fixes number formatting regardless of the device locale, and the text is set
        // even when the badge is hidden.
        binding.tvDiscount.text = java.lang.String.format(
            Locale.US,
            itemView.context.getString(R.string.discount_off_on_line),
            bestSupplierOffer?.discountPercent
        )
        binding.ivImage.loads(product.image?.url, builder = {
            placeholder(R.drawable.ic_product_placeholder)
            error(R.drawable.ic_product_placeholder)
        })
        binding.tvProductName.text = product.name
        // Unlike the badge, the price check ignores priceBeforeDiscount.
        binding.tvPrice.updateSoftVisibility(
            bestSupplierOffer != null &&
                    bestSupplierOffer.priceAfterDiscount > 0 &&
                    bestSupplierOffer.discountPercent >= 0
        )
        binding.tvPrice.text = NumberHelper.getFormattedPrice(
            itemView.context, bestSupplierOffer?.priceAfterDiscount, ProductFormatter.getCurrency(product)
        )
        // The old price comes from the product itself, not from the best offer.
        binding.tvOldPrice.updateSoftVisibility(product.priceBeforeDiscount > 0)

        binding.tvOldPrice.text = NumberHelper.getFormattedPrice(
            itemView.context, product.priceBeforeDiscount, ProductFormatter.getCurrency(product)
        )

        val viewCartCounter = binding.viewCartCounter
        // With no best offer, the count listener is cleared and the count is reset to zero.
        viewCartCounter.setOnCountChangedListener(null)
        if (bestSupplierOffer == null) viewCartCounter.setCounter(0)
        bestSupplierOffer?.apply {
            viewCartCounter.setOnCountChangedListener(null)
            viewCartCounter.setAllowZeroQuantity(true)
            viewCartCounter.setCounter(quantity)
            viewCartCounter.setAvailableQuantity(availableQuantity)
            viewCartCounter.setQuota(product.quota)
            // The offer is the apply receiver, so quantity = count updates the offer before
            // onCountChanged receives it; for example, going from 2 to 3 stores 3 and then sends
            // an increment event.
            viewCartCounter.setOnCountChangedListener { count, previousCount ->
                quantity = count
                onCountChanged(product, bestSupplierOffer)
                sendEvents(count, previousCount)
            }
            // The count is subtracted only while the total is positive: a total of 5 with count 2
            // leaves 3, but a count above the total can drive it negative.
            viewCartCounter.setUpdateTotalQunatity { count ->
                if (product.totalQuantity > 0) {
                    product.totalQuantity = product.totalQuantity - count
                }
            }
            viewCartCounter.setOnAvailableQuantityExceededListener(onAvailableQuantityExceeded)
            viewCartCounter.setOnQuotaExceededListener(onQuotaExceeded)
            viewCartCounter.setTotalItemsCount { product.totalQuantity }
            // Returns the total from before the increment: a total of 4 returns 4 and leaves the
            // product at 5.
            viewCartCounter.setIncreaseItemInAdding {
                val total = product.totalQuantity
                product.totalQuantity++
                total
            }
        }
    }

    private fun sendEvents(count: Int, previousCount: Int) {
        // Only the exact string "hot deals" selects the Home_ event names; any other pageTitle,
        // including null, uses the Productslist_ names.
        if (pageTitle == "hot deals") {
            // The first matching branch wins: 0 to 1 sends only AddToCart, 3 to 5 sends an
            // increment, and equal counts send nothing.
            when {
                previousCount == 0 && count == 1 -> {
                    var products = mapOf<String, Any?>(
                        "PageTitle" to pageTitle,
                        "SectionTitle" to section,
                        "ProductName" to product.description,
                        "ProductPrice" to product.bestSupplierPrice?.priceAfterDiscount,
                        "ProductDiscount" to product.bestSupplierPrice?.discountPercent
                    )
                    triggerEvent("AddToCart", products)
                }
                previousCount > count -> {
                    triggerEvent("Home_HotDealsDecrement", null)
                }
                count > previousCount -> {
                    triggerEvent("Home_HotDealsIncrement", null)
                }
            }
            // This check is separate from the when above, so 1 to 0 sends the decrement event and
            // then the remove event.
            if (previousCount == 1 && count == 0) {
                triggerEvent("Home_HotDealsRemovePURemove", null)
            }
        }else{
            when {
                previousCount == 0 && count == 1 -> {
                    var products = mapOf<String, Any?>(
                        "PageTitle" to pageTitle,
                        "SectionTitle" to section,
                        "ProductName" to product.description,
                        "ProductPrice" to product.bestSupplierPrice?.priceAfterDiscount,
                        "ProductDiscount" to product.bestSupplierPrice?.discountPercent
                    )
                    triggerEvent("AddToCart", products)
                }
                previousCount > count -> {
                    triggerEvent("Productslist_DecrementCart", null)
                }
                count > previousCount -> {
                    triggerEvent("Productslist_IncrementCart", null)
                }
            }
            if (previousCount == 1 && count == 0) {
                triggerEvent("Productslist_RemoveCart", null)
            }
        }
    }

    /**
     * The same name and properties go to Amplitude and then to CleverTap; only AddToCart carries
     * properties, and every other event passes null.
     */
    private fun triggerEvent(eventName:String,eventProperties: Map<String, Any?>?) {
        amplitudeAnalyticsExecutor.trackEvent(eventName,eventProperties)
        cleverTapAnalyticsExecutor.trackEvent(eventName, eventProperties)
    }
}
