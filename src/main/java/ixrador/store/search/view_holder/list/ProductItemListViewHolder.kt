/*
 * Renders one product search result as a list row. bind takes a SearchModel.ProductModel, shows
 * its name, image, discount and prices, and wires the cart counter view to the product's best
 * supplier offer. Counter changes write the new quantity into that offer, report it through
 * onCountChanged, and send analytics events to two executors resolved from Koin by qualifier. The
 * product field is set in bind and read later by the click listeners and counter callbacks, so
 * bind must run before any tap reaches the row. The counter callbacks also change
 * product.totalQuantity directly.
 */
package ixrador.store.search.view_holder.list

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
import ixrador.store.common.model.product.Product
import ixrador.store.common.model.product_details.Offer
import ixrador.store.common.presentation.NumberHelper
import ixrador.store.common.presentation.ProductFormatter
import ixrador.store.common.presentation.adapter.DefaultViewHolder
import ixrador.store.databinding.ItemProductListBinding
import ixrador.store.search.data.SearchModel
import java.util.Locale
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import org.koin.java.KoinJavaComponent.inject

class ProductItemListViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
    private val onItemClick: (Product) -> Unit,
    private val onCountChanged: (product: Product, offer: Offer) -> Unit,
    private val onAvailableQuantityExceeded: (availableQuantity: Int) -> Unit,
    private val onQuotaExceeded: (quota: Int) -> Unit,
    val productLoading: SharedFlow<Boolean>? = null,
    private val onAddShortageClick: (productId: String) -> Unit,
    shouldBeFixedSize:Boolean = false,
    private val section:String? = null,
    private val pageTitle:String? = null,
    private val isSupplierNameVisible: Boolean = true
) : DefaultViewHolder<SearchModel>(layoutInflater, parent, R.layout.item_product_list) {

    /**
     * Set only in bind. The root click listener in init reads it, so a tap before the first bind
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var product: Product
    val binding = ItemProductListBinding.bind(itemView)
    private val dispatchers: CustomDispatchers by inject(CustomDispatchers::class.java)

    /**
     * Both executors are resolved when the holder is built, and triggerEvent sends every event to
     * each of them.
     */
    private val amplitudeAnalyticsExecutor: AnalyticsExecutor =
        KoinJavaComponent.getKoin().get(
            qualifier = named("AMPLITUDE_ANALYTICS_EXECUTOR")
        )

    private val cleverTapAnalyticsExecutor: AnalyticsExecutor =
        KoinJavaComponent.getKoin().get(
            qualifier = named("CLEVER_TAP_ANALYTICS_EXECUTOR")
        )

    init {
        if (shouldBeFixedSize) {
            // getDimension returns pixels as a float, so the two sizes are summed first and the
            // total is truncated once by toInt.
            binding.root.maxWidth = (itemView.resources.getDimension(R.dimen.gap_xxxxxlarge) + itemView.resources.getDimension(R.dimen.gap_xxlarge)).toInt()
        }
        binding.root.setOnClickListener { onItemClick(product) }
        itemView.doLaunch(dispatchers) {
            // the loading state is collected but not shown
            productLoading?.collectLatest {
                binding.shimmerLayout
            }
        }
    }

    override fun bind(item: SearchModel) {
        // The cast throws ClassCastException for any other SearchModel subtype, so only product
        // models may be routed to this holder.
        product = (item as SearchModel.ProductModel).product
        val bestOffer = product.bestSupplierPrice

        // The shimmer is stopped and hidden on every bind, so a recycled row never keeps the
        // loading placeholder.
        binding.shimmerLayout.stopShimmer()
        binding.shimmerLayout.updateVisibility(false)

        // With a null offer every operand falls back to 0.0, which hides the badge. With after 80,
        // before 100 and percent 20 it shows, and a null percent still passes the >= 0.0 check.
        binding.tvDiscount.updateVisibility((bestOffer?.priceAfterDiscount ?: 0.0) > 0.0 && (bestOffer?.priceBeforeDiscount ?: 0.0) > 0.0 && (bestOffer?.discountPercent ?: 0.0) >= 0.0)
        // Locale.US keeps the number format the same whatever the device locale is.
        binding.tvDiscount.text = String.format(Locale.US, itemView.context.getString(R.string.discount_off_on_line), bestOffer?.discountPercent)
        binding.ivImage.loads(
            product.image?.url,
            builder = {
                placeholder(R.drawable.ic_product_placeholder)
                error(R.drawable.ic_product_placeholder)
            }
        )
        // The debounced click reads the product field when it fires, so it always reports the
        // product bound at that moment.
        binding.ivAddShortage.setOnClickWithDebounce {
            onAddShortageClick(product.id)
        }

        binding.tvProductName.text = product.name
        binding.tvPrice.updateSoftVisibility((bestOffer?.priceAfterDiscount ?: 0.0) > 0.0 && (bestOffer?.discountPercent ?: 0.0) >= 0.0)
        binding.tvPrice.text = NumberHelper.getFormattedPrice(
            itemView.context,
            bestOffer?.priceAfterDiscount,
            ProductFormatter.getCurrency(product)
        )

        // This uses the product's own priceBeforeDiscount, not the best offer's value used in the
        // discount check above.
        binding.tvOldPrice.updateSoftVisibility(product.priceBeforeDiscount > 0.0)
        binding.tvOldPrice.text = NumberHelper.getFormattedPrice(
            itemView.context,
            product.priceBeforeDiscount,
            ProductFormatter.getCurrency(product)
        )

        binding.viewCartCounter.apply {
            // The counter is configured only when a best offer exists.
            bestOffer?.let { offer ->
                setOnCountChangedListener(null)
                setAllowZeroQuantity(true)
                setCounter(offer.quantity)
                setAvailableQuantity(offer.availableQuantity)
                setQuota(product.quota)
                // The offer object is changed in place before the callback and analytics see it,
                // so whoever holds the same offer sees the new quantity.
                setOnCountChangedListener { counter, lastValue ->
                    offer.quantity = counter
                    onCountChanged(product, offer)
                    sendEvents(counter, lastValue)
                }
                // Subtracts the given count only while the total is positive. For example, a total
                // of 5 and a counter of 2 leave 3.
                setUpdateTotalQunatity { counter ->
                    if ((product.totalQuantity) > 0)
                        product.totalQuantity = product.totalQuantity - counter
                }
                setOnAvailableQuantityExceededListener(onAvailableQuantityExceeded)
                setOnQuotaExceededListener(onQuotaExceeded)
                // The lambda reads the total each time it is called, so the view always sees the
                // latest value.
                setTotalItemsCount { product.totalQuantity }
                // returns the total before it is increased
                setIncreaseItemInAdding { product.totalQuantity++ }
            }
        }

    }

    /**
     * Sends hot-deals event names when pageTitle exactly equals "hot deals" and product-list names
     * otherwise. A step from 0 to 1 sends AddToCart with properties instead of an increment, other
     * rises send an increment, and falls send a decrement. A step from 1 to 0 sends a decrement
     * and then a removal, while 3 to 5 sends one increment only.
     */
    private fun sendEvents(counter: Int, lastValue: Int) {
        if(pageTitle == "hot deals"){
            if (lastValue == 0 && counter == 1) {
                // ProductName is filled from product.description, not product.name.
                val properties = mapOf(
                    "PageTitle" to pageTitle,
                    "SectionTitle" to section,
                    "ProductName" to product.description,
                    "ProductPrice" to product.bestSupplierPrice?.priceAfterDiscount,
                    "ProductDiscount" to product.bestSupplierPrice?.discountPercent,
                )
                triggerEvent(
                    "AddToCart",
                    properties
                )
            } else if (lastValue > counter) {
                triggerEvent("Home_HotDealsDecrement",null)
            } else if (counter > lastValue) {
                triggerEvent("Home_HotDealsIncrement",null)
            }

            if (lastValue == 1 && counter == 0) {
                triggerEvent("Home_HotDealsRemovePURemove",null)
            }

        }else{
            if (lastValue == 0 && counter == 1) {
                val properties = mapOf(
                    "PageTitle" to pageTitle,
                    "SectionTitle" to section,
                    "ProductName" to product.description,
                    "ProductPrice" to product.bestSupplierPrice?.priceAfterDiscount,
                    "ProductDiscount" to product.bestSupplierPrice?.discountPercent,
                )
                triggerEvent(
                    "AddToCart",
                    properties
                )
            } else if (lastValue > counter) {
                triggerEvent("Productslist_DecrementCart",null)
            } else if (counter > lastValue) {
                triggerEvent("Productslist_IncrementCart",null)
            }

            if (lastValue == 1 && counter == 0) {
                triggerEvent("Productslist_RemoveCart",null)
            }
        }

    }

    private fun triggerEvent(event: String, properties: Map<String, Any?>?) {
        // Both executors get the same name and map in this order. The step events pass null
        // properties.
        amplitudeAnalyticsExecutor.trackEvent(event, properties)
        cleverTapAnalyticsExecutor.trackEvent(event, properties)
    }

}
