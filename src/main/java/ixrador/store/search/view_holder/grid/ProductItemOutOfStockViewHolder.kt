/*
 * Renders a search-results grid cell for an out-of-stock product, with its image, name,
 * pre-discount price, a shortage button and a notify-me control. The init block wires a whole-row
 * click and, when a loading flow is supplied, starts a collector on the item view that toggles a
 * shimmer overlay. bind then hides the shimmer and fills the views from the product model. The row
 * click depends on the product field, which only bind sets, so bind must run before any click.
 */
package ixrador.store.search.view_holder.grid

import android.view.LayoutInflater
import android.view.ViewGroup
import ixrador.store.R
import ixrador.store.common.CustomDispatchers
import ixrador.store.common.SessionManager
import ixrador.store.common.extension.doLaunch
import ixrador.store.common.extension.loads
import ixrador.store.common.extension.setOnClickWithDebounce
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.model.product.Product
import ixrador.store.common.presentation.NumberHelper
import ixrador.store.common.presentation.ProductFormatter
import ixrador.store.common.presentation.adapter.DefaultViewHolder
import ixrador.store.databinding.ItemProductOutOfStockBinding
import ixrador.store.search.data.SearchModel
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.java.KoinJavaComponent

class ProductItemOutOfStockViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
    private val onItemClick: (Product) -> Unit,
    internal val productLoading: SharedFlow<Boolean>? = null,
    private val onAddShortageClick: (productId: String) -> Unit,
    private val postNotifyMeButton: (productId: String) -> Unit,
    private val onClickSimilar: (searchQuery: String, productSource: String) -> Unit,
    private val onClickAlternative: (searchQuery: String, productSource: String) -> Unit,
    private val isSupplierNameVisible: Boolean = true,
) : DefaultViewHolder<SearchModel>(
    layoutInflater,
    parent,
    R.layout.item_product_out_of_stock,
), KoinComponent {

    /**
     * Reading this before the first bind throws UninitializedPropertyAccessException.
     */
    private lateinit var product: Product

    internal val binding: ItemProductOutOfStockBinding = ItemProductOutOfStockBinding.bind(itemView)
    private val dispatchers: CustomDispatchers by KoinJavaComponent.inject(CustomDispatchers::class.java)
    val sessionManager: SessionManager = get()

    init {
        // The product is read when the click happens, so a recycled holder reports whatever
        // product it was last bound to.
        binding.root.setOnClickListener {
            onItemClick(product)
        }

        // Shows the shimmer while the product list is loading
        itemView.doLaunch(dispatchers) {
            try {
                // collectLatest drops the handling of an older value when a newer one arrives.
                // With a null flow nothing is collected and the shimmer stays as bind leaves it.
                // Exceptions are printed rather than rethrown.
                productLoading?.collectLatest { isLoading ->
                    binding.shimmerLayout.run {
                        if (isLoading) startShimmer() else stopShimmer()
                        updateVisibility(isLoading)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun bind(item: SearchModel) {
        // Only ProductModel items are accepted here; any other SearchModel subtype throws
        // ClassCastException.
        product = (item as SearchModel.ProductModel).product

        // The shimmer is hidden at bind time, but a later true emission from the loading flow can
        // show it again.
        binding.shimmerLayout.run {
            stopShimmer()
            updateVisibility(false)
        }

        binding.ivImage.loads(product.image?.url, builder = {
            placeholder(R.drawable.ic_product_placeholder)
            error(R.drawable.ic_product_placeholder)
        })

        binding.ivAddShortage.setOnClickWithDebounce {
            onAddShortageClick(product.id)
        }

        binding.tvProductName.text = product.name

        if (sessionManager.isLoggedIn()) {
            // Already-notified products are dimmed to 30% opacity, and this branch attaches no
            // listener.
            if (product.isNotifiedOrNot) {
                binding.containerNotifyMe.alpha = .3f
            } else {
                binding.containerNotifyMe.alpha = 1f
                binding.containerNotifyMe.setOnClickListener {
                    // The flag is set before the callback, so a second tap on the same product
                    // posts nothing, even though the alpha stays at 1 until the next bind.
                    if (product.isNotifiedOrNot) {
                        return@setOnClickListener
                    }
                    product.isNotifiedOrNot = true
                    postNotifyMeButton(product.id)
                }
            }
        } else {
            // Logged-out users see no notify-me control.
            binding.containerNotifyMe.updateVisibility(false)
        }

        binding.tvOldPrice.text = NumberHelper.getFormattedPrice(
            itemView.context,
            product.priceBeforeDiscount,
            ProductFormatter.getCurrency(product),
        )
        // The old price is hidden only when it is exactly 0.0. Any other value, even a negative
        // one, is shown formatted with the product's currency.
        binding.tvOldPrice.updateVisibility(product.priceBeforeDiscount != 0.0)
    }
}
