/*
 * Shows one supplier's products as a paged, searchable list, together with a delivery-area banner,
 * a minimum-order indicator and actions for out-of-stock items. onCreate builds one ShopperRequest
 * from the navigation id and one paging adapter; onViewCreated then wires the search box, the
 * RecyclerView, the flow observers, a login refresh and the banner. The request object is shared
 * mutable state: the search box and the similar and alternative buttons overwrite it through
 * setValues and then call productAdapter.refresh(). It is the same object that initObservers hands
 * to viewModel.loadProduct. Both the request and the adapter must exist before onViewCreated runs,
 * because the recycler setup and the observers read them right away.
 */
package ixrador.store.supplier.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import ixrador.store.R
import ixrador.store.common.ProductDiffCallback
import ixrador.store.common.SessionManager
import ixrador.store.common.StringHelper
import ixrador.store.common.domain.PreferencesManager
import ixrador.store.common.extension.navigate
import ixrador.store.common.extension.setNavigationValue
import ixrador.store.common.extension.doAfterTextChangedWithDelay
import ixrador.store.common.extension.setOnClickWithDebounce
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.model.ShopperRequest
import ixrador.store.common.model.product.Product
import ixrador.store.common.presentation.adapter.DefaultPagingDataAdapter
import ixrador.store.common.presentation.adapter.DefaultViewHolder
import ixrador.store.common.presentation.base.BaseFragment
import ixrador.store.common.presentation.custom.IconSnackbar
import ixrador.store.common.presentation.delegate.LoginCheckHandler
import ixrador.store.common.presentation.viewBinding
import ixrador.store.common.presentation.widget.LinearSpacingItemDecoration
import ixrador.store.databinding.FragmentSupplierDetailsBinding
import ixrador.store.databinding.ItemSupplierDetailsHeaderBinding
import ixrador.store.search.data.LookupsData
import ixrador.store.search.data.SearchModel
import ixrador.store.search.view_holder.grid.ProductItemOutOfStockViewHolder
import ixrador.store.search.view_holder.grid.ProductItemViewHolder
import ixrador.store.search.view_holder.list.ProductItemListViewHolder
import ixrador.store.search.view_holder.list.ProductItemOutOfStockListViewHolder
import ixrador.store.shortage_list.presentation.AddShortageDialogFragment
import ixrador.store.shortage_list.presentation.showShortageAddedSnackbar
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * BaseFragment is typed to this screen's view model. LoginCheckHandler's members are forwarded to
 * a new LoginCheckHandler.Base, one per fragment instance.
 */
class SupplierDetailsFragment : BaseFragment<SupplierDetailsViewModel>(), LoginCheckHandler by LoginCheckHandler.Base() {

    /**
     * onCreateView returns this binding's root, so the layout is first reached through this
     * delegate there.
     */
    internal val binding by viewBinding(FragmentSupplierDetailsBinding::inflate)
    internal val args: SupplierDetailsFragmentArgs by navArgs()
    override val viewModel: SupplierDetailsViewModel by viewModel()
    internal val preferencesManager: PreferencesManager by inject()
    /**
     * These three fields are not private, so objects given this fragment, such as the collectors
     * started in initObservers, can reach them. Each starts at zero before any data arrives.
     */
    var totalAmountValue: Double = 0.0
    var totalProductCount: Int? = 0
    var minOrderAmountForSupplier: Double = 0.0
    private val sessionManager: SessionManager by inject()
    /**
     * Created once in onCreate and kept for the fragment's lifetime. Because of the guard in
     * setupProductAdapter, a recreated view reattaches the same adapter and the same loaded pages.
     */
    internal lateinit var productAdapter: DefaultPagingDataAdapter<SearchModel>
    /**
     * Nothing here sets this back to false, so the Search_Typing event is sent at most once per
     * fragment instance.
     */
    private var isStartTyping = false
    /**
     * Assigned in onCreate. It is then rewritten in place by setSearch and by the similar and
     * alternative callbacks, never replaced.
     */
    lateinit var searchRequest: ShopperRequest
    /**
     * Assigned in onViewCreated before the adapter is attached to the RecyclerView.
     * viewHolderTypeProvider reads its spanCount, so type lookups happen only after it exists.
     */
    private lateinit var gridLayoutManager: GridLayoutManager
    private lateinit var itemDecoration: RecyclerView.ItemDecoration
    /**
     * Name of the last similar or alternative choice. View holders use it as their section when
     * the request keyword is blank.
     */
    private var productName: String? = null
    var lookupData: LookupsData? = null

    /**
     * onCreate runs once per fragment instance. Coming back from product details therefore reuses
     * this request and adapter, and keeps whatever filter was last written into searchRequest.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        searchRequest = ShopperRequest(supplierId = args.id.toInt())

        setupProductAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.root


    /**
     * Setup order matters here: the layout manager and adapter go on the RecyclerView before
     * initObservers starts collecting adapter load states and paging data.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The 300L value is handed to the extension along with the callback. Every change shows
        // the shimmer and runs a search; analytics fire only past one character. Example: typing
        // "p" searches with no event, then "pa" (length 2) sends Search_Typing once.
        binding.etSupplierSearchQuery.doAfterTextChangedWithDelay(300L) {
            if ((it?.length ?: 0) > 1 && !isStartTyping) {
                isStartTyping = true
                amplitudeAnalyticsExecutor.trackEvent("Search_Typing")
            }
            binding.shimmerLayoutList.run {
                startShimmer()
                updateVisibility(true)
            }
            setSearch(it.toString().trim())
        }
        // This button does not call setSearch itself. Resetting the list relies on the text
        // listener above reacting to the cleared text.
        binding.ivClearSearch.setOnClickWithDebounce {
            binding.etSupplierSearchQuery.editableText.clear()
        }
        // Launched on the view lifecycle, so collection stops when the view is destroyed and
        // restarts with a new view.
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.totalCount.collectLatest {
                showResultsTitle(it)
            }
        }
        with(binding.rvSearchResults) {
            // With one span and every position returning one span, this grid lays items out as a
            // single-column list. viewHolderTypeProvider sees spanCount == SPAN_COUNT_ONE and
            // picks the list view types.
            gridLayoutManager = GridLayoutManager(requireContext(), SPAN_COUNT_ONE).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Every view type takes a single span
                        productAdapter.getItemViewType(position)
                        return SPAN_COUNT_ONE
                    }
                }
            }
            // getDimension returns pixels as a float, and toInt truncates it. For example, 8.75px
            // becomes a spacing of 8px.
            val marginDecoration =
                resources.getDimension(R.dimen.gap_small).toInt()
            itemDecoration = LinearSpacingItemDecoration(marginDecoration, true)
            layoutManager = gridLayoutManager
            adapter = productAdapter
            addItemDecoration(itemDecoration)
        }
        binding.ivBack.setOnClickWithDebounce {
            findNavController().navigateUp()
        }
        initObservers()
        // The isInitialized checks keep a login callback that arrives early from touching lateinit
        // fields before they are set. After login, the pages are reloaded using the current
        // searchRequest.
        setOnLoginHandler {
            if (this::productAdapter.isInitialized && this::searchRequest.isInitialized) {
                productAdapter.refresh()
            }
        }
        deliveryBannerSetup()
    }

    private fun deliveryBannerSetup() {
        // The API load starts first. The shimmer is then turned off by each emission of
        // areLookupsLoadedSuper collected below.
        viewModel.loadGovRegionFromApi()
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            // Any exception thrown while collecting ends up in the discarded Result rather than
            // propagating out of the coroutine.
            runCatching {
                viewModel.areLookupsLoadedSuper.collectLatest {
                    // Every emission of areLookupsLoadedSuper hides the shimmer, regardless of
                    // whether the value is true or false; the banner names follow the loaded lookups.
                    updateDeliveryBanner()
                    setShimmerLoading(false)
                }
            }
        }

        binding.run {
            // The text is filled from the codes stored now, before the lookups requested above
            // have finished loading.
            tvDeliveryGovRegion.text = getString(
                R.string.delivering,
                viewModel.getGov(preferencesManager.govCode),
                viewModel.getRegion(preferencesManager.govCode, preferencesManager.areaCode)
            )
            tvDeliveryTime.setOnClickWithDebounce {
                // viewModel.supplier is nullable. Before supplier details arrive, both the name
                // and the schedule passed to the bottom sheet are null.
                setNavigationValue(
                    SupplierDetailsFragmentDirections.actionSupplierDetailsFragmentToDeliverTimesBottomSheetFragment(
                        viewModel.supplier?.name,
                        viewModel.supplier?.deliverySchedule?.let { StringHelper.unicodeNextLine(it) }
                    )
                )
                findNavController().navigate(
                    SupplierDetailsFragmentDirections.actionSupplierDetailsFragmentToDeliverTimesBottomSheetFragment(
                        viewModel.supplier?.name,
                        viewModel.supplier?.deliverySchedule?.let { StringHelper.unicodeNextLine(it) }
                    )
                )
            }
        }
        // The login state is read once, when the view is set up. Nothing in the login handler
        // above changes this banner's visibility.
        binding.lnDeliver.updateVisibility(!sessionManager.isLoggedIn())
    }

    private fun initObservers() {
        // Registered on the activity's fragment manager, so a result set under this key at
        // activity level reaches this screen. Tying it to viewLifecycleOwner removes the listener
        // when the view is destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "language_has_changed", viewLifecycleOwner
        ) { _, _ ->
            productAdapter.refresh()
        }
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            // Each collector is given this fragment so it can call its non-private members. Plain
            // collect handles every value in order, unlike the collectLatest calls nearby.
            viewModel.lookupsData.collect(LookupDataCollectorEvent(this@SupplierDetailsFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.notifyMeStateFlow.collect(NotifyMeCollector(this@SupplierDetailsFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            // collectLatest drops the work for an older value when a newer one arrives. The flow
            // is built from the shared searchRequest object.
            viewModel.loadProduct(searchRequest).collectLatest {
                updateProductList(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            // Several flows drive setShimmerLoading: product loading, supplier info and lookups.
            // Whichever emits last decides the shimmer state.
            viewModel.productLoading.collect(ShimmerLoadingCollector(this@SupplierDetailsFragment))
        }

        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            // The supplier id comes from the navigation argument, so cart totals cover only items
            // from this supplier.
            viewModel.getOnlyMyItems(args.id.toInt()).collect(CartTotalsCollector(this@SupplierDetailsFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            // This collects the adapter's own paging load states, so it must start after the
            // adapter is attached to the RecyclerView.
            productAdapter.loadStateFlow.collectLatest {
                updateLoadStates(it)
            }
        }
        // AddShortageDialogFragment is shown with childFragmentManager, so its result is listened
        // for on that same manager, and the key must match the one the dialog sends.
        childFragmentManager.setFragmentResultListener(
            "add_shortage_request_key", viewLifecycleOwner
        ) { _, _ ->
            showShortageAddedSnackbar()
        }
    }

    /**
     * This uses viewLifecycleOwner, which throws when no view exists, so it may only be called
     * between onCreateView and onDestroyView. The collector receives this fragment to apply the
     * supplier info.
     */
    fun observeSupplierDetailsInfo() {
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.getSupplierDetails(args.id.toInt()).collect(SupplierInfoCollector(this@SupplierDetailsFragment))
        }
    }

    /**
     * While loading with items already listed, the small loader shows and the shimmer list is
     * hidden; while loading with 0 items, the loader is hidden and the shimmer list shows and
     * runs. When not loading, the loader is left as set and the shimmer and its container are
     * hidden.
     */
    fun setShimmerLoading(isLoading: Boolean) {

        binding.loader.updateVisibility(isLoading && productAdapter.itemCount > 0)

        if (isLoading) {
            binding.containerShimmer.updateVisibility(true)
            binding.shimmerLayoutList.apply {
                updateVisibility(productAdapter.itemCount <= 0)
                startShimmer()
            }
        } else {
            with(binding) {
                shimmerLayoutList.apply {
                    stopShimmer()
                    updateVisibility(false)
                }
                containerShimmer.updateVisibility(false)
            }
        }
    }

    /**
     * The views are passed in, so the caller decides which label and card show the state. Equality
     * counts as met: minOrder 500.0 with totalOrder 500.0 gets the met icon and colors, while
     * 499.99 gets the red info style.
     */
    fun checkIfCurrentIsMeetOrNot(
        minOrder: Double,
        totalOrder: Double,
        tvMinPriceInfo: TextView,
        containerMinOrder: MaterialCardView
    ) {
        if (minOrder <= totalOrder) {
            tvMinPriceInfo.apply {
                setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_meet_min_order),
                    null,
                    null,
                    null
                )
                setTextColor(ContextCompat.getColor(requireContext(), R.color.salem))
            }
            containerMinOrder.setCardBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.new_meet_min_background)
            )
        } else {
            tvMinPriceInfo.apply {
                setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_info_red_16dp),
                    null,
                    null,
                    null
                )
                setTextColor(ContextCompat.getColor(requireContext(), R.color.scarlet))
            }
            containerMinOrder.setCardBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.background_not_exceed_min)
            )
        }
    }

    /**
     * The guard makes a second call a no-op. Each view type maps to one holder class; the grid and
     * list variants share callbacks but differ in details. section is evaluated when a holder is
     * constructed, so a holder keeps the keyword or productName that was current at that moment.
     * The lambda parameter named productName in onAddShortageClick shadows the field, but section
     * reads the field.
     */
    private fun setupProductAdapter() {
        if (!this::productAdapter.isInitialized) {
            productAdapter = DefaultPagingDataAdapter(
                viewHolderProvider = { parent, type ->
                    when (type) {
                        // The header row uses the inner holder below, which only inflates its
                        // layout.
                        TYPE_HEADER -> SupplierDetailsHeaderViewHolder(layoutInflater, parent)
                        // The grid holder for products with a price. The offer is passed to
                        // updateCart as is, even when null.
                        REGULAR_ITEM_VIEW_TYPE -> ProductItemViewHolder(
                            layoutInflater = layoutInflater,
                            parent = parent,
                            onItemClick = ::launchProductDetails,
                            onCountChanged = { item, offer -> viewModel.updateCart(item, offer) },
                            onAvailableQuantityExceeded = { maxQty ->
                                IconSnackbar.make(
                                    requireView(),
                                    R.drawable.ic_tick_white_24_dp,
                                    getString(
                                        R.string.available_units_per_supplier_placeholder,
                                        maxQty
                                    )
                                ).show()
                            },
                            onQuotaExceeded = { maxQty ->
                                IconSnackbar.make(
                                    requireView(),
                                    R.drawable.ic_tick_white_24_dp,
                                    getString(
                                        R.string.available_units_per_order_placeholder,
                                        maxQty
                                    )
                                ).show()
                            },
                            productLoading = viewModel.productLoading,
                            onAddShortageClick = { productName ->
                                AddShortageDialogFragment.show(
                                    productName,
                                    childFragmentManager
                                )
                            },
                            section = searchRequest.keyword.takeUnless { it.isNullOrBlank() }
                                ?: productName,
                            pageTitle = "products list",
                            isSupplierNameVisible = false
                        )
                        // The list variant calls updateCart only when the offer is non-null, so a
                        // null offer leaves the cart untouched.
                        REGULAR_ITEM_VIEW_LIST_TYPE -> ProductItemListViewHolder(
                            layoutInflater = layoutInflater,
                            parent = parent,
                            onItemClick = ::launchProductDetails,
                            onCountChanged = { item, offer -> offer?.let { viewModel.updateCart(item, it) } },
                            onAvailableQuantityExceeded = { maxQty ->
                                IconSnackbar.make(
                                    requireView(),
                                    R.drawable.ic_tick_white_24_dp,
                                    getString(
                                        R.string.available_units_per_supplier_placeholder,
                                        maxQty
                                    )
                                ).show()
                            },
                            onQuotaExceeded = { maxQty ->
                                IconSnackbar.make(
                                    requireView(),
                                    R.drawable.ic_tick_white_24_dp,
                                    getString(
                                        R.string.available_units_per_order_placeholder,
                                        maxQty
                                    )
                                ).show()
                            },
                            productLoading = viewModel.productLoading,
                            onAddShortageClick = { productName ->
                                AddShortageDialogFragment.show(
                                    itemId = productName,
                                    fragmentManager = childFragmentManager
                                )
                            },
                            section = searchRequest.keyword.takeUnless { it.isNullOrBlank() }
                                ?: productName,
                            pageTitle = "products list",
                            isSupplierNameVisible = false
                        )
                        // For out-of-stock products in grid mode, similar and alternative clicks
                        // write a new filter into searchRequest, jump to the top and set
                        // productName before refresh. Because productName is set first, holders
                        // created for the new pages take it as their section.
                        OUT_OF_STOCK_ITEM_VIEW_TYPE -> ProductItemOutOfStockViewHolder(
                            layoutInflater = layoutInflater,
                            parent = parent,
                            onItemClick = { product ->
                                launchProductDetails(product)
                            },
                            productLoading = viewModel.productLoading,
                            onAddShortageClick = { productName ->
                                AddShortageDialogFragment.show(
                                    itemId = productName,
                                    fragmentManager = childFragmentManager
                                )
                            },
                            postNotifyMeButton = { productId ->
                                amplitudeAnalyticsExecutor.trackEvent("ProductList_NotifyMe")
                                viewModel.postNotifyMe(productId)
                            },
                            onClickSimilar = { brandId, brandName ->
                                searchRequest.setValues(
                                    ShopperRequest(
                                        isSimilarToItemId = brandId,
                                        simialrOrAlternativeName = brandName
                                    )
                                )
                                binding.rvSearchResults.scrollToPosition(0)
                                productName = brandName
                                productAdapter.refresh()
                            },
                            onClickAlternative = { categoryId, categoryName ->
                                searchRequest.setValues(
                                    ShopperRequest(
                                        isAlternativeToItemId = categoryId,
                                        simialrOrAlternativeName = categoryName
                                    )
                                )
                                binding.rvSearchResults.scrollToPosition(0)
                                productName = categoryName
                                productAdapter.refresh()
                            },
                            false
                        )
                        // This is the list form of the out-of-stock holder. Its item click also
                        // sends an OutOfStock event carrying the product description.
                        OUT_OF_STOCK_ITEM_VIEW_LIST_TYPE -> ProductItemOutOfStockListViewHolder(
                            layoutInflater = layoutInflater,
                            parent = parent,
                            onItemClick = { product ->
                                launchProductDetails(product)
                                amplitudeAnalyticsExecutor.trackEvent(
                                    "OutOfStock",
                                    mapOf(
                                        "PageTitle" to "Product details",
                                        "SearchKeywords" to product.description
                                    )
                                )
                            },
                            productLoading = viewModel.productLoading,
                            onAddShortageClick = { productName ->
                                AddShortageDialogFragment.show(
                                    itemId = productName,
                                    fragmentManager = childFragmentManager
                                )
                            },
                            postNotifyMeButton = { productId ->
                                amplitudeAnalyticsExecutor.trackEvent("ProductList_NotifyMe")
                                viewModel.postNotifyMe(productId)
                            },
                            onClickSimilar = { brandId, brandName ->
                                searchRequest.setValues(
                                    ShopperRequest(
                                        isSimilarToItemId = brandId,
                                        simialrOrAlternativeName = brandName
                                    )
                                )
                                binding.rvSearchResults.scrollToPosition(0)
                                productName = brandName
                                productAdapter.refresh()
                            },
                            onClickAlternative = { categoryId, categoryName ->
                                searchRequest.setValues(
                                    ShopperRequest(
                                        isAlternativeToItemId = categoryId,
                                        simialrOrAlternativeName = categoryName
                                    )
                                )
                                binding.rvSearchResults.scrollToPosition(0)
                                productName = categoryName
                                productAdapter.refresh()
                            },
                            false
                        )
                        else -> ProductItemListViewHolder(
                            layoutInflater = layoutInflater,
                            parent = parent,
                            onItemClick = ::launchProductDetails,
                            onCountChanged = { item, offer -> offer?.let { viewModel.updateCart(item, it) } },
                            onAvailableQuantityExceeded = { maxQty ->
                                IconSnackbar.make(
                                    requireView(),
                                    R.drawable.ic_tick_white_24_dp,
                                    getString(
                                        R.string.available_units_per_supplier_placeholder,
                                        maxQty
                                    )
                                ).show()
                            },
                            onQuotaExceeded = { maxQty ->
                                IconSnackbar.make(
                                    requireView(),
                                    R.drawable.ic_tick_white_24_dp,
                                    getString(
                                        R.string.available_units_per_order_placeholder,
                                        maxQty
                                    )
                                ).show()
                            },
                            productLoading = viewModel.productLoading,
                            onAddShortageClick = { productName ->
                                AddShortageDialogFragment.show(
                                    productName,
                                    childFragmentManager
                                )
                            },
                            section = searchRequest.keyword.takeUnless { it.isNullOrBlank() }
                                ?: productName,
                            pageTitle = "products list",
                            isSupplierNameVisible = false
                        )
                    }
                },
                viewHolderTypeProvider = {
                    when (it) {
                        // Header rows get TYPE_HEADER (7). Product rows are split by whether
                        // bestSupplierPrice is present and by the current span count.
                        SearchModel.Header -> TYPE_HEADER
                        is SearchModel.ProductModel -> {
                            with(it.product.bestSupplierPrice) {
                                when {
                                    // Example: with spanCount 1, a product with a price gets
                                    // REGULAR_ITEM_VIEW_LIST_TYPE (3) and one without gets
                                    // OUT_OF_STOCK_ITEM_VIEW_LIST_TYPE (4). With any other span
                                    // count they get 8 and 10.
                                    this != null -> if (gridLayoutManager.spanCount != SPAN_COUNT_ONE) REGULAR_ITEM_VIEW_TYPE else REGULAR_ITEM_VIEW_LIST_TYPE
                                    else -> if (gridLayoutManager.spanCount != SPAN_COUNT_ONE) OUT_OF_STOCK_ITEM_VIEW_TYPE else OUT_OF_STOCK_ITEM_VIEW_LIST_TYPE
                                }
                            }
                        }
                    }
                },
                diffCallback = ProductDiffCallback
            )
        }
    }


    /**
     * This shows the empty-state views but leaves rvSearchResults visibility as it was. The
     * keyword is wrapped in literal quotes, so keyword "milk" displays as "milk" with its quote
     * marks.
     */
    fun showNoResultsWarning() {
        with(binding) {
            ivNoResults.updateVisibility(true)
            tvNoResultsFor.updateVisibility(true)
            tvNoResultsFor.text = "\"${searchRequest.keyword}\""
            ivNoResults.setImageResource(R.drawable.ic_no_search_126dp)
            getString(R.string.no_results_for)

            tvKeyword.updateVisibility(true)
        }
    }

    /**
     * This also makes rvSearchResults visible, undoing any hiding done elsewhere.
     */
    fun hideNoResultsWarning() {
        with(binding) {
            ivNoResults.updateVisibility(false)
            tvNoResultsFor.updateVisibility(false)
            tvKeyword.updateVisibility(false)
            rvSearchResults.updateVisibility(true)
        }
    }

    /**
     * The Header model carries no data, so bind leaves the inflated header layout as it is.
     */
    private inner class SupplierDetailsHeaderViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup) :
        DefaultViewHolder<SearchModel>(layoutInflater, parent, R.layout.item_supplier_details_header) {

        private val binding = ItemSupplierDetailsHeaderBinding.bind(itemView)

        override fun bind(item: SearchModel) {
        }

    }

    /**
     * The five view types that viewHolderTypeProvider returns (7, 8, 10, 3, 4) are distinct
     * values. The holder provider switches on exactly these numbers.
     */
    companion object {
        private const val TYPE_HEADER = 7
        private const val REGULAR_ITEM_VIEW_TYPE = 8
        private const val TYPE_BUNDLE_LIST = 12
        private const val OUT_OF_STOCK_ITEM_VIEW_TYPE = 10
        private const val REGULAR_ITEM_VIEW_LIST_TYPE = 3
        private const val OUT_OF_STOCK_ITEM_VIEW_LIST_TYPE = 4
        private const val TYPE_BUNDLE_GRID = 12
        private const val SPAN_COUNT_ONE = 1
        private const val SPAN_COUNT_TWO = 2
        const val SEARCH_REQUEST_KEY = "search_request_key"

        private const val ADVANCED_SEARCH_REQUEST_KEY = "advanced_search_request_key"
    }

    /**
     * The action is passed with this screen's destination id, which the navigate extension
     * receives alongside it.
     */
    private fun launchProductDetails(product: Product) {
        navigate(
            SupplierDetailsFragmentDirections.actionSupplierDetailsFragmentToItemDetailsFragment(
                product
            ),
            R.id.supplierDetailsFragment
        )
    }

    /**
     * A new request with only the keyword and supplierId is written into the shared searchRequest,
     * then the pages reload. Example: typed text "  milk " arrives already trimmed as "milk",
     * shows the clear icon, and refreshes. An empty keyword hides the clear icon.
     */
    private fun setSearch(keyword: String) {
        searchRequest.setValues(
            ShopperRequest(
                keyword = keyword.trim(),
                supplierId = args.id.toInt()
            )
        )
        binding.ivClearSearch.updateVisibility(keyword.isNotEmpty())
        productAdapter.refresh()
    }
}
