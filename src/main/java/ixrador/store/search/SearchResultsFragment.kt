/*
 * Shows a paged product search as a one-column list or a two-column grid, topped by a header row
 * that carries the result title, filter chips, an express switch, a layout toggle and, for keyword
 * searches, a horizontal strip of bundles. onCreate settles one mutable ShopperRequest, starts the
 * view model's product load and builds both paging adapters; onViewCreated picks the layout from
 * the saved preference and wires the collectors and result listeners. A new keyword, a filter
 * result, a removed chip, the express switch or a similar or alternative pick each edit that same
 * request in place and then call productAdapter.refresh(). Layout switches go through the view
 * model's searchListLayout flow, which rewrites the preference and retunes the shared
 * GridLayoutManager, whose span count also decides each item's view type.
 */
package ixrador.store.search

import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import ixrador.store.R
import ixrador.store.common.ProductDiffCallback
import ixrador.store.common.SessionManager
import ixrador.store.common.domain.PreferencesManager
import ixrador.store.common.extension.doLaunch
import ixrador.store.common.extension.navigate
import ixrador.store.common.extension.setOnClickWithDebounce
import ixrador.store.common.extension.showSimplePopupWindow
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.model.Country
import ixrador.store.common.model.ShopperRequest
import ixrador.store.common.model.bundle.BundleItem
import ixrador.store.common.model.bundle.BundleRequest
import ixrador.store.common.model.lookups.Lookups
import ixrador.store.common.model.ordering.ShopType
import ixrador.store.common.model.product.Product
import ixrador.store.common.presentation.ProductFormatter
import ixrador.store.common.presentation.adapter.DefaultAdapter
import ixrador.store.common.presentation.adapter.DefaultPagingDataAdapter
import ixrador.store.common.presentation.adapter.DefaultViewHolder
import ixrador.store.common.presentation.base.BaseFragment
import ixrador.store.common.presentation.custom.IconSnackbar
import ixrador.store.common.presentation.delegate.LoginCheckHandler
import ixrador.store.common.presentation.widget.GridSpacingItemDecoration
import ixrador.store.common.presentation.widget.LinearSpacingItemDecoration
import ixrador.store.databinding.FragmentSearchResultsBinding
import ixrador.store.databinding.ItemFilterBinding
import ixrador.store.databinding.ItemSearchResultsBundleHeaderBinding
import ixrador.store.search.data.Filters
import ixrador.store.search.data.LookupsData
import ixrador.store.search.data.SearchModel
import ixrador.store.search.view_holder.grid.BundleDiffCallback
import ixrador.store.search.view_holder.grid.BundleItemViewHolder
import ixrador.store.search.view_holder.grid.ProductItemOutOfStockViewHolder
import ixrador.store.search.view_holder.grid.ProductItemViewHolder
import ixrador.store.search.view_holder.list.BundleItemListViewHolder
import ixrador.store.search.view_holder.list.ProductItemListViewHolder
import ixrador.store.search.view_holder.list.ProductItemOutOfStockListViewHolder
import ixrador.store.shortage_list.presentation.AddShortageDialogFragment
import ixrador.store.shortage_list.presentation.showShortageAddedSnackbar
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The LoginCheckHandler part is delegated to LoginCheckHandler.Base(), which supplies the
 * setOnLoginHandler used in onViewCreated.
 */
class SearchResultsFragment : BaseFragment<SearchResultsViewModel>(),
    LoginCheckHandler by LoginCheckHandler.Base() {

    /**
     * Obtained through Koin's viewModel delegate; the product, bundle, layout, loading and lookups
     * flows collected below all come from it.
     */
    override val viewModel: SearchResultsViewModel by viewModel()

    /**
     * Navigation arguments: an optional starting request, an optional similar-or-alternative name
     * copied into productName, and shouldShowBundles, which gates every bundle load in this class.
     */
    private val args: SearchResultsFragmentArgs by navArgs()

    /**
     * Its searchResultGridOrList flag is true for the one-column list and false for the two-column
     * grid; handleSearchListLayout writes it, and most layout branches here read it.
     */
    internal val preferencesManager: PreferencesManager by inject()

    /**
     * Supplies configuration strings, login state, the lookups used for chip names and the shop
     * type read by the header.
     */
    internal val sessionManager: SessionManager by inject()

    lateinit var binding: FragmentSearchResultsBinding

    /**
     * One instance per view, created in onViewCreated and then retuned in place by the list and
     * grid handlers. Both adapters' view type providers read its spanCount, so it must be set
     * before the RecyclerView asks for any item type.
     */
    private lateinit var gridLayoutManager: GridLayoutManager

    /**
     * Rebuilt on each header bind by rvBundleHandle and also replaced by changeRvBundle; it lays
     * out the horizontal bundle strip inside the header row.
     */
    private lateinit var bundleLayoutManager: LinearLayoutManager

    /**
     * Built when a BundleHeaderViewHolder is created, so it stays uninitialized until the header
     * row is first inflated; clearFilters checks for that before touching it.
     */
    private lateinit var filtersAdapter: DefaultAdapter<Filters>

    var isMinOrderReached = true

    /**
     * Latest value of viewModel.lookupsData; it stays null until the first emission and is handed
     * as is to the filters dialog.
     */
    var lookupData: LookupsData? = null

    var minimumTotalPrice = 0.0

    /**
     * The decoration currently attached to rvSearchResults; each layout switch detaches it and
     * installs a spacing decoration for the new span count.
     */
    private lateinit var itemDecoration: RecyclerView.ItemDecoration

    /**
     * The one request this screen searches with. It is passed to viewModel.loadProduct in
     * onCreate, and later edits (setValues, chip removal, the express switch, clearFilters) change
     * this same instance before a refresh instead of assigning a new object.
     */
    lateinit var searchRequest: ShopperRequest

    /**
     * Created once in onCreate and kept across view recreation by the guard in
     * setupProductAdapter; its SearchModel items map to five view types.
     */
    lateinit var productAdapter: DefaultPagingDataAdapter<SearchModel>

    /**
     * Pages of bundles shown in the header's horizontal strip; created once in onCreate and fed by
     * loadBundles.
     */
    lateinit var bundleAdapter: DefaultPagingDataAdapter<BundleItem>

    /**
     * Set to true only in launchProductDetails; nothing in this class sets it back to false.
     */
    private var returningFromDetailsScreen = false

    /**
     * Drives the header's filter indicator. It starts true whenever a starting request arrives in
     * the arguments, whatever that request contains, and is recomputed after filter results and
     * chip removal.
     */
    private var areFiltersApplied = false

    /**
     * Title source for similar and alternative results and the page title given to product holders
     * when the keyword is blank; the similar and alternative actions overwrite it with the tapped
     * product's name.
     */
    var productName: String? = null

    /**
     * Set to true once the tooltip has been shown and never reset here, so openPopupWindow shows
     * the tooltip at most once per fragment instance.
     */
    var isPopupWindowVisible = false

    /**
     * The tooltip opened over the layout toggle, kept so it can be dismissed later.
     */
    var popupWindow: PopupWindow? = null

    /**
     * Passed to viewModel.loadProduct; this lambda returns true on every call.
     */
    val checkRecycleViewListOnScrolling: () -> Boolean = { true }

    /**
     * Runs before any view exists, so what it sets up (request, product load, adapters) is kept
     * while only the view is destroyed and recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Any starting request counts as filtered here, before its contents are looked at.
        areFiltersApplied = args.searchRequest != null
        productName = args.similarOrAlternativeName

        // Keeps a request this instance already holds. Otherwise a request stored in the view
        // model wins over the arguments, and the argument is copied so later property writes on
        // searchRequest do not reach the argument object.
        if (!::searchRequest.isInitialized) {
            // Example: no stored request and arguments with isMostSelling = true and isFeatured =
            // true give a copy that keeps isFeatured = true; arguments with only a keyword give a
            // copy with isFeatured = false; no arguments give ShopperRequest(isFeatured = false).
            searchRequest = when {
                // Most-selling and featured entries keep the request's own isFeatured (true for the
                // hot deals); every other entry searches without the featured filter, including a
                // request built from scratch.
                args.searchRequest?.isMostSelling == true || args.searchRequest?.isFeatured == true ->
                    viewModel.shopperRequest ?: args.searchRequest?.copy()
                    ?: ShopperRequest(isFeatured = false)
                else -> viewModel.shopperRequest
                    ?: args.searchRequest?.copy(isFeatured = false) ?: ShopperRequest(isFeatured = false)
            }
        }

        // Launched in the fragment's lifecycleScope rather than the view's, so the load is not
        // cancelled when only the view is destroyed.
        lifecycleScope.launch {
            viewModel.loadProduct(searchRequest, checkRecycleViewListOnScrolling)
        }
        // Both adapters exist before onViewCreated attaches them; their holder factories read
        // gridLayoutManager only when holders are created, after onViewCreated has assigned it.
        setupProductAdapter()
        setupBundlesAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Not attached to container here; the fragment manager adds the returned root.
        binding =
            FragmentSearchResultsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Relies on onCreate having built productAdapter and searchRequest, since the RecyclerView
     * setup and initObservers both use them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The hot-deals note appears only for featured requests and only when the disclaimer
            // setting is the exact string "true"; a null configuration hides it.
            tvHotDealsInfo.updateVisibility(
                searchRequest.isFeatured == true &&
                        sessionManager.configuration?.orderIsEnabledDisclaimer == "true"
            )

            // A missing minimum purchase amount is formatted as an empty string next to the
            // currency.
            tvHotDealsInfo.text =
                getString(
                    R.string.hot_deals_hint,
                    sessionManager.configuration?.orderMinPurchaseAmount ?: "",
                    ProductFormatter.currency
                )

            rvSearchResults.apply {
                // True means list mode: one span, every row full width, with list spacing.
                if (preferencesManager.searchResultGridOrList) {
                    gridLayoutManager = GridLayoutManager(requireContext(), SPAN_COUNT_ONE)
                    gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            return when (productAdapter.getItemViewType(position)) {
                                else -> SPAN_COUNT_ONE
                            }
                        }
                    }
                    itemDecoration =
                        LinearSpacingItemDecoration(
                            resources.getDimension(R.dimen.gap_small).toInt(),
                            true
                        )
                } else {
                    // Grid mode: regular and out-of-stock grid cells take one of two spans, while
                    // the header and any other view type fill the row. Example: a header then
                    // three products lay out as a full-width header, a row of two, and a row with
                    // the third.
                    gridLayoutManager = GridLayoutManager(requireContext(), SPAN_COUNT_TWO)
                    gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            return when (productAdapter.getItemViewType(position)) {
                                REGULAR_ITEM_VIEW_TYPE, OUT_OF_STOCK_ITEM_VIEW_TYPE -> SPAN_COUNT_ONE
                                else -> SPAN_COUNT_TWO
                            }
                        }
                    }
                    itemDecoration =
                        GridSpacingItemDecoration(
                            SPAN_COUNT_TWO,
                            resources.getDimension(R.dimen.gap_smedium).toInt(),
                            true,
                            true,
                            true,
                            false
                        )
                }
                layoutManager = gridLayoutManager
                adapter = productAdapter
                // Removing before adding keeps the same decoration object from being attached
                // twice if it is already on this RecyclerView.
                removeItemDecoration(itemDecoration)
                addItemDecoration(itemDecoration)
            }

            ivBack.setOnClickWithDebounce { findNavController().navigateUp() }

            etSearchQuery.setOnClickWithDebounce {
                navigate(
                    SearchResultsFragmentDirections.actionSearchResultsFragmentToSearchProductDialogFragment(
                        shouldOpenSearchResults = false
                    ),
                    R.id.searchResultsFragment
                )
            }
            tvMinPriceInfo.setOnClickListener {
                navigate(
                    SearchResultsFragmentDirections.actionSearchResultsFragmentToMinOrderCostBottomSheetFragment(),
                    R.id.searchResultsFragment
                )
            }

            // Collectors and listeners registered there use viewLifecycleOwner, so they are
            // registered again for each new view.
            initObservers()
            // After a login, products reload with the unchanged request, and bundles reload only
            // when enabled and the keyword is non-empty. The isInitialized checks keep the handler
            // from touching an adapter or request that does not exist yet.
            setOnLoginHandler {
                if (this@SearchResultsFragment::productAdapter.isInitialized &&
                    this@SearchResultsFragment::searchRequest.isInitialized
                ) {
                    productAdapter.refresh()
                    if (args.shouldShowBundles &&
                        searchRequest.keyword.isNullOrEmpty().not() &&
                        this@SearchResultsFragment::bundleAdapter.isInitialized
                    )
                        loadBundles()
                }
            }

            // collectLatest drops an unfinished layout change when a newer layout arrives.
            viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
                viewModel.searchListLayout.collectLatest {
                    handleSearchListLayout(it)
                }
            }

            deliveryBannerSetup()
        }
    }

    /**
     * Fills the delivery line from viewModel.getGov and getRegion for the saved govCode and
     * areaCode, and shows it only to users who are not logged in.
     */
    private fun deliveryBannerSetup() {
        with(binding) {
            // Starts the view model's fetch; the collector below rewrites the text each time
            // areLookupsLoadedSuper emits, so the names are resolved again once that data arrives.
            viewModel.loadGovRegionFromApi()
            viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
                // Any exception thrown while collecting ends the collection quietly; the text then
                // keeps its last value.
                try {
                    viewModel.areLookupsLoadedSuper.collectLatest {
                        tvDeliveryGovRegion.text =
                            getString(
                                R.string.delivering,
                                viewModel.getGov(preferencesManager.govCode),
                                viewModel.getRegion(preferencesManager.govCode, preferencesManager.areaCode))
                    }
                } catch (e: Throwable) {
                }
            }
            // Set right away from whatever the view model can resolve now, so the line is filled
            // before the first emission.
            tvDeliveryGovRegion.text =
                getString(
                R.string.delivering,
                viewModel.getGov(preferencesManager.govCode),
                viewModel.getRegion(preferencesManager.govCode, preferencesManager.areaCode))
            lnDeliver.updateVisibility(sessionManager.isLoggedIn.not())
        }
    }

    /**
     * Switches the shared manager to one span in place. Because both adapters read this spanCount
     * in their view type providers, items given a type after the switch get list types.
     */
    private fun rvSearchResultHandleList() {
        gridLayoutManager.spanCount = SPAN_COUNT_ONE
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (productAdapter.getItemViewType(position)) {
                    else -> SPAN_COUNT_ONE
                }
            }
        }
        // Detaches the previous layout's decoration so its spacing does not combine with the new
        // one.
        if (::itemDecoration.isInitialized)
            binding.rvSearchResults.removeItemDecoration(itemDecoration)
        itemDecoration =
            LinearSpacingItemDecoration(
                resources.getDimension(R.dimen.gap_small).toInt(),
                true
            )
        // The previous decoration is removed before the new one is built, so spacing does not
        // stack.
        binding.rvSearchResults.removeItemDecoration(itemDecoration)
        binding.rvSearchResults.addItemDecoration(itemDecoration)
    }

    /**
     * Grid counterpart of rvSearchResultHandleList: two spans, with regular and out-of-stock grid
     * cells one span wide and every other view type spanning both.
     */
    private fun rvSearchResultHandleGrid() {
        gridLayoutManager.spanCount = SPAN_COUNT_TWO
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (productAdapter.getItemViewType(position)) {
                    REGULAR_ITEM_VIEW_TYPE, OUT_OF_STOCK_ITEM_VIEW_TYPE -> SPAN_COUNT_ONE
                    else -> SPAN_COUNT_TWO
                }
            }
        }
        if (::itemDecoration.isInitialized)
            binding.rvSearchResults.removeItemDecoration(itemDecoration)
        itemDecoration =
            GridSpacingItemDecoration(
                SPAN_COUNT_TWO,
                resources.getDimension(R.dimen.gap_small).toInt(),
                true,
                true,
                true,
                false
            )
        // As in list mode, the previous decoration is removed before the new one is added.
        binding.rvSearchResults.removeItemDecoration(itemDecoration)
        binding.rvSearchResults.addItemDecoration(itemDecoration)
    }

    /**
     * Reports whether the adapter's last item is fully on screen; the cast holds because
     * GridLayoutManager extends LinearLayoutManager. Example: 20 items with index 19 fully visible
     * gives true; an empty list also gives true, since both sides are -1 (NO_POSITION and 0 - 1).
     */
    fun getLastElementVisible(): Boolean {
        binding.rvSearchResults.layoutManager.let {
            it as LinearLayoutManager

            val lastVisibleItemPosition = it.findLastCompletelyVisibleItemPosition()
            val itemCount = it.itemCount - 1

            return lastVisibleItemPosition == itemCount
        }
    }

    /**
     * Applies a layout emitted by the view model: saves it, updates the toggle icon, retunes the
     * manager and decoration, then reloads bundles so their holders are created for the new
     * layout.
     */
    private fun handleSearchListLayout(it: SearchListLayout?) {
        // The layout switched to becomes the kept preference, which the header's toggle reads.
        it?.let { preferencesManager.searchResultGridOrList = it == SearchListLayout.LIST }
        when (it) {
            SearchListLayout.LIST -> {
                // findViewById on the RecyclerView finds the header's toggle only while that row
                // is attached; otherwise the safe call does nothing and the next header bind sets
                // the icon. The icon shows the layout a tap would switch to.
                binding.rvSearchResults.findViewById<ImageView>(R.id.iv_change_rv_span_count)?.setImageResource(R.drawable.ic_grid)
                rvSearchResultHandleList()
                // Bundle reloads use the same gate as everywhere else here: bundles enabled and a
                // non-empty keyword.
                if (args.shouldShowBundles) {
                    if (searchRequest.keyword.isNullOrEmpty().not())
                        loadBundles()
                }
            }
            SearchListLayout.GRID -> {
                binding.rvSearchResults.findViewById<ImageView>(R.id.iv_change_rv_span_count)?.setImageResource(R.drawable.ic_list)
                rvSearchResultHandleGrid()
                if (args.shouldShowBundles) {
                    if (searchRequest.keyword.isNullOrEmpty().not())
                        loadBundles()
                }
            }
            // A null layout changes nothing, and the let above leaves the preference untouched.
            null -> {
            }
        }
    }

    /**
     * Registers result listeners and view-scoped collectors, and starts the first bundle load for
     * this view. It reads searchRequest and productAdapter, both set in onCreate.
     */
    private fun initObservers() {
        // Registered on the activity's fragment manager, so a language_has_changed result set
        // there reaches this screen while its view is alive; bundles and products then reload with
        // the unchanged request.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "language_has_changed",
            viewLifecycleOwner
        ) { _, _ ->
            if (args.shouldShowBundles) {
                if (searchRequest.keyword.isNullOrEmpty().not())
                    loadBundles()
            }
            productAdapter.apply {
                refresh()
            }
        }

        // A new keyword from the search dialog first resets the request to a default
        // ShopperRequest and empties the chips, then applies a fresh request built with just the
        // keyword after updateShopperRequest runs on it.
        setFragmentResultListener("done_request_key") { _, bundle ->
            bundle.getString("search_query_key")?.let { keyword ->
                clearFilters()
                searchRequest.setValues(
                    ShopperRequest(keyword = keyword).also { it.updateShopperRequest() }
                )
                productAdapter.refresh()

                // An empty keyword still refreshes products but leaves the bundle adapter's
                // current pages in place.
                if (args.shouldShowBundles && keyword.isNotEmpty())
                    loadBundles()
            }
        }

        // First bundle load for this view, when a keyword is present.
        if (args.shouldShowBundles) {
            if (searchRequest.keyword.isNullOrEmpty().not())
                loadBundles()
        }

        // productLoading drives the first-page shimmer through setShimmerLoading.
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.productLoading.collect { 
                setShimmerLoading(it) }
        }

        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            // The minimum-order hint is validated against each summary while the cart holds items
            // fulfilled by Ixrador.
            viewModel.orderSummary.collectLatest { collectFulfillment(it) }
        }

        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.lookupsData.collect {
                lookupData = it
            }
        }

        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.notifyMeStateFlow.collect {
                // Only true emissions show the snackbar; false and null are ignored.
                if (it == true)
                    IconSnackbar.make(
                        requireView(),
                        R.drawable.ic_tick_white_24_dp,
                        getString(R.string.notify_me_success)
                    ).show()
            }
        }

        // This collector is tied to the view lifecycle and stops submitting paging data when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.productFlow.collect { searchResponse ->
                productAdapter.submitData(searchResponse)
            }
        }

        // Load states decide the shimmers, the load-more loader, the no-results view (only the
        // header row and no bundles) and the error message.
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            productAdapter.loadStateFlow.collect(LoadStatesCollector(this@SearchResultsFragment))
        }
        // Listens on childFragmentManager because the product holders show
        // AddShortageDialogFragment on childFragmentManager.
        childFragmentManager.setFragmentResultListener(
            "add_shortage_request_key",
            viewLifecycleOwner
        ) { _, _ ->
            showShortageAddedSnackbar()
        }
    }

    /**
     * While loading, shows the shimmer matching the saved layout and stops and hides the other.
     * The matching shimmer is visible only while the RecyclerView's adapter has no items, so a
     * reload over existing results shows no skeleton. When loading ends, both shimmers and their
     * container are hidden.
     */
    fun setShimmerLoading(inProgress: Boolean) {
        if (inProgress) {
            // Posted to the root view, so the adapter's item count is read on a later main-thread
            // pass rather than at call time.
            binding.root.post {
                with(binding) {
                    if (preferencesManager.searchResultGridOrList) {
                        shimmerLayoutList.apply {
                            containerShimmer.updateVisibility(true)
                            updateVisibility(
                                (rvSearchResults.adapter?.itemCount ?: 0) <= 0
                            )

                            // dontHide = true stops and hides the other shimmer but keeps the
                            // shared container visible.
                            setShimmerFalse(shimmerLayout, true)
                            startShimmer()
                        }
                    } else {
                        shimmerLayout.apply {
                            containerShimmer.updateVisibility(true)
                            updateVisibility(
                                (rvSearchResults.adapter?.itemCount ?: 0) <= 0
                            )

                            setShimmerFalse(shimmerLayoutList, true)
                            startShimmer()
                        }
                    }
                }
            }
        } else {
            // Both calls use dontHide = false, so the container is hidden too.
            setShimmerFalse(binding.shimmerLayout)
            setShimmerFalse(binding.shimmerLayoutList)
        }
    }

    /**
     * Stops and hides one shimmer and, unless dontHide is true, its container. It also sets
     * isMoreLoading, which lets the load-more views show from then on.
     */
    private fun setShimmerFalse(
        shimmerLayout: ShimmerFrameLayout,
        dontHide: Boolean = false,
    ) {
        shimmerLayout.apply {
            stopShimmer()
            updateVisibility(false)
        }
        if (dontHide.not()) {
            binding.containerShimmer.updateVisibility(false)
        }
        isMoreLoading = true
    }

    /**
     * Starts false and becomes true on the first setShimmerFalse call; nothing here sets it back.
     * Until then hasMoreShimmerVisibility keeps the load-more views hidden.
     */
    var isMoreLoading = false

    /**
     * Example: isVisible = true before any shimmer has been stopped leaves both views hidden;
     * after one stop, the same call shows them.
     */
    fun hasMoreShimmerVisibility(isVisible: Boolean) {
        with(binding) {
            containerShimmerHasMore.updateVisibility(isVisible && isMoreLoading)
            loaderHasMore.updateVisibility(isVisible && isMoreLoading)
        }
    }

    /**
     * Builds the bundle adapter once. The holder factory ignores the view type it is given and
     * picks the list or grid holder from the current span count, and the type provider maps that
     * same span count to a list or grid bundle type, so holder and type agree when the holder is
     * created.
     */
    private fun setupBundlesAdapter() {
        if (::bundleAdapter.isInitialized) return
        bundleAdapter =
            DefaultPagingDataAdapter(
                viewHolderProvider = { parent, _ ->
                    if (gridLayoutManager.spanCount == SPAN_COUNT_ONE) {
                        BundleItemListViewHolder(
                            layoutInflater,
                            parent,
                            {
                                navigate(
                                    SearchResultsFragmentDirections.actionSearchResultsFragmentToBundleDetailsFragment(
                                        bundle = it
                                    ),
                                    R.id.searchResultsFragment
                                )
                            }, { bundle ->
                                viewModel.updateCart(bundle)
                            },
                            { availableUnitsNum ->
                                val messageSnackBarBuilder =
                                    getString(
                                        R.string.available_units_per_supplier_placeholder,
                                        availableUnitsNum
                                    )
                                IconSnackbar.make(
                                    requireView(),
                                    R.drawable.ic_tick_white_24_dp,
                                    messageSnackBarBuilder
                                ).show()
                            }
                        )
                    } else {
                        BundleItemViewHolder(
                            layoutInflater,
                            parent,
                            {
                                navigate(
                                    SearchResultsFragmentDirections.actionSearchResultsFragmentToBundleDetailsFragment(
                                        bundle = it
                                    ),
                                    R.id.searchResultsFragment
                                )
                            }, { bundle ->
                                viewModel.updateCart(bundle)
                            },
                            { availableUnitsNum ->
                                val messageSnackBarBuilder =
                                    getString(
                                        R.string.available_units_per_supplier_placeholder,
                                        availableUnitsNum
                                    )
                                IconSnackbar.make(
                                    requireView(),
                                    R.drawable.ic_tick_white_24_dp,
                                    messageSnackBarBuilder
                                ).show()
                            }
                        )
                    }
                },
                viewHolderTypeProvider = {
                    when (gridLayoutManager.spanCount) {
                        // Only span counts 1 and 2 are set in this class; any other count maps to
                        // TYPE_HEADER.
                        SPAN_COUNT_ONE -> {
                            TYPE_BUNDLE_LIST
                        }
                        SPAN_COUNT_TWO -> {
                            TYPE_BUNDLE_GRID
                        }
                        else -> TYPE_HEADER
                    }
                },
                diffCallback = BundleDiffCallback
            )
    }

    /**
     * Starts a view-scoped collection of bundle pages for the keyword held at call time. Only the
     * keyword goes into BundleRequest, so chips and the express switch are not passed. Each call
     * launches another collector that submits to the same bundleAdapter.
     */
    private fun loadBundles() {
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.loadBundles(
                BundleRequest(
                    keyword = searchRequest.keyword
                )
            ).collectLatest {
                bundleAdapter.submitData(it)
            }
        }
    }

    /**
     * Builds the product adapter once. The type provider picks one of five types from the model,
     * the product's bestSupplierPrice and the span count, and the holder factory turns that type
     * back into the matching holder.
     */
    private fun setupProductAdapter() {
        if (::productAdapter.isInitialized) return
        productAdapter =
            DefaultPagingDataAdapter(
                viewHolderProvider = { parent, viewType ->
                    when (viewType) {
                        // The header is an inner holder of this fragment, so it reads and edits
                        // searchRequest, the adapters and the filter state directly.
                        TYPE_HEADER -> {
                            BundleHeaderViewHolder(layoutInflater, parent)
                        }
                        // In-stock holders receive callbacks for details, cart updates with the
                        // chosen offer, two unit-limit snackbars (per supplier, then per order),
                        // the shared loading flow and the shortage dialog.
                        REGULAR_ITEM_VIEW_LIST_TYPE -> {
                            ProductItemListViewHolder(
                                layoutInflater,
                                parent,
                                {
                                    launchProductDetails(it)
                                },
                                { product, offer ->
                                    viewModel.updateCart(product, offer)
                                },
                                { availableUnitsNum ->
                                    val messageSnackBarBuilder =
                                        getString(
                                            R.string.available_units_per_supplier_placeholder,
                                            availableUnitsNum
                                        )
                                    IconSnackbar.make(
                                        requireView(),
                                        R.drawable.ic_tick_white_24_dp,
                                        messageSnackBarBuilder
                                    ).show()
                                },
                                { availableUnitsNum ->
                                    val messageSnackBarBuilder =
                                        getString(
                                            R.string.available_units_per_order_placeholder,
                                            availableUnitsNum
                                        )
                                    IconSnackbar.make(
                                        requireView(),
                                        R.drawable.ic_tick_white_24_dp,
                                        messageSnackBarBuilder
                                    ).show()
                                },
                                viewModel.productLoading,
                                { productCode ->
                                    AddShortageDialogFragment.show(productCode, childFragmentManager)
                                },
                                pageTitle = searchRequest.keyword.isNullOrBlank()
                                    .let {
                                        // The page title is fixed when the holder is created.
                                        // Example: a null or blank keyword with productName "X"
                                        // gives "X"; keyword "para" gives "para". A reused holder
                                        // keeps the title it was created with.
                                        if (it) productName else searchRequest.keyword
                                    },
                                section = "products list"
                            )
                        }
                        REGULAR_ITEM_VIEW_TYPE -> {
                            ProductItemViewHolder(
                                layoutInflater,
                                parent,
                                {
                                    launchProductDetails(it)
                                },
                                { product, offer ->
                                    viewModel.updateCart(product, offer)
                                },
                                { availableUnitsNum ->
                                    val messageSnackBarBuilder =
                                        getString(
                                            R.string.available_units_per_supplier_placeholder,
                                            availableUnitsNum
                                        )
                                    IconSnackbar.make(
                                        requireView(),
                                        R.drawable.ic_tick_white_24_dp,
                                        messageSnackBarBuilder
                                    ).show()
                                },
                                { availableUnitsNum ->
                                    val messageSnackBarBuilder =
                                        getString(
                                            R.string.available_units_per_order_placeholder,
                                            availableUnitsNum
                                        )
                                    IconSnackbar.make(
                                        requireView(),
                                        R.drawable.ic_tick_white_24_dp,
                                        messageSnackBarBuilder
                                    ).show()
                                },
                                viewModel.productLoading,
                                { productCode ->
                                    AddShortageDialogFragment.show(productCode, childFragmentManager)
                                },
                                pageTitle = searchRequest.keyword.isNullOrBlank()
                                    .let {
                                        if (it) productName else searchRequest.keyword
                                    },
                                section = "products list"
                            )
                        }
                        // Out-of-stock holders get details with an OutOfStock analytics event,
                        // notify-me, and similar and alternative actions that retarget this
                        // screen.
                        OUT_OF_STOCK_ITEM_VIEW_LIST_TYPE -> {
                            ProductItemOutOfStockListViewHolder(
                                layoutInflater,
                                parent,
                                { selectedProduct ->
                                    launchProductDetails(selectedProduct)
                                    amplitudeAnalyticsExecutor.trackEvent(
                                        "OutOfStock",
                                        mapOf(
                                            "PageTitle" to "Product details",
                                            "SearchKeywords" to selectedProduct.description,
                                        )
                                    )
                                },
                                viewModel.productLoading,
                                { productCode ->
                                    AddShortageDialogFragment.show(productCode, childFragmentManager)
                                }, { productCode ->
                                    amplitudeAnalyticsExecutor.trackEvent("ProductList_NotifyMe")
                                    viewModel.postNotifyMe(productCode)
                                }, { productCode, name ->
                                    amplitudeAnalyticsExecutor.trackEvent(
                                        "Similars", mapOf(
                                            "ProductID" to productCode,
                                            "ProductName" to name,
                                            "PageTitle" to "Productslist",
                                            "SectionTitle" to "Similars"
                                        )
                                    )
                                    // Switches this screen to similars of the tapped product:
                                    // setValues applies a request built with only the source
                                    // product's id and name, the list jumps to the top,
                                    // productName feeds the header title, bundle data is emptied,
                                    // and products reload.
                                    searchRequest.setValues(
                                        ShopperRequest(
                                            isSimilarToItemId = productCode,
                                            simialrOrAlternativeName = name
                                        )
                                    )
                                    // Scrolling before the refresh keeps the new results from
                                    // opening at the old scroll offset.
                                    binding.rvSearchResults.scrollToPosition(0)
                                    productName = name
                                    // The header hides the bundle strip for similar and
                                    // alternative requests, and the strip's data is emptied here
                                    // as well.
                                    bundleAdapter.removeItems(viewLifecycleOwner, PagingData.empty())
                                    productAdapter.refresh()
                                }, { productCode, name ->
                                    amplitudeAnalyticsExecutor.trackEvent(
                                        "Alternatives", mapOf(
                                            "ProductID" to productCode,
                                            "ProductName" to name,
                                            "PageTitle" to "Productslist",
                                            "SectionTitle" to "Alternatives"
                                        )
                                    )
                                    // Same steps as the similars action, but the request targets
                                    // alternatives of the product.
                                    searchRequest.setValues(
                                        ShopperRequest(
                                            isAlternativeToItemId = productCode,
                                            simialrOrAlternativeName = name
                                        )
                                    )
                                    binding.rvSearchResults.scrollToPosition(0)
                                    productName = name
                                    bundleAdapter.removeItems(viewLifecycleOwner, PagingData.empty())
                                    productAdapter.refresh()
                                })
                        }
                        OUT_OF_STOCK_ITEM_VIEW_TYPE -> {
                            // Grid form of the out-of-stock holder, with the same callbacks as the
                            // list form.
                            ProductItemOutOfStockViewHolder(
                                layoutInflater,
                                parent,
                                { selectedProduct ->
                                    launchProductDetails(selectedProduct)
                                    amplitudeAnalyticsExecutor.trackEvent(
                                        "OutOfStock",
                                        mapOf(
                                            "PageTitle" to "Product details",
                                            "SearchKeywords" to selectedProduct.description,
                                        )
                                    )
                                },
                                viewModel.productLoading,
                                { productCode ->
                                    AddShortageDialogFragment.show(productCode, childFragmentManager)
                                }, { productCode ->
                                    amplitudeAnalyticsExecutor.trackEvent("ProductList_NotifyMe")
                                    viewModel.postNotifyMe(productCode)
                                }, { productCode, name ->
                                    amplitudeAnalyticsExecutor.trackEvent(
                                        "Similars", mapOf(
                                            "ProductID" to productCode,
                                            "ProductName" to name,
                                            "PageTitle" to "Productslist",
                                            "SectionTitle" to "Similars"
                                        )
                                    )
                                    searchRequest.setValues(
                                        ShopperRequest(
                                            isSimilarToItemId = productCode,
                                            simialrOrAlternativeName = name
                                        )
                                    )
                                    binding.rvSearchResults.scrollToPosition(0)
                                    productName = name
                                    bundleAdapter.removeItems(viewLifecycleOwner, PagingData.empty())
                                    productAdapter.refresh()
                                }, { productCode, name ->
                                    amplitudeAnalyticsExecutor.trackEvent(
                                        "Alternatives", mapOf(
                                            "ProductID" to productCode,
                                            "ProductName" to name,
                                            "PageTitle" to "Productslist",
                                            "SectionTitle" to "Alternatives"
                                        )
                                    )

                                    searchRequest.setValues(
                                        ShopperRequest(
                                            isAlternativeToItemId = productCode,
                                            simialrOrAlternativeName = name
                                        )
                                    )
                                    binding.rvSearchResults.scrollToPosition(0)
                                    productName = name
                                    bundleAdapter.removeItems(viewLifecycleOwner, PagingData.empty())
                                    productAdapter.refresh()
                                }
                            )
                        }
                        else -> {
                            // Any view type not matched above gets a list product holder.
                            ProductItemListViewHolder(
                                layoutInflater,
                                parent,
                                {
                                    launchProductDetails(it)
                                },
                                { product, offer ->
                                    viewModel.updateCart(product, offer)
                                },
                                { availableUnitsNum ->
                                    val messageSnackBarBuilder =
                                        getString(
                                            R.string.available_units_per_supplier_placeholder,
                                            availableUnitsNum
                                        )
                                    IconSnackbar.make(
                                        requireView(),
                                        R.drawable.ic_tick_white_24_dp,
                                        messageSnackBarBuilder
                                    ).show()
                                },
                                { availableUnitsNum ->
                                    val messageSnackBarBuilder =
                                        getString(
                                            R.string.available_units_per_order_placeholder,
                                            availableUnitsNum
                                        )
                                    IconSnackbar.make(
                                        requireView(),
                                        R.drawable.ic_tick_white_24_dp,
                                        messageSnackBarBuilder
                                    ).show()
                                },
                                viewModel.productLoading,
                                { productCode ->
                                    AddShortageDialogFragment.show(productCode, childFragmentManager)
                                },
                                pageTitle = searchRequest.keyword.isNullOrBlank()
                                    .let {
                                        if (it) productName else searchRequest.keyword
                                    },
                                section = "products list"
                            )
                        }
                    }
                },
                viewHolderTypeProvider = {
                    when (it) {
                        // The header model maps to TYPE_HEADER in both layouts.
                        SearchModel.Header -> TYPE_HEADER
                        is SearchModel.ProductModel -> {
                            // A null bestSupplierPrice is treated as out of stock. Example: in
                            // grid mode (span 2) a priced product gets REGULAR_ITEM_VIEW_TYPE (8),
                            // which the grid span lookup sizes to one column; in list mode the
                            // same product gets REGULAR_ITEM_VIEW_LIST_TYPE (3).
                            when (it.product.bestSupplierPrice) {
                                null ->
                                    if (gridLayoutManager.spanCount == SPAN_COUNT_ONE) OUT_OF_STOCK_ITEM_VIEW_LIST_TYPE
                                    else OUT_OF_STOCK_ITEM_VIEW_TYPE
                                else ->
                                    if (gridLayoutManager.spanCount == SPAN_COUNT_ONE) REGULAR_ITEM_VIEW_LIST_TYPE
                                    else REGULAR_ITEM_VIEW_TYPE
                            }
                        }
                    }
                },
                diffCallback = ProductDiffCallback
            )
    }

    /**
     * Resets the request to a default ShopperRequest and empties the chip row; the chip adapter
     * exists only once a header holder has been created, hence the check.
     */
    private fun clearFilters() {
        searchRequest.setValues(ShopperRequest())
        areFiltersApplied = false
        if (::filtersAdapter.isInitialized)
            filtersAdapter.submitList(emptyList())
    }

    /**
     * Shimmer matching the saved layout; the header uses it to set the shimmer's top margin.
     */
    private fun getShimmerLayout(): ShimmerFrameLayout {
        return if (preferencesManager.searchResultGridOrList)
            binding.shimmerLayoutList
        else binding.shimmerLayout
    }

    /**
     * Shows the empty-results view with wording and image chosen by request kind, hides the result
     * list and closes the tooltip. A similar target is checked before an alternative one.
     */
    fun showNoResultsWarning() {
        with(binding) {
            ivNoResults.updateVisibility(true)
            tvNoResultsFor.updateVisibility(true)
            tvKeyword.updateVisibility(true)

            tvNoResultsFor.text =
                when {
                    searchRequest.isSimilarToItemId != null -> {
                        tvKeyword.text = "\"" + searchRequest.simialrOrAlternativeName + "\""
                        ivNoResults.setImageResource(R.drawable.ic_similar_image)
                        getString(R.string.no_similars)
                    }
                    searchRequest.isAlternativeToItemId != null -> {
                        tvKeyword.text = "\"" + searchRequest.simialrOrAlternativeName + "\""
                        ivNoResults.setImageResource(R.drawable.ic_alternative_image)
                        getString(R.string.no_alternative)
                    }
                    else -> {
                        // Keyword case. Example: keyword "abc" gives no_results_for with "abc"
                        // shown in quotes; an empty keyword hides the keyword line and gives
                        // no_results, and a null keyword also gives no_results.
                        tvKeyword.updateVisibility(searchRequest.keyword?.isNotEmpty())
                        tvKeyword.text = "\"" + searchRequest.keyword + "\""
                        ivNoResults.setImageResource(R.drawable.ic_no_search_126dp)
                        if ((searchRequest.keyword?.length ?: 0) > 0)
                            getString(R.string.no_results_for)
                        else getString(R.string.no_results)
                    }
                }
            rvSearchResults.updateVisibility(false)
        }
        dismissPopupWindow()
    }

    /**
     * Reverses the visibility changes of showNoResultsWarning; the text and image are left as they
     * were.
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
     * Turns the request's code lists into chips in a fixed order: divisions as Category, dosage
     * forms, companies as Manufacturer, brands, then one active substance chip. Codes whose name
     * lookup gives null are dropped by mapNotNull, and a null code list adds nothing.
     */
    private fun getMappedFiltersNames(): List<Filters> {
        val mappedCompanyCodes: List<Filters> =
            searchRequest.divisionCodes?.mapNotNull { companyCode ->
                Lookups.getName(companyCode, sessionManager.lookups?.divisions)
            }?.map {
                Filters.Category(it)
            } ?: emptyList()

        val mappedDosageForms: List<Filters> =
            searchRequest.dosageFormCodes?.mapNotNull { dosageFormCode ->
                Lookups.getName(dosageFormCode, sessionManager.lookups?.dosageForms)
            }?.map {
                Filters.DosageForm(it)
            } ?: emptyList()

        val mappedManufacturers: List<Filters> =
            searchRequest.companyCodes?.mapNotNull { companyCode ->
                Lookups.getName(companyCode, sessionManager.lookups?.companies)
            }?.map {
                Filters.Manufacturer(it)
            } ?: emptyList()

        val mappedBrands: List<Filters> =
            searchRequest.brandCodes?.mapNotNull { brandCode ->
                Lookups.getName(brandCode, sessionManager.lookups?.brands)
            }?.map {
                Filters.Brand(it)
            } ?: emptyList()

        // An active substance gives one chip only when non-empty; null or an empty string gives
        // none.
        val mappedActiveSubstance: List<Filters> =
            when (searchRequest.activeSubstance?.isNotEmpty()) {
                true -> listOf(Filters.ActiveSubstance(searchRequest.activeSubstance ?: ""))
                else -> null
            } ?: emptyList()

        return concatenate(
            mappedCompanyCodes,
            mappedDosageForms,
            mappedManufacturers,
            mappedBrands,
            mappedActiveSubstance
        )
    }

    /**
     * Joins the lists in argument order, keeping duplicates.
     */
    private fun <T> concatenate(vararg lists: List<T>): List<T> {
        return listOf(*lists).flatten()
    }

    /**
     * Sets returningFromDetailsScreen, sends the same Productslist_Product event to both analytics
     * executors, then opens the details screen for the product.
     */
    private fun launchProductDetails(selectedProduct: Product) {
        returningFromDetailsScreen = true
        amplitudeAnalyticsExecutor.trackEvent(
            "Productslist_Product", mapOf(
                "ProductID" to selectedProduct.id,
                "Company" to selectedProduct.companyName
            )
        )
        cleverTapAnalyticsExecutor.trackEvent(
            "Productslist_Product", mapOf(
                "ProductID" to selectedProduct.id,
                "Company" to selectedProduct.companyName
            )
        )
        navigate(
            SearchResultsFragmentDirections.actionSearchResultsFragmentToItemDetailsFragment(
                selectedProduct
            ),
            R.id.searchResultsFragment
        )
    }

    /**
     * Header row of the product list. As an inner class it shares the fragment's request and
     * adapters: it builds the chip adapter, listens for filter results, shows the bundle strip and
     * title, and wires the express switch and layout toggle. Each bind recomputes its content from
     * the current request.
     */
    inner class BundleHeaderViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup) :
        DefaultViewHolder<SearchModel>(layoutInflater, parent, R.layout.item_search_results_bundle_header) {
        val binding = ItemSearchResultsBundleHeaderBinding.bind(itemView)

        /**
         * Decorations are holder fields so each rebind removes the same instance before adding it,
         * which keeps spacing from stacking on rvBundles and rvFilters.
         */
        private val bundleItemDecoration =
            LinearSpacingItemDecoration(
                size = itemView.resources.getDimension(R.dimen.gap_smedium).toInt(),
                edgeEnabled = true,
            )

        private val filterItemDecoration =
            LinearSpacingItemDecoration(
                size = resources.getDimension(R.dimen.gap_ssmedium).toInt(),
                edgeEnabled = true,
            )

        // The total of the last loaded search, as the view model holds it.
        val totalProductCount: Int? get() = viewModel.totalCount.value
        /**
         * Read, with null taken as 0, as the count for the bundle heading's plural.
         */
        var totalBundleCount: Int? = 0

        /**
         * Runs once per created header holder: it replaces the fragment's filtersAdapter with a
         * new one and registers the filters_request_key listener on the fragment's parent fragment
         * manager, where a later registration for the same key replaces the earlier one.
         */
        init {
            filtersAdapter = createFiltersAdapter(layoutInflater)
            setFragmentResultListener("filters_request_key") { _, bundle ->
                searchRequest.setValues(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        bundle.getParcelable(
                            SEARCH_REQUEST_KEY,
                            ShopperRequest::class.java
                        )
                    else bundle.getParcelable(SEARCH_REQUEST_KEY)

                )
                // After the new request lands, the indicator, express switch, products and chips
                // are all brought in line with it. Setting isChecked runs the switch listener from
                // the last bind if the value changes.
                areFiltersApplied = searchRequest.areFiltersEqual(ShopperRequest()).not()
                binding.switchExpress.isChecked = searchRequest.isZoneZero == true
                productAdapter.refresh()
                filtersAdapter.submitList(getMappedFiltersNames())
            }
        }

        /**
         * The item is not read; all content comes from fragment state.
         */
        override fun bind(item: SearchModel) {
            with(binding) {
                openPopupWindow()
                rvBundleHandle()

                // Similar or alternative requests hide the bundle strip.
                if (searchRequest.isSimilarToItemId != null ||
                    searchRequest.isAlternativeToItemId != null
                ) {
                    llBundles.updateVisibility(false)
                }
                if (args.shouldShowBundles) {
                    if (searchRequest.keyword.isNullOrEmpty().not()) {
                        // Example: in a warehouse shop with totalBundleCount 3 and keyword "abc",
                        // the bulks plural is picked for quantity 3 and formatted with 3 and
                        // "abc"; other shop types use the bundles plural.
                        tvBundles.text =
                            when {
                                searchRequest.keyword.isNullOrEmpty() -> {
                                    getString(R.string.bonus_items)
                                }
                                else -> {
                                    resources.getQuantityString(
                                        when (sessionManager.shop?.shopTypeEnum == ShopType.WAREHOUSE) {
                                            true -> R.plurals.bulks_contain_placeholder
                                            else -> R.plurals.bundles_contain_placeholder
                                        },
                                        totalBundleCount ?: 0,
                                        totalBundleCount ?: 0,
                                        searchRequest.keyword
                                    )
                                }
                            }
                        // For the Tanzania country code the heading is replaced with a fixed name.
                        if (preferencesManager.country?.countryCode == Country.TANZANIA.countryCode) {
                            binding.tvBundles.text = getString(R.string.bundles_name_tnz)
                        }
                        itemView.doLaunch(dispatchers) {
                            bindBundleHeaderBulksCount(this@BundleHeaderViewHolder, binding)
                        }
                    }
                }

                itemView.doLaunch(dispatchers) {
                    bindBundleHeaderBundleCount(this@BundleHeaderViewHolder)
                }

                // Title precedence: featured, then a non-blank similar target, then a non-blank
                // alternative target, then an empty keyword, then the keyword plural. Example:
                // keyword "para" with totalProductCount 1 picks the quantity-1 form with 1 and
                // "para"; a null count shows as 0.
                tvTitle.text =
                    when {
                        searchRequest.isFeatured == true ->
                            String.format(
                                Locale.getDefault(),
                                getString(R.string.hot_deals_items_placeholder),
                                totalProductCount ?: 0
                            )
                        searchRequest.isSimilarToItemId?.isNotBlank() == true ->
                            getString(R.string.similar_to, productName)
                        searchRequest.isAlternativeToItemId?.isNotBlank() == true ->
                            getString(R.string.alternative_to, productName)
                        searchRequest.keyword.isNullOrEmpty() ->
                            getString(R.string.all_results, totalProductCount ?: 0)
                        else ->
                            resources.getQuantityString(
                                R.plurals.results_for_query_placeholder,
                                totalProductCount ?: 0,
                                totalProductCount ?: 0,
                                searchRequest.keyword
                            )
                    }

                ivHasFiltersIndicator.updateVisibility(areFiltersApplied)

                setupFilters()

                val isLeftToRight = requireActivity().window.decorView.layoutDirection == View.LAYOUT_DIRECTION_LTR

                // The express row appears only for logged-in users; the shimmer's top margin below
                // follows the same flag.
                llExpress.updateVisibility(sessionManager.isLoggedIn)

                (getShimmerLayout().layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    setMargins(
                        leftMargin,
                        if (sessionManager.isLoggedIn) resources.getDimension(R.dimen.shimmer_margin).toInt()
                        else resources.getDimension(R.dimen.gap_medium).toInt(),
                        rightMargin,
                        bottomMargin
                    )
                }

                // The badge tint is set from code on each bind.
                tvMarketplaceBadge.backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.deep_sky_blue
                        )
                    )

                // In right-to-left layouts the express icon is set as the left drawable, which
                // also clears the other three compound drawables; left-to-right layouts keep the
                // badge's drawables as they are.
                if (isLeftToRight.not()) {
                    tvMarketplaceBadge.setCompoundDrawablesWithIntrinsicBounds(
                        tvMarketplaceBadge.context?.let {
                            ContextCompat.getDrawable(
                                it,
                                R.drawable.ic_marketplace_express_white_12dp
                            )
                        },
                        null,
                        null,
                        null,
                    )
                }
                // isChecked is set before this bind's listener is installed, so on a reused holder
                // a change here runs the listener left by the previous bind.
                switchExpress.isChecked = searchRequest.isZoneZero == true
                // Unchecking stores null rather than false, so after the switch is used isZoneZero
                // is either true or null. Each change refreshes products and, under the usual
                // gate, bundles.
                switchExpress.setOnCheckedChangeListener { _, isChecked ->
                    searchRequest.isZoneZero = if (isChecked) true else null
                    productAdapter.refresh()
                    amplitudeAnalyticsExecutor.trackEvent(
                        "Express_Filter", mapOf(
                            "Express_Filter_value" to if (isChecked) "ON" else "OFF"
                        )
                    )
                    if (args.shouldShowBundles) {
                        if (searchRequest.keyword.isNullOrEmpty().not()) {
                            if (this@SearchResultsFragment::bundleAdapter.isInitialized) {
                                loadBundles()
                            }
                        }
                    }
                }

                // The icon shows the layout a tap would switch to: the grid icon in list mode, the
                // list icon in grid mode.
                this.ivChangeRvSpanCount.setImageResource(
                    if (preferencesManager.searchResultGridOrList) R.drawable.ic_grid
                    else R.drawable.ic_list
                )

                // Emits the current preference on each bind so the observer applies the matching
                // layout (the view model switches away from the layout it is given).
                viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
                    viewModel.changeSearchResultLayout(preferencesManager.searchResultGridOrList.not())
                }

                // Detaches the current decoration, then asks the view model to switch away from
                // the saved layout; the searchListLayout collector applies and saves the result.
                // Example: saved list (true) sends true, the view model answers GRID, and the
                // preference becomes false.
                ivChangeRvSpanCount.setOnClickListener {
                    if (this@SearchResultsFragment::itemDecoration.isInitialized)
                        this@SearchResultsFragment.binding.rvSearchResults.removeItemDecoration(itemDecoration)
                    viewModel.changeSearchResultLayout(preferencesManager.searchResultGridOrList)
                    amplitudeAnalyticsExecutor.trackEvent(
                        if (preferencesManager.searchResultGridOrList) {
                            "GridView"
                        } else "ListView"
                    )
                }
            }
        }

        /**
         * Hides advanced search for most-selling requests and opens the filters dialog with the
         * current request, ADVANCED_SEARCH_REQUEST_KEY and the latest lookups, which may still be
         * null.
         */
        private fun setupFilters() {
            with(binding) {
                if (args.searchRequest?.isMostSelling == true) {
                    flAdvancedSearch.visibility = View.GONE
                }
                flAdvancedSearch.setOnClickWithDebounce {
                    navigate(
                        SearchResultsFragmentDirections.actionSearchResultsFragmentToSearchFiltersDialogFragment(
                            searchRequest = searchRequest,
                            requestKey = ADVANCED_SEARCH_REQUEST_KEY,
                            lookupsData = lookupData
                        ),
                        R.id.searchResultsFragment
                    )
                }
                rvFilters.adapter = filtersAdapter
                rvFilters.removeItemDecoration(filterItemDecoration)
                rvFilters.addItemDecoration(filterItemDecoration)
            }
        }

        /**
         * Chip adapter whose submit callback shows the chip row and the filter indicator only for
         * a non-empty list. Chips count as the same item when their names match and as unchanged
         * when they are equal. The first list is built from the request's codes when the adapter
         * is created.
         */
        private fun createFiltersAdapter(layoutInflater: LayoutInflater): DefaultAdapter<Filters> {
            return DefaultAdapter<Filters>(
                viewHolderProvider = { parent, _ ->
                    FilterItemView(layoutInflater, parent)
                },
                onListSubmitted = {
                    binding.rvFilters.updateVisibility(!it.isNullOrEmpty())
                    binding.ivHasFiltersIndicator.updateVisibility(!it.isNullOrEmpty())
                },
                diffCallback = object : DiffUtil.ItemCallback<Filters>() {
                    override fun areItemsTheSame(oldItem: Filters, newItem: Filters): Boolean =
                        oldItem.name == newItem.name

                    override fun areContentsTheSame(oldItem: Filters, newItem: Filters): Boolean =
                        oldItem == newItem
                }
            ).also {
                it.submitList(getMappedFiltersNames())
            }
        }

        /**
         * Used after chip removal to reflect the recomputed areFiltersApplied.
         */
        fun updateFiltersIcon(isWithFilters: Boolean) {
            binding.ivHasFiltersIndicator.updateVisibility(isWithFilters)
        }

        /**
         * Builds a new horizontal layout manager on each bind, sized for list or grid bundles by
         * the current span count, and attaches it together with the adapter and a deduplicated
         * decoration.
         */
        private fun rvBundleHandle() {
            with(binding) {
                bundleLayoutManager =
                    if (gridLayoutManager.spanCount == SPAN_COUNT_ONE)
                        changeRvListBundle()
                    else changeRvGridBundle()
                rvBundles.adapter = bundleAdapter
                rvBundles.removeItemDecoration(bundleItemDecoration)
                rvBundles.addItemDecoration(bundleItemDecoration)
                rvBundles.layoutManager = bundleLayoutManager
            }
        }

        /**
         * Replaces bundleLayoutManager for the current span count without assigning it to
         * rvBundles; rvBundleHandle is where a manager gets attached.
         */
        fun changeRvBundle() {
            bundleLayoutManager =
                if (gridLayoutManager.spanCount == SPAN_COUNT_ONE)
                    changeRvListBundle()
                else changeRvGridBundle()

            // Rebinding every bundle item lets holders pick up the new width.
            bundleAdapter.notifyItemRangeChanged(0, bundleAdapter.itemCount)
        }

        /**
         * Shows the layout-toggle tooltip while the saved tooltip preference is on and it has not
         * been shown yet. Example: only the header row (productAdapter.itemCount 1) and no bundles
         * closes any open tooltip instead of showing one.
         */
        fun openPopupWindow() {
            if (preferencesManager.getSearchListToolTipVisibility() && !isPopupWindowVisible) {
                if (productAdapter.itemCount <= 1 && bundleAdapter.itemCount <= 0) {
                    dismissPopupWindow()
                    return
                }
                with(binding) {
                    // The callback turns the tooltip preference off; the last argument passes
                    // isMostSelling, with null taken as false.
                    popupWindow = ivChangeRvSpanCount.showSimplePopupWindow(
                        resources.getString(R.string.search_list_tool_tip), {
                            preferencesManager.setSearchListToolTipVisibility(false)
                        },
                        searchRequest.isMostSelling ?: false
                    )
                    isPopupWindowVisible = true
                }
            }
        }

        /**
         * Chip holder. Creating one rewrites the request's filter fields from the chip list
         * current at that moment; tapping a chip removes it, rewrites the fields from the
         * remaining chips and refreshes products.
         */
        private inner class FilterItemView(layoutInflater: LayoutInflater, parent: ViewGroup) :
            DefaultViewHolder<Filters>(layoutInflater, parent, R.layout.item_filter) {

            private val binding = ItemFilterBinding.bind(itemView)

            init {
                updateFilters(filtersAdapter.currentList)
            }

            override fun bind(item: Filters) {
                with(binding) {
                    tvCategoryName.text = item.name
                    root.setOnClickListener {
                        // submitList runs onListSubmitted, which hides the chip row and indicator
                        // once the last chip is gone.
                        filtersAdapter.submitList(removeFilter(filters = item))
                        productAdapter.refresh()
                    }
                }
            }

            /**
             * Copies the current list, removes the first chip equal to the tapped one, and applies
             * the rest to the request before the copy is submitted.
             */
            private fun removeFilter(filters: Filters): MutableList<Filters> {
                return filtersAdapter.currentList.toMutableList()
                    .also { it.remove(filters) }.also { updateFilters(it) }
            }

            /**
             * Rebuilds each filter field of the request from chip names by kind: Category into
             * divisionCodes, DosageForm into dosageFormCodes, Manufacturer into companyCodes,
             * Brand into brandCodes. Example: chips Brand "A", Brand "B" and DosageForm "C" give
             * brandCodes [A, B], dosageFormCodes [C] and empty lists for the rest.
             */
            private fun updateFilters(newFilters: List<Filters>) {
                val companyCodes = mutableListOf<String>()
                val dosageForms = mutableListOf<String>()
                val manufacturers = mutableListOf<String>()
                val brands = mutableListOf<String>()
                // Only one active substance is kept: with several chips the last wins, and with
                // none it becomes an empty string.
                var activeSubstance = ""
                newFilters.forEach {
                    when (it) {
                        is Filters.Category -> companyCodes.add(it.name)
                        is Filters.DosageForm -> dosageForms.add(it.name)
                        is Filters.Manufacturer -> manufacturers.add(it.name)
                        is Filters.Brand -> brands.add(it.name)
                        is Filters.ActiveSubstance -> activeSubstance = it.name
                    }
                }
                searchRequest.dosageFormCodes = dosageForms.toMutableList()
                searchRequest.companyCodes = manufacturers.toMutableList()
                searchRequest.activeSubstance = activeSubstance
                searchRequest.divisionCodes = companyCodes.toMutableList()
                searchRequest.brandCodes = brands.toMutableList()
                searchRequest.apply {
                    sortBy = searchRequest.sortBy
                    sortDirection = searchRequest.sortDirection
                }
                // The baseline request carries the current keyword, so the comparison is against a
                // request with that keyword and otherwise default settings.
                areFiltersApplied = searchRequest.areFiltersEqual(
                    ShopperRequest(keyword = searchRequest.keyword)
                ).not()
                updateFiltersIcon(areFiltersApplied)
            }
        }
    }

    // Horizontal bundle list whose items take 85% of the screen width
    private fun changeRvListBundle(): LinearLayoutManager =
        object : LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        ) {
            // Width for newly created bundle items is 85% of the screen. Example: a
            // 1080-pixel-wide screen gives 918 pixels.
            override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
                RecyclerView.LayoutParams(
                    (resources.displayMetrics.widthPixels * 0.85).toInt(),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

            // RecyclerView checks each child's existing params through this method; writing width
            // and height and returning true forces the 85% size even on params set by the item
            // layout.
            override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                lp.width = (resources.displayMetrics.widthPixels * 0.85).toInt()
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                return true
            }
        }

    private fun changeRvGridBundle(): LinearLayoutManager =
        object : LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false) {
            // Same forcing step with a fixed dimension width; the height stays as the item layout
            // set it.
            override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                lp.width = resources.getDimension(R.dimen.horizontal_bundle_item_width).toInt()
                return true
            }
        }

    /**
     * Dismisses only a showing tooltip; isPopupWindowVisible stays true, so openPopupWindow will
     * not reopen it for this fragment.
     */
    fun dismissPopupWindow() {
        popupWindow?.let {
            if (it.isShowing) {
                popupWindow?.dismiss()
            }
        }
    }

    companion object {
        /**
         * Bundle key under which the filters result carries the new ShopperRequest.
         */
        const val SEARCH_REQUEST_KEY = "search_request_key"
        private const val ADVANCED_SEARCH_REQUEST_KEY = "advanced_search_request_key"
        /**
         * Span counts for list and grid; the layout handlers set only these two values.
         */
        private const val SPAN_COUNT_ONE = 1
        private const val SPAN_COUNT_TWO = 2
        /**
         * Header type, full width in both layouts.
         */
        private const val TYPE_HEADER = 7
        /**
         * Bundle view types come to 12 (grid) and 11 (list), so RecyclerView never reuses a
         * holder built for the other layout.
         */
        private const val TYPE_BUNDLE_GRID = SPAN_COUNT_TWO * 6
        private const val TYPE_BUNDLE_LIST = SPAN_COUNT_ONE * 11
        /**
         * Product types come to 10 (out-of-stock grid), 4 (out-of-stock list), 8 (regular grid)
         * and 3 (regular list), distinct from the header's 7 and the bundle types; only 8 and 10
         * are one column wide in grid mode.
         */
        private const val OUT_OF_STOCK_ITEM_VIEW_TYPE = SPAN_COUNT_ONE * 10
        private const val OUT_OF_STOCK_ITEM_VIEW_LIST_TYPE = SPAN_COUNT_ONE * 4
        private const val REGULAR_ITEM_VIEW_TYPE = SPAN_COUNT_ONE * 8
        private const val REGULAR_ITEM_VIEW_LIST_TYPE = SPAN_COUNT_ONE * 3
    }
}
