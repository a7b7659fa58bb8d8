/*
 * Shows one product's details screen. It first fills the name, image and retail price from the
 * product in the navigation arguments, then overwrites them with the details the view model emits.
 * Each details emission runs updateInfo, which stores the details, gives the supplier offers to
 * the offers list, and rebuilds the similar, alternative and promoted sections, asking the view
 * model to load them. Cart state reaches the offer rows through cartOffers, a list also handed to
 * the view model when it is created. Clicks lead to the image viewer, a supplier page, search
 * screens or a new details screen for a related product.
 */
package ixrador.store.details.item_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import ixrador.store.R
import ixrador.store.checkout.view_holder.OfferDiffCallback
import ixrador.store.common.ProductDiffCallback
import ixrador.store.common.SessionManager
import ixrador.store.common.domain.PreferencesManager
import ixrador.store.common.extension.navigate
import ixrador.store.common.extension.setNavigationValue
import ixrador.store.common.extension.setOnClickWithDebounce
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.extension.changeVisibility
import ixrador.store.common.extension.loads
import ixrador.store.common.model.Division
import ixrador.store.common.model.ShopperRequest
import ixrador.store.common.model.product.Product
import ixrador.store.common.model.product_details.Offer
import ixrador.store.common.model.product_details.ProductDetails
import ixrador.store.common.presentation.NumberHelper
import ixrador.store.common.presentation.ProductFormatter
import ixrador.store.common.presentation.viewBinding
import ixrador.store.common.presentation.adapter.DefaultAdapter
import ixrador.store.common.presentation.base.BaseFragment
import ixrador.store.common.presentation.custom.IconSnackbar
import ixrador.store.common.presentation.delegate.LoginCheckHandler
import ixrador.store.common.presentation.widget.GridSpacingItemDecoration
import ixrador.store.databinding.FragmentItemDetailsBinding
import ixrador.store.search.SearchResultsViewModel
import ixrador.store.search.data.SearchModel
import ixrador.store.search.view_holder.grid.ProductItemViewHolder
import ixrador.store.shortage_list.presentation.AddShortageDialogFragment
import ixrador.store.shortage_list.presentation.showShortageAddedSnackbar
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf

/**
 * Login handling is delegated to a LoginCheckHandler.Base instance, so setOnLoginHandler in
 * onViewCreated comes from that delegate. KoinComponent lets the class use Koin injection
 * directly.
 */
class ItemDetailsFragment : BaseFragment<ItemDetailsViewModel>(), LoginCheckHandler by LoginCheckHandler.Base(),
    KoinComponent {

    private val args: ItemDetailsFragmentArgs by navArgs()
    /**
     * The view model gets the product id and the cartOffers list as Koin parameters. cartOffers is
     * declared further down, but the viewModel delegate resolves lazily on first access, so the
     * list already exists by then.
     */
    override val viewModel: ItemDetailsViewModel by viewModel { parametersOf(args.product.id, cartOffers) }
    /**
     * A second view model that supplies the loading indicator and the notify-me request and result
     * used on this screen.
     */
    private val searchVm: SearchResultsViewModel by viewModel()
    /**
     * The binding comes from the viewBinding delegate, and onCreateView returns its root, so the
     * inflater and container arguments go unused.
     */
    internal val binding by viewBinding(FragmentItemDetailsBinding::inflate)
    internal val preferencesManager: PreferencesManager by inject()
    private val sessionManager: SessionManager by inject()
    /**
     * Created in setupView. It must exist before the first details emission, because updateInfo
     * calls submitList on it.
     */
    private lateinit var offersAdapter: DefaultAdapter<Offer>
    /**
     * These three adapters are rebuilt each time updateInfo runs the section setup methods. They
     * are internal, so code outside this class can reach them.
     */
    internal lateinit var promotedItemsAdapter: DefaultAdapter<SearchModel>
    internal lateinit var similarAdapter: DefaultAdapter<SearchModel>
    internal lateinit var alternativeAdapter: DefaultAdapter<SearchModel>
    /**
     * Assigned only in updateInfo. The offer rows' best-price check and the three section setup
     * methods read it, so they work only after the first details have arrived.
     */
    private lateinit var productDetails: ProductDetails
    /**
     * Holds this product's offers that are in the cart, one entry per supplier. Offer rows look up
     * their quantity here by supplierId, and the total item count sums every entry.
     */
    internal val cartOffers = mutableListOf<Offer>()
    /**
     * Set from the navigation arguments in onViewCreated and not replaced by later details.
     * Analytics, search requests and the hot-deal check therefore keep using the argument product.
     */
    internal lateinit var product: Product


    /**
     * Returns the root of the binding delegate, which inflates the layout on first access.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        binding.root

    /**
     * The order matters. product must be set before setupView reads it, and setupView must create
     * offersAdapter before initObservers starts collecting details that call updateInfo.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        product = args.product
        setupView()
        initObservers()
        // After a login completes through the delegated handler, the product details are requested
        // again.
        setOnLoginHandler { viewModel.loadProductDetails() }
        deliveryBannerSetup()
    }

    /**
     * Fills the delivery banner with the governorate and region names for the codes stored in
     * preferences.
     */
    private fun deliveryBannerSetup() {
        // Asks for the lookup data. The collector below rewrites the banner each time
        // areLookupsLoadedSuper emits, so the names can be refreshed once the lookups arrive.
        viewModel.loadGovRegionFromApi()
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            // runCatching swallows any exception thrown while collecting. A failure leaves the
            // last banner text in place and does not crash the screen.
            runCatching {
                // collectLatest cancels an unfinished text update when a newer emission comes in.
                viewModel.areLookupsLoadedSuper.collectLatest {
                    binding.tvDeliveryGovRegion.text = getString(
                        R.string.delivering,
                        viewModel.getGov(preferencesManager.govCode),
                        viewModel.getRegion(preferencesManager.govCode, preferencesManager.areaCode)
                    )
                }
            }
        }
        // Sets the text right away from whatever lookups are already available. This runs before
        // the launched collector gets its first value on the main dispatcher.
        binding.tvDeliveryGovRegion.text = getString(
            R.string.delivering,
            viewModel.getGov(preferencesManager.govCode),
            viewModel.getRegion(preferencesManager.govCode, preferencesManager.areaCode)
        )
        // The delivery bar's visibility depends on the user not being logged in.
        binding.lnDeliver.changeVisibility(!sessionManager.isLoggedIn())
    }

    /**
     * Builds the parts of the screen that need only the argument product, and sets up the offers
     * adapter and click handlers.
     */
    private fun setupView() {
        binding.apply {
            // Here only a positive priceBeforeDiscount shows the retail price. updateInfo later
            // uses any non-zero value instead.
            tvRetailPrice.updateVisibility(product.priceBeforeDiscount > 0)
            tvRetailPriceTitle.updateVisibility(product.priceBeforeDiscount > 0)
            tvRetailPrice.text = NumberHelper.getFormattedPrice(
                requireContext(),
                product.priceBeforeDiscount,
                ProductFormatter.getCurrency(product)
            )
            tvItemName.text = product.name
            // The hot-deal badge needs the product to be featured and to have a best supplier
            // price.
            tvHotDeal.updateVisibility(product.isFeatured && product.bestSupplierPrice != null)
            ivItemImage.loads(product.image?.url, builder = {
                placeholder(R.drawable.ic_product_placeholder)
                error(R.drawable.ic_product_placeholder)
            })
            // The image opens the scalable viewer only when the argument product has an image with
            // a non-null URL. Otherwise the click is just tracked.
            ivItemImage.setOnClickWithDebounce {
                amplitudeAnalyticsExecutor.trackEvent("ProductDetails_ProductImage")
                product.image?.let { image ->
                    image.url?.let {
                        // The extra itemDetailsFragment id is passed to the navigate extension
                        // together with the direction.
                        navigate(
                            ItemDetailsFragmentDirections.actionItemDetailsFragmentToScalableImageFragment(it),
                            R.id.itemDetailsFragment
                        )
                    }
                }
            }
            // Each offer row is wired to cartOffers and the view model. The row's quantity is the
            // cart quantity of the offer with the same supplierId, or 0 if that supplier is not in
            // the cart. totalItemsCount sums every cart entry, so offers at 2 and 3 units give 5,
            // which the row compares against product.quota. The best-price flag is true for any
            // offer whose discountPercent equals that of the first supplier price. With a 10%
            // first entry, every 10% offer is flagged.
            offersAdapter = DefaultAdapter(
                { parent, _ ->
                    OfferItemViewHolder(
                        layoutInflater = layoutInflater,
                        parent = parent,
                        quota = product.quota,
                        allowZeroQuantity = true,
                        displayPricePerItem = true,
                        cartQuantityCallback = { offer -> cartOffers.find { it.supplierId == offer.supplierId }?.quantity ?: 0 },
                        onCountChanged = { offer -> viewModel.updateCart(product, offer) },
                        onAvailableQuantityExceeded = { units ->
                            IconSnackbar.make(
                                requireView(),
                                R.drawable.ic_warning_white,
                                getString(R.string.available_units_per_supplier_placeholder, units)
                            ).show()
                        },
                        onQuotaExceeded = { quota ->
                            IconSnackbar.make(
                                requireView(),
                                R.drawable.ic_warning_white,
                                getString(R.string.available_units_per_order_placeholder, quota)
                            ).show()
                        },
                        totalItemsCount = { cartOffers.sumOf { it.quantity } },
                        isBestSupplierPrice = { offer -> productDetails.suppliersPrices?.firstOrNull()?.discountPercent == offer.discountPercent },
                        productId = product.id,
                        companyName = product.companyName,
                        pageTitle = "product details",
                        amplitudeAnalyticsExecutor = amplitudeAnalyticsExecutor,
                        cleverTapAnalyticsExecutor = cleverTapAnalyticsExecutor,
                        productName = product.description,
                        callBackSupplier = {
                            navigate(
                                ItemDetailsFragmentDirections.actionItemdetailsToSupplierDetailsFragment(it.supplierId.toString()),
                                R.id.itemDetailsFragment
                            )
                        },
                    )
                },
                diffCallback = OfferDiffCallback,
            )
            // The adapter is attached here with no list. Rows appear only when updateInfo submits
            // the supplier prices.
            rvOffers.adapter = offersAdapter
            // The dialog is shown on childFragmentManager, the same manager whose
            // add_shortage_request_key listener in initObservers shows the confirmation snackbar.
            tvAddShortage.setOnClickWithDebounce { AddShortageDialogFragment.show(product.id, childFragmentManager) }
            ivBack.setOnClickWithDebounce { findNavController().navigateUp() }
            etSearchQuery.setOnClickWithDebounce {
                navigate(
                    ItemDetailsFragmentDirections.actionItemDetailsFragmentToSearchProductDialogFragment(),
                    R.id.itemDetailsFragment
                )
            }
        }
        // A language change posted on the activity's fragment manager reloads the details, so
        // server text comes back in the new language. The listener is tied to the view lifecycle,
        // so it is removed when the view is destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "language_has_changed",
            viewLifecycleOwner
        ) { _, _ -> viewModel.loadProductDetails() }
    }

    /**
     * Starts the collectors that drive the screen. Details and search state are collected only
     * while the view exists.
     */
    private fun initObservers() {
        viewModel.apply {
            viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
                // Null emissions are skipped. Each non-null details object runs the whole
                // updateInfo pass again.
                productDetailsState.collect { details -> details?.let { updateInfo(it) } }
            }
            viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
                // The loading state of the search view model drives the progress display through
                // ProgressCollector, which receives this fragment.
                searchVm.isLoading.collect(ProgressCollector(this@ItemDetailsFragment))
            }
            viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
                // A notify-me result shows the confirmation and dims the button (NotifyMeCollector).
                searchVm.notifyMeStateFlow.collect(NotifyMeCollector(this@ItemDetailsFragment))
            }
            // This collector uses the fragment's lifecycleScope, not viewLifecycleOwner, so it
            // keeps running after the view is destroyed and starts again each time the view is
            // recreated. CartOffersObserver keeps cartOffers equal to this item's offers in the
            // cart, and the offers adapter is refreshed whenever the cart changes, so rows re-read
            // quantities from cartOffers.
            lifecycleScope.launch(dispatchers.main, block = CartOffersObserver(viewModel, this@ItemDetailsFragment))
            lifecycleScope.launch(dispatchers.main) {
                productCartOffersState.collect { offersAdapter.notifyDataSetChanged() }
            }
            childFragmentManager.setFragmentResultListener(
                "add_shortage_request_key",
                viewLifecycleOwner
            ) { _, _ ->
                showShortageAddedSnackbar()
            }
        }
    }

    /**
     * Sets up "Notify Me" for the product shown on this screen.
     *
     * - If the user is logged in and the product has no pricing, "Notify Me" is shown and can be clicked.
     * - If the product is already marked as "notified", the button is grayed out.
     * - Otherwise "Notify Me" is hidden.
     *
     * @param product The product being viewed in details.
     * @param isLoggedIn Whether the user is currently logged in.
     * @param binding The layout binding for UI updates.
     */
    fun setProductNotifyMe(product: Product, isLoggedIn: Boolean, binding: FragmentItemDetailsBinding) {
        if (isLoggedIn && product.suppliersPrices.isNullOrEmpty()) {
            binding.containerNotifyMe.updateVisibility(true)
            if (product.isNotifiedOrNot) {
                binding.containerNotifyMe.alpha = 0.3f
            } else {
                binding.containerNotifyMe.alpha = 1f
                binding.containerNotifyMe.setOnClickListener {
                    // The flag is set before the request is posted, so repeat taps on the same
                    // product object return here instead of sending another request.
                    if (product.isNotifiedOrNot) return@setOnClickListener
                    product.isNotifiedOrNot = true
                    searchVm.postNotifyMe(product.id)
                    amplitudeAnalyticsExecutor.trackEvent("ProductDetails_NotifyMe")
                }
            }
        } else {
            binding.containerNotifyMe.updateVisibility(false)
        }
    }

    /**
     * Runs on every details emission. It stores the details first, because the section setup
     * methods called at the end read this.productDetails.
     */
    internal fun updateInfo(productDetails: ProductDetails) {
        this.productDetails = productDetails
        // Update product details
        binding.tvItemName.text = productDetails.name
        binding.tvItemDescription.text = productDetails.activeSubstance
        // The division thumbnail is loaded only when the details carry a division code. Otherwise
        // the previous image stays.
        if (productDetails.divisionCode != null) {
            binding.ivDivisionThumbnail.load(
                ContextCompat.getDrawable(
                    requireContext(),
                    Division.getThumbnail(productDetails.divisionCode)
                )
            )
        }
        binding.tvCompanyName.text = ProductFormatter.checkUndefinedOrEmptyByCompanyName(ProductFormatter.getCompanyName(productDetails))
        // A sample image is set first. The URL load below replaces it, falling back to the
        // placeholder on error.
        binding.ivItemImage.setImageResource(R.drawable.ic_product_sample_big)
        binding.tvRetailPrice.updateVisibility(productDetails.priceBeforeDiscount != 0.0)
        binding.tvRetailPriceTitle.updateVisibility(productDetails.priceBeforeDiscount != 0.0)
        binding.tvRetailPrice.text = NumberHelper.getFormattedPrice(
            requireContext(),
            productDetails.priceBeforeDiscount,
            ProductFormatter.getCurrency(productDetails)
        )
        binding.tvProductDetailsItemType.text = productDetails.categoryName
        // Mixes sources: featured comes from the new details, but the best supplier price still
        // comes from the argument product.
        binding.tvHotDeal.updateVisibility(productDetails.isFeatured && product.bestSupplierPrice != null)
        // The notify-me state is computed from a Product built out of the details, using the
        // current login state.
        setProductNotifyMe(productDetails.productDetailsToProduct(), sessionManager.isLoggedIn(), binding)
        binding.ivItemImage.loads(productDetails.image?.url, builder = {
            placeholder(R.drawable.ic_product_placeholder)
            error(R.drawable.ic_product_placeholder)
        })

        // An empty or null list leaves the offers list without rows. The out-of-stock views below
        // are then shown instead.
        offersAdapter.submitList(productDetails.suppliersPrices)

        // Alternative
        binding.clAlternative.apply {
            updateVisibility(productDetails.divisionCode == Division.DRUGS.code && !productDetails.suppliersPrices.isNullOrEmpty())
            // The listener is replaced on every updateInfo call. The request carries the argument
            // product's id and name as the item to find alternatives for.
            setOnClickListener {
                amplitudeAnalyticsExecutor.trackEvent(
                    "Alternatives",
                    mapOf(
                        "ProductID" to product.id,
                        "ProductName" to product.description,
                        "PageTitle" to "ItemDetails",
                        "SectionTitle" to "Alternatives",
                    ),
                )
                // The name is set both in the request and as a separate navigation argument for
                // the results screen.
                val search = ShopperRequest(
                    isAlternativeToItemId = product.id,
                    simialrOrAlternativeName = product.name.toString(),
                )
                navigate(ItemDetailsFragmentDirections.actionItemDetailsFragmentToSearchResultsFragment(search, similarOrAlternativeName = product.name.toString()))
            }
        }
        // Similar
        binding.clSimilar.apply {
            updateVisibility(productDetails.divisionCode == Division.DRUGS.code && !productDetails.suppliersPrices.isNullOrEmpty())
            // Same as the alternatives click, but the request fills isSimilarToItemId instead of
            // isAlternativeToItemId.
            setOnClickListener {
                amplitudeAnalyticsExecutor.trackEvent(
                    "Similars",
                    mapOf(
                        "ProductID" to product.id,
                        "ProductName" to product.description,
                        "PageTitle" to "ItemDetails",
                        "SectionTitle" to "Similars",
                    ),
                )
                val search = ShopperRequest(
                    isSimilarToItemId = product.id,
                    simialrOrAlternativeName = product.name.toString(),
                )
                navigate(ItemDetailsFragmentDirections.actionItemDetailsFragmentToSearchResultsFragment(search, similarOrAlternativeName = product.name.toString()))
            }
        }

        binding.apply {
            // With no supplier prices, the out-of-stock panel and the similar/alternative scroller
            // are driven visible. With at least one price, the offer layout is. For a null list,
            // clOfferViewLayout receives a null Boolean.
            clViewOutOfStock.updateVisibility(productDetails.suppliersPrices.isNullOrEmpty())
            scrollViewContentSimilarAlternative.updateVisibility(productDetails.suppliersPrices.isNullOrEmpty())
            clOfferViewLayout.updateVisibility(productDetails.suppliersPrices?.isNotEmpty())
        }

        // All three run after productDetails is assigned above, because each reads it.
        setupProductSimilar()
        setupProductAlternative()
        setupPromotedItems()
    }

    /**
     * Builds the horizontal promoted list and requests promoted items for the current details.
     */
    private fun setupPromotedItems() {
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            // The list's visibility follows the load flag, which is the opposite of inProgress.
            viewModel.isPromotedItemsInProgress.collectLatest { inProgress ->
                binding.rvPromoted.updateVisibility(!inProgress)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            // repeatOnLifecycle runs observePromotedItems while the view is at least STARTED. It
            // cancels the block on stop and runs it again on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observePromotedItems()
            }
        }
        // Promoted rows send cart changes to the view model, open a product on click and show the
        // shortage dialog on the child fragment manager.
        promotedItemsAdapter = DefaultAdapter(
            { parent, _ ->
                ProductPromotedItem(
                    layoutInflater = layoutInflater,
                    parent = parent,
                    onItemClick = { launchProductDetails(it) },
                    onCountChanged = { product, offer -> viewModel.updateCart(product, offer) },
                    onAvailableQuantityExceeded = { units ->
                        IconSnackbar.make(
                            requireView(),
                            R.drawable.ic_tick_white_24_dp,
                            getString(R.string.available_units_per_supplier_placeholder, units)
                        ).show()
                    },
                    onQuotaExceeded = { quota ->
                        IconSnackbar.make(
                            requireView(),
                            R.drawable.ic_tick_white_24_dp,
                            getString(R.string.available_units_per_order_placeholder, quota)
                        ).show()
                    },
                    onAddShortageClick = { AddShortageDialogFragment.show(it, childFragmentManager) },
                    section = "ItemDetails_Similar",
                    pageTitle = "product details",
                )
            },
            diffCallback = ProductDiffCallback,
        )
        binding.rvPromoted.apply {
            adapter = promotedItemsAdapter
            // A custom layout manager that sizes the promoted rows to a fraction of the screen
            // width.
            layoutManager = changePromotedRVItemSize()
        }
        // Promoted items are requested only when the details carry an id.
        productDetails.id?.let { viewModel.promotedItems(it) }
    }

    /**
     * Sets up the similar-products grid and its "view all" link, and loads similar items only when
     * the product has no supplier prices.
     */
    private fun setupProductSimilar() {
        // "View all" searches for items similar to the argument product's id. Here the request
        // does not carry the name, which is passed only as a navigation argument.
        binding.tvSimilarViewAll.setOnClickListener {
            val request = ShopperRequest(
                isSimilarToItemId = product.id,
            )
            navigate(ItemDetailsFragmentDirections.actionItemDetailsFragmentToSearchResultsFragment(request, similarOrAlternativeName = product.name.toString()))
            amplitudeAnalyticsExecutor.trackEvent("Similars_SeeAll")
        }
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.isSimilarInProgress.collectLatest { inProgress ->
                binding.rvSimilar.updateVisibility(!inProgress)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeProductSimilar()
            }
        }
        // Same row wiring as the promoted list, but using the grid product view holder.
        similarAdapter = DefaultAdapter(
            { parent, _ ->
                ProductItemViewHolder(
                    layoutInflater = layoutInflater,
                    parent = parent,
                    onItemClick = { launchProductDetails(it) },
                    onCountChanged = { product, offer -> viewModel.updateCart(product, offer) },
                    onAvailableQuantityExceeded = { units ->
                        IconSnackbar.make(
                            requireView(),
                            R.drawable.ic_tick_white_24_dp,
                            getString(R.string.available_units_per_supplier_placeholder, units)
                        ).show()
                    },
                    onQuotaExceeded = { quota ->
                        IconSnackbar.make(
                            requireView(),
                            R.drawable.ic_tick_white_24_dp,
                            getString(R.string.available_units_per_order_placeholder, quota)
                        ).show()
                    },
                    onAddShortageClick = { AddShortageDialogFragment.show(it, childFragmentManager) },
                    section = "ItemDetails_Similar",
                    pageTitle = "product details",
                )
            },
            diffCallback = ProductDiffCallback,
        )
        binding.rvSimilar.apply {
            adapter = similarAdapter
            // Adds a two-column spacing decoration. This runs on every updateInfo, so it is added
            // only on the first pass.
            if (itemDecorationCount == 0) addItemDecoration(GridSpacingItemDecoration(2, this.resources.getDimension(R.dimen.gap_medium).toInt(), true, false))
        }

        // Similar products are only loaded when the product is out of stock
        if (productDetails.suppliersPrices.isNullOrEmpty()) viewModel.loadSimilar(productDetails.divisionCode.orEmpty())
    }

    /**
     * Mirror of setupProductSimilar for alternatives. Only the request field, the flags, the
     * adapter and the section name differ.
     */
    private fun setupProductAlternative() {
        binding.tvAlternativeViewAll.setOnClickListener {
            val request = ShopperRequest(
                isAlternativeToItemId = product.id,
            )
            // Navigates before tracking the event, the same order as the similar "view all" link.
            navigate(ItemDetailsFragmentDirections.actionItemDetailsFragmentToSearchResultsFragment(request, similarOrAlternativeName = product.name.toString()))
            amplitudeAnalyticsExecutor.trackEvent("Alternatives_SeeAll")
        }
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.isAlternativeInProgress.collectLatest { inProgress ->
                binding.rvAlternative.updateVisibility(!inProgress)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeProductAlternative()
            }
        }
        // Alternative rows report their section as ItemDetails_Alternative. The rest of the wiring
        // matches the similar list.
        alternativeAdapter = DefaultAdapter(
            { parent, _ ->
                ProductItemViewHolder(
                    layoutInflater = layoutInflater,
                    parent = parent,
                    onItemClick = { launchProductDetails(it) },
                    onCountChanged = { product, offer -> viewModel.updateCart(product, offer) },
                    onAvailableQuantityExceeded = { units ->
                        IconSnackbar.make(
                            requireView(),
                            R.drawable.ic_tick_white_24_dp,
                            getString(R.string.available_units_per_supplier_placeholder, units)
                        ).show()
                    },
                    onQuotaExceeded = { quota ->
                        IconSnackbar.make(
                            requireView(),
                            R.drawable.ic_tick_white_24_dp,
                            getString(R.string.available_units_per_order_placeholder, quota)
                        ).show()
                    },
                    onAddShortageClick = { AddShortageDialogFragment.show(it, childFragmentManager) },
                    section = "ItemDetails_Alternative",
                    pageTitle = "product details",
                )
            },
            diffCallback = ProductDiffCallback,
        )
        binding.rvAlternative.apply {
            adapter = alternativeAdapter
            // The spacing decoration is added only when none is attached yet, so repeated
            // updateInfo calls do not stack spacing.
            if (itemDecorationCount == 0) addItemDecoration(GridSpacingItemDecoration(2, this.resources.getDimension(R.dimen.gap_medium).toInt(), true, false))
        }

        // Alternative products are only loaded when the product is out of stock
        if (productDetails.suppliersPrices.isNullOrEmpty()) viewModel.loadAlternative(productDetails.divisionCode.orEmpty())
    }

    /**
     * Opens another details screen for a related product through the self-action, placing it on
     * top of this one. setNavigationValue receives the same direction just before navigation.
     */
    private fun launchProductDetails(product: Product) {
        setNavigationValue(ItemDetailsFragmentDirections.actionItemDetailsFragmentSelf(product))
        findNavController().navigate(ItemDetailsFragmentDirections.actionItemDetailsFragmentSelf(product))
    }

    /**
     * Linear horizontal manager with fixed item widths. Rows given no layout params get the
     * default params at 85% of the screen width. For a 1080 px screen that is 918 px.
     */
    private fun changePromotedRVItemSize() = object : LinearLayoutManager(requireContext(), HORIZONTAL, false) {
        override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
            (resources.displayMetrics.widthPixels * 0.85).toInt(), RecyclerView.LayoutParams.WRAP_CONTENT
        )

        // Always returns true, so rows that already have params keep them, with width forced to
        // 70% of the screen, 756 px on a 1080 px screen, and height set to wrap content.
        override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
            lp.width = (resources.displayMetrics.widthPixels * 0.7).toInt()
            lp.height = RecyclerView.LayoutParams.WRAP_CONTENT

            return true
        }
    }
}
