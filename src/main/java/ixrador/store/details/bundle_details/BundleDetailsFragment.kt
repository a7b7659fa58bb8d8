/*
 * Shows one bundle's details and lets the user change how many of it are in the cart. The bundle
 * from the navigation arguments becomes a mutable BundleItem held by the fragment. The view
 * model's details flow copies new values into it and rebuilds every view, while its quantity flow
 * only updates that field and the counter. Counter changes write the new quantity back into the
 * same bundle, send it through updateCart, refresh the total price and report analytics. Item
 * rows, the image and the search field open other screens through navigation actions.
 */
package ixrador.store.details.bundle_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ixrador.store.R
import ixrador.store.common.SessionManager
import ixrador.store.common.extension.loads
import ixrador.store.common.extension.navigate
import ixrador.store.common.extension.setNavigationValue
import ixrador.store.common.extension.setOnClickWithDebounce
import ixrador.store.common.extension.updateSoftVisibility
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.model.bundle.BundleItem
import ixrador.store.common.model.product.Product
import ixrador.store.common.presentation.NumberHelper
import ixrador.store.common.presentation.ProductFormatter
import ixrador.store.common.presentation.viewBinding
import ixrador.store.common.presentation.adapter.DefaultAdapter
import ixrador.store.common.presentation.base.BaseFragment
import ixrador.store.common.presentation.custom.IconSnackbar
import ixrador.store.common.presentation.delegate.LoginCheckHandler
import ixrador.store.common.presentation.widget.LinearSpacingItemDecoration
import ixrador.store.databinding.FragmentBundleDetailsBinding
import ixrador.store.details.bundle_details.data.BundleDetailsItem
import ixrador.store.details.bundle_details.view_holder.BundleItemDetailsDiffCallback
import ixrador.store.details.bundle_details.view_holder.BundleItemDetailsViewHolder
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Login handling is delegated to LoginCheckHandler.Base; the handler set in onViewCreated reloads
 * the bundle details after a login.
 */
class BundleDetailsFragment : BaseFragment<BundleDetailsViewModel>(),
    LoginCheckHandler by LoginCheckHandler.Base() {
    /**
     * The view model is created with the bundle id from the navigation arguments, so those
     * arguments must be readable the first time viewModel is accessed.
     */
    override val viewModel by viewModel<BundleDetailsViewModel> { parametersOf(args.bundle.id) }

    private val args by navArgs<BundleDetailsFragmentArgs>()

    private val sessionManager by inject<SessionManager>()
    private val binding by viewBinding(FragmentBundleDetailsBinding::inflate)
    private lateinit var requiredItemsAdapter: DefaultAdapter<BundleDetailsItem>
    private lateinit var discountedItemsAdapter: DefaultAdapter<BundleDetailsItem>
    /**
     * Mutable bundle state shared by setupView, both observers and the counter listeners. It is
     * set in onCreate so that it exists before any view code reads it.
     */
    lateinit var bundle: BundleItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bundle = args.bundle
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        initObservers()
        // The reload reaches the screen through bundleDetailsState, which initObservers collects.
        setOnLoginHandler { viewModel.loadBundleDetails() }
    }

    private fun initObservers() {
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.bundleStateFlow.collect {
                // Only the quantity is taken from this flow, and a null state resets it to 0
                // before the counter redraws.
                bundle.quantity = it?.quantity ?: 0
                binding.csvCounter.updateUIWithCounter()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            // Null states are dropped, so the screen keeps its last content until real details
            // arrive. Each non-null state is copied into bundle, and then the whole view is set up
            // again.
            viewModel.bundleDetailsState
                .mapNotNull { it }
                .collect {
                    bundle.setValues(it)
                    setupView()
                }
        }
    }

    private fun setupView() = with(binding) {
        rvRequiredItems.updateVisibility(bundle.requiredItems.isNotEmpty())
        // setupView runs again on every details update, so the adapters are recreated each time
        // while the spacing decoration is added only on the first pass.
        requiredItemsAdapter = DefaultAdapter(
            viewHolderProvider = { parent, _ ->
                BundleItemDetailsViewHolder(layoutInflater, parent, ::navigateToProductDetails)
            },
            diffCallback = BundleItemDetailsDiffCallback
        )
        rvRequiredItems.adapter = requiredItemsAdapter

        if (rvRequiredItems.itemDecorationCount == 0) rvRequiredItems.addItemDecoration(
            LinearSpacingItemDecoration(
                rvRequiredItems.resources.getDimension(R.dimen.gap_smedium).toInt(),
                false
            )
        )
        requiredItemsAdapter.submitList(bundle.requiredItems)

        rvDiscountedItems.adapter = DefaultAdapter(
            viewHolderProvider = { parent, viewType ->
                BundleItemDetailsViewHolder(layoutInflater, parent, ::navigateToProductDetails)
            },
            diffCallback = BundleItemDetailsDiffCallback
        ).also { discountedItemsAdapter = it }

        if (rvDiscountedItems.itemDecorationCount == 0) rvDiscountedItems.addItemDecoration(
            LinearSpacingItemDecoration(
                rvDiscountedItems.resources.getDimension(R.dimen.gap_smedium).toInt(),
                false
            )
        )
        discountedItemsAdapter.submitList(bundle.discountedItems)

        // The header uses the bonus_items or discounted_items string depending on hasBonusItems;
        // in both cases it titles the discountedItems list.
        tvDiscountedBonusItems.text = getString(
            if (bundle.hasBonusItems) R.string.bonus_items else R.string.discounted_items
        )

        rvDiscountedItems.updateVisibility(bundle.discountedItems.isNotEmpty())
        tvDiscountedBonusItems.updateVisibility(bundle.discountedItems.isNotEmpty())

        csvCounter.apply {
            // The listener is cleared first, so any change callback raised while the counter is
            // reseeded from bundle.quantity on a rebuild finds no listener to update the cart.
            setOnCountChangedListener(null)
            setAllowZeroQuantity(true)
            setCounter(bundle.quantity)
            setAvailableQuantity(bundle.availableBundleQuantity)
            // bundle.quantity is written first because updateCart and the price text below both
            // read it.
            setOnCountChangedListener { currentValue, lastValue ->
                bundle.quantity = currentValue
                viewModel.updateCart(bundle)
                tvPrice.updateSoftVisibility(
                    bundle.bundlePriceAfterDiscount > 0 && bundle.suppliersDiscountPercent > 0
                )
                // The total is the discounted unit price times the quantity, or the unit price
                // alone at quantity 0. For example, 12.5 at quantity 3 shows 37.5, and 12.5 at
                // quantity 0 shows 12.5.
                tvPrice.text = NumberHelper.getFormattedPrice(
                    requireContext(),
                    bundle.bundlePriceAfterDiscount * if (bundle.quantity > 0) bundle.quantity else 1,
                    ProductFormatter.getCurrency(bundle)
                )
                sendEvents(currentValue, lastValue)
            }
            setOnAvailableQuantityExceededListener { maxQuantity ->
                IconSnackbar.make(
                    requireView(),
                    R.drawable.ic_warning_white,
                    getString(R.string.available_units_per_supplier_placeholder, maxQuantity)
                )
                    .show()
            }
            // The lambda reads bundle.quantity on each call, so the counter gets the current value
            // rather than the one present at setup.
            setTotalItemsCount { bundle.quantity }
        }

        // A public price of exactly 0.0 hides both the retail price and its title.
        tvRetailPrice.updateVisibility(bundle.publicPrice != 0.0)
        tvRetailPriceTitle.updateVisibility(bundle.publicPrice != 0.0)
        tvRetailPrice.text = NumberHelper.getFormattedPrice(requireContext(), bundle.publicPrice, ProductFormatter.getCurrency(bundle))
        tvBonusItem.updateVisibility(bundle.hasBonusItems)
        tvBundleName.text = bundle.description
        ivBundleImage.loads(bundle.image?.url, builder = {
            placeholder(R.drawable.ic_product_placeholder)
            error(R.drawable.ic_product_placeholder)
        })
        ivBundleImage.setOnClickWithDebounce {
            amplitudeAnalyticsExecutor.trackEvent("ProductDetails_ProductImage")
            // Without an image URL, the click only records the analytics event.
            bundle.image?.url?.let { imageUrl ->
                setNavigationValue(
                    BundleDetailsFragmentDirections.actionBundleDetailsFragmentToScalableImageFragment(
                        imageUrl
                    )
                )
                findNavController().navigate(
                    BundleDetailsFragmentDirections.actionBundleDetailsFragmentToScalableImageFragment(
                        imageUrl
                    )
                )
            }
        }
        ivDelete.setOnClickWithDebounce {
            // The zero quantity goes to the cart before the counter view is cleared.
            bundle.quantity = 0
            viewModel.updateCart(bundle)
            csvCounter.removeAllItems()
        }
        ivBack.setOnClickWithDebounce {
            findNavController().navigateUp()
        }
        etSearchQuery.setOnClickWithDebounce {
            navigate(
                BundleDetailsFragmentDirections.actionBundleDetailsFragmentToSearchProductDialogFragment(),
                R.id.bundleDetailsFragment
            )
        }
        // itemsCount both selects the plural form and fills the placeholder; in English, 1 picks
        // the singular form and 4 the plural.
        tvBundleCount.text = resources.getQuantityString(R.plurals.items_count_placeholder, bundle.itemsCount, bundle.itemsCount)
        ivIxradorLogo.updateVisibility(bundle.isActualIxradorSupplier)
        tvFulfilledByIxrador.updateVisibility(bundle.isActualIxradorSupplier)
        tvSupplierName.text = bundle.bundleSupplierName
        tvPrice.updateSoftVisibility(
            bundle.bundlePriceAfterDiscount > 0 && bundle.suppliersDiscountPercent > 0
        )
        // This repeats the listener's price logic so the first render matches later counter
        // changes. It is shown only when both the discounted price and the discount percent are
        // positive.
        tvPrice.text = NumberHelper.getFormattedPrice(
            requireContext(),
            bundle.bundlePriceAfterDiscount * if (bundle.quantity > 0) bundle.quantity else 1,
            ProductFormatter.getCurrency(bundle)
        )
        tvOldPrice.text = NumberHelper.getFormattedPrice(
            requireContext(),
            bundle.bundlePriceBeforeDiscount,
            ProductFormatter.getCurrency(bundle)
        )

        // The listener sits on the activity's fragment manager and is tied to this view's
        // lifecycle. A language_has_changed result set there therefore reloads the details while
        // the view exists. Each setupView run registers it again under the same key, which
        // replaces the earlier listener.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "language_has_changed",
            viewLifecycleOwner
        ) { _, _ -> viewModel.loadBundleDetails() }
    }

    /**
     * Both item lists call this through their view holders, and the resulting Product is passed as
     * the argument of the item details action.
     */
    private fun navigateToProductDetails(bundleDetailsItem: BundleDetailsItem) {
        with(bundleDetailsItem) {
            // Only the fields needed to open item details are carried over.
            val product = Product(
                id = itemId,
                description = itemDescription,
                currencyName = currencyName,
                companyName = companyName,
                image = image
            )
            navigate(
                BundleDetailsFragmentDirections.actionBundleDetailsFragmentToItemDetailsFragment(
                    product
                ), R.id.bundleDetailsFragment
            )
        }
    }

    /**
     * Compares the counter's new and previous values. Any increase other than from 0 to 1, such as
     * 2 to 3, sends ProductDetails_IncrementCart to both the amplitude and CleverTap executors.
     * Equal values send nothing.
     */
    private fun sendEvents(currentValue: Int, lastValue: Int) {
        if (lastValue == 0 && currentValue == 1) {
            mapOf(
                "SupplyID" to bundle.bundleSupplierName,
                "ProductID" to bundle.id,
                "Price" to bundle.bundlePriceAfterDiscount,
                "Quantity" to 1,
                "Company" to bundle.bundleSupplierName,
                "Type" to "bundles",
            )
        } else if (lastValue <= currentValue) {
            var eventName: String? =
                if (currentValue > lastValue) "ProductDetails_IncrementCart" else null

            eventName?.let {
                amplitudeAnalyticsExecutor.trackEvent(it, null)
                cleverTapAnalyticsExecutor.trackEvent(it, null)
            }
        }

        // This check runs apart from the chain above. Only a drop from 1 to 0 counts as a removal;
        // other decreases, such as 3 to 2, send no event.
        if (lastValue == 1 && currentValue == 0) {
            amplitudeAnalyticsExecutor.trackEvent("ProductDetails_RemoveCart")
            cleverTapAnalyticsExecutor.trackEvent("ProductDetails_RemoveCart")
        }
    }
}
