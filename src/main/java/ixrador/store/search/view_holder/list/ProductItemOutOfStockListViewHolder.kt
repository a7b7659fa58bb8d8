/*
 * Binds one out-of-stock product row in the search results. Each bind takes the product out of a
 * SearchModel.ProductModel, loads its image, formats the price before discount, and wires the
 * notify-me, similar and alternative taps to the callbacks passed in. The init block starts
 * collecting the shared loading flow to drive the shimmer, and bind hides the shimmer again for
 * the row it fills. The row click reads the product field, so it relies on bind having run first.
 */
package ixrador.store.search.view_holder.list

import android.view.LayoutInflater
import android.view.ViewGroup
import ixrador.store.R
import ixrador.store.common.CustomDispatchers
import ixrador.store.common.SessionManager
import ixrador.store.common.extension.doLaunch
import ixrador.store.common.extension.loads
import ixrador.store.common.extension.updateSoftVisibility
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.model.product.Product
import ixrador.store.common.presentation.NumberHelper
import ixrador.store.common.presentation.ProductFormatter
import ixrador.store.common.presentation.adapter.DefaultViewHolder
import ixrador.store.databinding.ItemProductListOutOfStockBinding
import ixrador.store.search.data.SearchModel
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import timber.log.Timber

class ProductItemOutOfStockListViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
    private val onItemClick: (product: Product) -> Unit,
    internal val productLoading: SharedFlow<Boolean>? = null,
    private val onAddShortageClick: (String) -> Unit,
    private val postNotifyMeButton: (String) -> Unit,
    private val onClickSimilar: (productId: String, productName: String) -> Unit,
    private val onClickAlternative: (productId: String, productName: String) -> Unit,
    private val isSupplierNameVisible: Boolean = true
) : DefaultViewHolder<SearchModel>(layoutInflater, parent, R.layout.item_product_list_out_of_stock),
    KoinComponent {

    private val binding = ItemProductListOutOfStockBinding.bind(itemView)
    /**
     * This is set only in bind, so a row click before the first bind would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var product: Product
    private val dispatchers: CustomDispatchers by inject()
    val sessionManager: SessionManager = get()

    init {
        binding.root.setOnClickListener {
            // handle click on product
            onItemClick(this.product)
        }

        // Show the shimmer while the product list is loading, for as long as the item view is attached
        itemView.doLaunch(dispatchers) {
            try {
                // Collecting a SharedFlow never completes on its own, so this runs until the
                // coroutine is cancelled. With a null flow, nothing is collected and the shimmer
                // keeps whatever state bind left it in.
                productLoading?.collectLatest { isLoading ->
                    binding.shimmerLayout.apply {
                        if (isLoading) startShimmer()
                        else stopShimmer()
                        updateVisibility(isLoading)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    override fun bind(item: SearchModel) {
        // Any other SearchModel subtype makes this cast throw, so only product models may be
        // routed to this holder.
        product = (item as SearchModel.ProductModel).product
        binding.shimmerLayout.apply {
            stopShimmer()
            updateVisibility(false)
        }

        binding.ivImage.loads(product.image?.url, builder = {
            placeholder(R.drawable.ic_product_placeholder)
            error(R.drawable.ic_product_placeholder)
        })
        binding.tvOldPrice.updateSoftVisibility(product.priceBeforeDiscount > 0.0)

        val context = itemView.context

        binding.tvOldPrice.text = NumberHelper.getFormattedPrice(
            context,
            product.priceBeforeDiscount,
            ProductFormatter.getCurrency(product)
        )

        binding.tvProductName.text = product.name

        if (sessionManager.isLoggedIn()) {

            if (product.isNotifiedOrNot) {
                // A product that was already notified is dimmed, and this branch attaches no click
                // listener to it.
                binding.containerNotifyMe.alpha = 0.3f

            } else {
                binding.containerNotifyMe.alpha = 1f

                binding.containerNotifyMe.setOnClickListener {
                    Timber.e(" containerNotifyMe.setOnClickListener111")
                    // The flag is set before the callback runs, so a second tap within the same
                    // bind returns early: two quick taps post only one request.
                    if (product.isNotifiedOrNot) {
                        return@setOnClickListener

                    } else {
                        product.isNotifiedOrNot = true
                        postNotifyMeButton(product.id)
                    }

                }
            }

        } else {
            // Signed-out users get no notify-me control. The old price is formatted the same way
            // as above.
            binding.containerNotifyMe.updateVisibility(false)
            binding.tvOldPrice.text = NumberHelper.getFormattedPrice(
                context,
                product.priceBeforeDiscount,
                ProductFormatter.getCurrency(product)
            )
        }
        // This runs after the earlier greater-than-zero check, so it decides the label's final
        // state. For example, a price before discount of 0.0 hides it.
        binding.tvOldPrice.updateVisibility(product.priceBeforeDiscount != 0.0)

        // The id and name are read from the bound item, and the name goes through toString, so a
        // null name is passed as the text "null".
        binding.clAlternative.setOnClickListener {
            onClickAlternative(
                item.product.id,
                item.product.name.toString()
            )

        }

        binding.clSimilar.setOnClickListener {
            onClickSimilar(
                item.product.id,
                item.product.name.toString()
            )

        }

    }


}
