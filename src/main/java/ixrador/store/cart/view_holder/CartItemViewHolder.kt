/*
 * Binds one cart entry to a row that shows the product's image, name, company, old price and
 * division thumbnail, plus a nested list with one row per offer. Each bind stores the entry in
 * cartItem, and the click listeners and nested offer rows read the product and offers from that
 * field. Quantity changes, limit warnings, supplier taps and deletions are passed out through the
 * constructor callbacks rather than handled here. Analytics events go to the first executor on
 * image, name and delete taps; both executors are handed to every offer row.
 */
package ixrador.store.cart.view_holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import coil.load
import ixrador.store.R
import ixrador.store.analytics.AnalyticsExecutor
import ixrador.store.cart.CartListItem
import ixrador.store.cart.data.model.CartItem
import ixrador.store.checkout.view_holder.OfferDiffCallback
import ixrador.store.common.extension.loads
import ixrador.store.common.extension.updateSoftVisibility
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.model.Division
import ixrador.store.common.model.product.Product
import ixrador.store.common.model.product_details.Offer
import ixrador.store.common.presentation.NumberHelper
import ixrador.store.common.presentation.ProductFormatter
import ixrador.store.common.presentation.adapter.DefaultAdapter
import ixrador.store.common.presentation.adapter.DefaultViewHolder
import ixrador.store.databinding.ItemCartBinding
import ixrador.store.details.item_details.OfferItemViewHolder

class CartItemViewHolder(
    private val layoutInflater: LayoutInflater,
    parent: ViewGroup,
    private val onProductOpen: (Product) -> Unit,
    private val onCountChanged: (Product, Offer) -> Unit,
    private val onAvailableQuantityExceeded: (Int) -> Unit,
    private val onQuotaExceeded: (Int) -> Unit,
    private val onDeleteListener: (Product, Offer) -> Unit,
    private val onDeleteCartItemListener: (CartItem) -> Unit,
    private val amplitudeAnalyticsExecutor: AnalyticsExecutor,
    private val cleverTapAnalyticsExecutor: AnalyticsExecutor,
    private val callbackSupplierDetails: (Offer) -> Unit
) : DefaultViewHolder<CartListItem>(layoutInflater, parent, R.layout.item_cart) {

    private val binding = ItemCartBinding.bind(itemView)

    /**
     * Set only in bind; the listeners and offer-row lambdas read it, so they must not run before
     * the first bind with a CartListItem.Item.
     */
    private lateinit var cartItem: CartItem

    /**
     * The factory reads cartItem when a row is created, so quota, productId, companyName and
     * productName stay fixed per row, while lambdas such as onCountChanged read cartItem again
     * each time they run.
     */
    private val itemLinesAdapter by lazy {
        DefaultAdapter<Offer>(
            { parentView, _ ->
                OfferItemViewHolder(
                    layoutInflater,
                    parentView,
                    quota = cartItem.product.quota,
                    allowZeroQuantity = true,
                    displayPricePerItem = false,
                    cartQuantityCallback = { item -> item.quantity },
                    onCountChanged = { offer -> onCountChanged(cartItem.product, offer) },
                    onAvailableQuantityExceeded = onAvailableQuantityExceeded,
                    onQuotaExceeded = onQuotaExceeded,
                    totalItemsCount = { cartItem.offers.sumOf { it.quantity } },
                    isBestSupplierPrice = { offer ->
                        cartItem.product.bestSupplierPrice?.discountPercent == offer.discountPercent
                    },
                    productId = cartItem.product.id,
                    companyName = cartItem.product.companyName,
                    pageTitle = "Cart",
                    amplitudeAnalyticsExecutor,
                    cleverTapAnalyticsExecutor,
                    productName = cartItem.product.description,
                    callBackSupplier = callbackSupplierDetails,
                    false
                )
            },
            diffCallback = OfferDiffCallback
        )
    }

    /**
     * The adapter is attached once here; bind only swaps lists or reattaches it.
     */
    init {
        setupListeners()
        with(binding.rvItemOffers) {
            adapter = itemLinesAdapter
            // No item animator, so offer rows are not animated when a new list is submitted.
            itemAnimator = null
        }
    }

    private fun setupListeners() {
        binding.ivImage.setOnClickListener {
            amplitudeAnalyticsExecutor.trackEvent(
                "Cart_Item",
                mapOf(
                    "ProductID" to cartItem.product.id,
                    "Company" to cartItem.product.companyName
                )
            )
            onProductOpen(cartItem.product)
        }

        binding.tvProductName.setOnClickListener {
            amplitudeAnalyticsExecutor.trackEvent(
                "Cart_Item",
                mapOf(
                    "ProductID" to cartItem.product.id,
                    "Company" to cartItem.product.companyName
                )
            )
            onProductOpen(cartItem.product)
        }

        // The button is disabled on tap so repeated taps before the next bind do not fire the
        // delete callback again.
        binding.ivDeleteItem1.setOnClickListener {
            amplitudeAnalyticsExecutor.trackEvent("Cart_DeleteItem")
            it.isEnabled = false
            onDeleteCartItemListener(cartItem)
        }
    }

    /**
     * Entries that are not CartListItem.Item, or that have a null cartItem, are skipped and the
     * row keeps its previous contents.
     */
    override fun bind(item: CartListItem) {
        val currentItem = item as? CartListItem.Item
        currentItem?.cartItem?.let { currentCartItem ->
            val productChanged = ::cartItem.isInitialized && cartItem.product != currentCartItem.product
            cartItem = currentCartItem
            with(binding) {
                tvHotDeal.updateVisibility(cartItem.product.isFeatured)
                ivImage.loads(cartItem.product.image?.url, builder = {
                    placeholder(R.drawable.ic_product_placeholder)
                    error(R.drawable.ic_product_placeholder)
                })
                tvProductName.text = cartItem.product.name
                // With a null division code, or one that has no thumbnail (0), the thumbnail is not
                // reloaded, so a recycled view can still show the previous item's thumbnail.
                cartItem.product.divisionCode?.let(Division::getThumbnail)?.takeIf { it != 0 }?.let {
                    ivDivisionThumbnail.load(
                        ContextCompat.getDrawable(
                            itemView.context,
                            it
                        )
                    )
                }
                val companyName =
                    ProductFormatter.checkUndefinedOrEmptyByCompanyName(
                        ProductFormatter.getCompanyName(cartItem.product)
                    )
                // The company group is shown only when the formatted name is non-empty.
                groupCompany.updateSoftVisibility(companyName.isNotEmpty())
                tvCompanyName.text = companyName

                // Hidden when priceBeforeDiscount is 0 or less, though the text is still set.
                tvOldPrice.updateVisibility(cartItem.product.priceBeforeDiscount > 0)
                tvOldPrice.text = NumberHelper.getFormattedPrice(
                    context = itemView.context,
                    price = cartItem.product.priceBeforeDiscount,
                    currency = ProductFormatter.getCurrency(cartItem.product)
                )

                // Re-enables delete after a tap; offer quantities 0 and 0 leave it disabled, while
                // 0 and 2 enable it.
                binding.ivDeleteItem1.isEnabled = cartItem.offers.any { it.quantity > 0 }
                if (productChanged) {
                    // Offer rows hold product values from when they were created, so drop them
                    // when a different product is bound.
                    rvItemOffers.adapter = null
                    // Clearing the pool stops pooled rows from the old product being reused for
                    // the new one.
                    rvItemOffers.recycledViewPool.clear()
                    rvItemOffers.adapter = itemLinesAdapter
                }
                // Offer rows are updated through OfferDiffCallback rather than all being redrawn.
                itemLinesAdapter.submitList(cartItem.offers)
            }
        }
    }
}
