/*
 * Drives the store's home screen. It builds horizontal strips for products, bundles, suppliers and
 * promoted companies, plus an advertisement pager, and asks HomeViewModel to load each section. It
 * then collects the view model's flows to fill the adapters and to show or hide each section.
 * Loads are triggered from onResume, after login, and after a location or country change, with a
 * partial reload after a language change. The terms dialog, the location dialog and deep links are
 * handled around view creation and onStart. The view binding and adapters live only between
 * onViewCreated and onDestroyView, so every collector is scoped to viewLifecycleOwner.
 */
package ixrador.store.home

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import ixrador.store.IxradorApplication
import ixrador.store.R
import ixrador.store.common.ProductDiffCallback
import ixrador.store.common.SessionManager
import ixrador.store.common.data.model.supplier.Supplier
import ixrador.store.common.domain.PreferencesManager
import ixrador.store.common.extension.doLaunch
import ixrador.store.common.extension.navigate
import ixrador.store.common.extension.setNavigationValue
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.extension.updateSoftVisibility
import ixrador.store.common.extension.setOnClickWithDebounce
import ixrador.store.common.extension.loads
import ixrador.store.common.extension.getProperParcelable
import ixrador.store.common.getScreenWidth
import ixrador.store.common.getSizeInBytes
import ixrador.store.common.model.Country
import ixrador.store.common.model.ShopperRequest
import ixrador.store.common.model.bundle.BundleItem
import ixrador.store.common.model.lookups.PromotedCompany
import ixrador.store.common.model.ordering.ShopType
import ixrador.store.common.model.product.Product
import ixrador.store.common.presentation.NumberHelper
import ixrador.store.common.presentation.ProductFormatter
import ixrador.store.common.presentation.adapter.DefaultAdapter
import ixrador.store.common.presentation.adapter.DefaultViewHolder
import ixrador.store.common.presentation.base.BaseFragment
import ixrador.store.common.presentation.custom.IconSnackbar
import ixrador.store.common.presentation.custom.dialog.TermsDialogFragment
import ixrador.store.common.presentation.delegate.LoginCheckHandler
import ixrador.store.common.presentation.widget.HorizontalMarginItemDecoration
import ixrador.store.common.presentation.widget.LinearSpacingItemDecoration
import ixrador.store.databinding.FragmentHomeBinding
import ixrador.store.databinding.ItemBundleBinding
import ixrador.store.databinding.ItemSeeAllBundlesBinding
import ixrador.store.deep_link.DeepLink
import ixrador.store.home.presentation.AdvertisementPagerAdapter
import ixrador.store.home.presentation.AdvertisementViewHolder
import ixrador.store.home.view_holder.SupplierListDiffCallback
import ixrador.store.home.view_holder.SupplierViewHolder
import ixrador.store.search.data.SearchModel
import ixrador.store.search.view_holder.grid.ProductItemViewHolder
import ixrador.store.search.view_holder.list.PromotedCompanyListDiffCallback
import ixrador.store.search.view_holder.list.PromotedCompanyViewHolder
import ixrador.store.shortage_list.presentation.AddShortageDialogFragment
import ixrador.store.shortage_list.presentation.showShortageAddedSnackbar
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import kotlin.math.abs

/**
 * Listens to shared-preference changes so it can reload on a country or language change. It takes
 * its login handling from LoginCheckHandler.Base by delegation, which supplies the
 * setOnLoginHandler used in onViewCreated.
 */
class HomeFragment : BaseFragment<HomeViewModel>(),
    SharedPreferences.OnSharedPreferenceChangeListener, LoginCheckHandler by LoginCheckHandler.Base() {

    private var _binding: FragmentHomeBinding? = null
    /**
     * Non-null view of the binding. It is valid only from onCreateView until onDestroyView sets
     * the backing field to null; any access after that throws.
     */
    internal val binding get() = _binding!!
    override val viewModel: HomeViewModel by viewModel()
    internal val preferencesManager: PreferencesManager by inject()
    internal val sessionManager: SessionManager by inject()
    internal lateinit var mostSellingAdapter: DefaultAdapter<SearchModel>
    internal lateinit var promotedCompaniesAdapter: DefaultAdapter<PromotedCompany>
    internal lateinit var supplierAdapter: DefaultAdapter<Supplier>
    internal lateinit var hotDealsAdapter: DefaultAdapter<SearchModel>
    /**
     * Search state kept across recreation. It is saved in onSaveInstanceState, restored at the
     * start of onViewCreated, read for the search box keyword, and partly reset on a language
     * change.
     */
    private var searchRequest: ShopperRequest = ShopperRequest()
    internal var adsJobDelay: Job? = null
    internal lateinit var adsAdapter: AdvertisementPagerAdapter
    /**
     * Held in a field so that a second onViewCreated on the same fragment instance reuses the
     * dialog instead of stacking a new one. It is set back to null once a terms-agreed result
     * arrives.
     */
    private var termsDialog: TermsDialogFragment? = null
    /**
     * Feeds the bundle strip, whose rows are either a bundle or the trailing see-all footer.
     */
    internal lateinit var bundleAdapter: DefaultAdapter<ListItem>

    /**
     * Row types of the bundle strip. viewHolderTypeProvider maps BundleListItem to
     * TYPE_BUNDLE_ITEM and anything else, here only the footer, to TYPE_FOOTER.
     */
    sealed class ListItem {
        data class BundleListItem(val bundle: BundleItem) : ListItem()
        object ViewAllBundlesItem : ListItem() {
            override fun equals(other: Any?): Boolean = false
        }

    }

    /**
     * Uses plain equality for both identity and contents. A BundleListItem therefore matches
     * another only when the wrapped bundles compare equal, so any changed field counts as a
     * different item rather than an updated one.
     */
    object ListItemCallback : DiffUtil.ItemCallback<ListItem>() {
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem == newItem
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without attaching; the fragment machinery attaches the returned root.
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores the search request saved in onSaveInstanceState. A missing or unreadable entry
        // keeps the default empty ShopperRequest.
        if (savedInstanceState != null) {
            savedInstanceState.getProperParcelable(SEARCH_BUNDLE_KEY, ShopperRequest::class.java)?.let {
                searchRequest = it
            }
        }
        // Both product strips use the same holder type and differ only in the page title passed
        // in. A count change goes straight to the view model's cart update. The two exceeded
        // callbacks show a warning snackbar with the allowed count formatted into a per-supplier
        // or per-order message.
        mostSellingAdapter = DefaultAdapter(
            viewHolderProvider = { parent, viewType ->
                ProductItemViewHolder(
                    layoutInflater,
                    parent,
                    onItemClick = {
                        launchProductDetails(it)
                    },
                    onCountChanged = { product, offer ->
                        viewModel.updateCart(product, offer)
                    },
                    onAvailableQuantityExceeded = {
                        IconSnackbar.make(
                            requireView(), R.drawable.ic_warning_white, getString(
                                R.string.available_units_per_supplier_placeholder,
                                it
                            )
                        ).show()
                    },
                    onQuotaExceeded = {
                        IconSnackbar.make(
                            requireView(), R.drawable.ic_warning_white, getString(
                                R.string.available_units_per_order_placeholder,
                                it
                            )
                        ).show()
                    },
                    onAddShortageClick = {

                        AddShortageDialogFragment.show(it, childFragmentManager)
                    },
                    pageTitle = "most selling",
                    section = "home",
                    applyCustomWidth = true
                )


            },
            diffCallback = ProductDiffCallback,
        )

        // Tapping a promoted company opens search results filtered to that single company code.
        promotedCompaniesAdapter = DefaultAdapter(viewHolderProvider = { parent, _ ->
            PromotedCompanyViewHolder(layoutInflater, parent) { company ->
                navigate(
                    HomeFragmentDirections.actionMenuHomeToSearchResultsFragment(
                        ShopperRequest(companyCodes = listOf(company.code))
                    )
                )
            }
        }, diffCallback = PromotedCompanyListDiffCallback)

        // A supplier tap opens supplier details, with the supplier id converted to a string for
        // the navigation argument.
        supplierAdapter = DefaultAdapter(viewHolderProvider = { parent, _ ->
            SupplierViewHolder(layoutInflater, parent) { supplier ->
                val directions = HomeFragmentDirections.actionMenuHomeToSupplierDetailsFragment(
                    id = supplier.id.toString()
                )
                // report the size of the navigation arguments before navigating
                val sizeInBytes = getSizeInBytes(directions.arguments)
                // The record goes to Crashlytics as a non-fatal exception whose message holds the
                // device model, the resource entry name of the navigation action and the argument
                // size in bytes. The same report precedes navigation in the see-all-suppliers
                // click, the deferred location check and openLocationDialog.
                FirebaseCrashlytics.getInstance().recordException(
                    Exception("Device Name : ${Build.MODEL} fragment ${resources.getResourceEntryName(directions.actionId)} size of bundle : $sizeInBytes Bytes")
                )
                findNavController().navigate(directions)
            }
        }, diffCallback = SupplierListDiffCallback)
        hotDealsAdapter = DefaultAdapter(
            viewHolderProvider = { parent, viewType ->

                ProductItemViewHolder(
                    layoutInflater,
                    parent,
                    onItemClick = {
                        launchProductDetails(it)
                    },
                    onCountChanged = { product, offer ->
                        viewModel.updateCart(product, offer)
                    },
                    onAvailableQuantityExceeded = {
                        IconSnackbar.make(
                            requireView(), R.drawable.ic_warning_white, getString(
                                R.string.available_units_per_supplier_placeholder,
                                it
                            )
                        ).show()
                    },
                    onQuotaExceeded = {
                        IconSnackbar.make(
                            requireView(), R.drawable.ic_warning_white, getString(
                                R.string.available_units_per_order_placeholder,
                                it
                            )
                        ).show()
                    },
                    onAddShortageClick = {

                        AddShortageDialogFragment.show(it, childFragmentManager)
                    },
                    pageTitle = "hot deals",
                    section = "home",
                    applyCustomWidth = true
                )


            },
            diffCallback = ProductDiffCallback,
        )

        // Builds one of two holders by view type. TYPE_FOOTER gives the see-all tile that opens
        // the bundle list. Any other type gives a bundle card whose tap opens its details and
        // whose counter updates the cart with the edited bundle.
        bundleAdapter = DefaultAdapter(
            viewHolderProvider = { parent, viewType ->
                if (viewType == TYPE_FOOTER) {
                    SeeAllViewHolder(layoutInflater, parent) {
                        navigate(
                            HomeFragmentDirections.actionMenuHomeToBundlesFragment(),
                            R.id.menu_home
                        )
                    }
                } else {
                    BundleItemViewHolder(
                        layoutInflater, parent,
                        onItemClick = { item ->
                            navigate(
                                HomeFragmentDirections.actionMenuHomeToBundleDetailsFragment(
                                    item
                                ), R.id.menu_home
                            )

                        },
                        onCountChanged = { viewModel.updateCart(it) },
                        onAvailableQuantityExceeded = {

                            IconSnackbar.make(
                                requireView(), R.drawable.ic_warning_white, getString(
                                    R.string.available_units_per_supplier_placeholder, it
                                )
                            ).show()
                        },
                        applyCustomWidth = true
                    )
                }


            },
            viewHolderTypeProvider = { item ->
                if (item is ListItem.BundleListItem) TYPE_BUNDLE_ITEM else TYPE_FOOTER
            },
            diffCallback = ListItemCallback,
        )
        // From here on, country and language changes saved in preferences reach
        // onSharedPreferenceChanged.
        preferencesManager.registerOnSharedPreferenceChangeListener(this)
        // The dialog is created only while terms are not yet agreed. Once they are agreed this
        // stays null and nothing below shows it.
        if (termsDialog == null && !preferencesManager.getIsTermsAgreed()) {
            termsDialog = TermsDialogFragment()
        }

        // Shows the dialog only when it exists and is not already attached, so a view recreated
        // while the dialog is up does not add it twice. A null dialog makes the comparison false
        // and skips the call.
        if (termsDialog?.isAdded == false) {
            termsDialog?.show(childFragmentManager, TermsDialogFragment::class.java.canonicalName)
        }
        binding.tvMinPriceInfo.setOnClickListener {
            navigate(
                HomeFragmentDirections.actionMenuHomeToMinOrderCostBottomSheetFragment(), R.id.menu_home
            )
        }
        // Registered against viewLifecycleOwner so the callback is removed with the view. When
        // navigateUp has nothing to pop, as at the start destination, back closes the activity.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (!findNavController().navigateUp()) {
                requireActivity().finish()
            }
        }

        ViewCompat.requireViewById<View>(binding.llToolbar, R.id.tv_notifications).setOnClickListener {
            navigate(HomeFragmentDirections.homeToNotification(), R.id.menu_home)
        }
        binding.tvViewAllBundles.setOnClickListener {
            // Sends the same event name to both analytics services before opening the bundle list.
            amplitudeAnalyticsExecutor.trackEvent("Bundles_Seeall")
            cleverTapAnalyticsExecutor.trackEvent("Bundles_Seeall")


            navigate(
                HomeFragmentDirections.actionMenuHomeToBundlesFragment(), R.id.menu_home
            )
        }
        // The section is shown only when the configuration explicitly enables bundles; a missing
        // configuration or a null flag hides it.
        binding.llBundles.updateVisibility(sessionManager.getConfiguration()?.areBundlesEnabled == true)
        // Hot-deals see-all opens search results filtered to featured products. The most-selling
        // see-all below uses the most-selling flag and tracks only one analytics service.
        binding.tvViewAllHotDeals.setOnClickListener {
            amplitudeAnalyticsExecutor.trackEvent("Hotdeals_Seeall")
            cleverTapAnalyticsExecutor.trackEvent("Hotdeals_Seeall")
            launchSearchResults(ShopperRequest(isFeatured = true))
        }

        binding.tvViewAllMostSell.setOnClickListener {
            amplitudeAnalyticsExecutor.trackEvent("Trending_Seeall")
            launchSearchResults(ShopperRequest(isMostSelling = true))
        }
        // Warehouse shops see the bulks label and all others the bundles label. The Tanzania check
        // below runs afterwards and overrides either choice for that country.
        binding.tvBundles.text =
            if (sessionManager.getShop()?.shopTypeEnum == ShopType.WAREHOUSE) {
                getString(R.string.bulks)
            } else
                getString(R.string.bundles)
        if (preferencesManager.country?.countryCode == Country.TANZANIA.countryCode)
            binding.tvBundles.text = getString(R.string.bundles_name_tnz)
        // Opens the search dialog prefilled with the saved keyword, or an empty string when there
        // is none.
        binding.etSearchQuery.setOnClickWithDebounce {

            navigate(
                HomeFragmentDirections.actionMenuHomeToSearchProductDialogFragment(
                    searchRequest.keyword ?: ""
                ), R.id.menu_home
            )
        }
        // The three product-style strips share the same horizontal layout and medium spacing; the
        // promoted-company strip uses a smaller gap.
        binding.rvHotDeals.apply {
            adapter = hotDealsAdapter
            addItemDecoration(
                LinearSpacingItemDecoration(
                    resources.getDimension(R.dimen.gap_smedium).toInt(), true
                )
            )
            layoutManager = object : LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false) {}
        }
        binding.rvBundles.apply {
            adapter = bundleAdapter
            addItemDecoration(
                LinearSpacingItemDecoration(
                    resources.getDimension(R.dimen.gap_smedium).toInt(), true
                )
            )
            layoutManager = object : LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false) {}
        }
        binding.rvMostSell.apply {
            adapter = mostSellingAdapter
            addItemDecoration(
                LinearSpacingItemDecoration(
                    resources.getDimension(R.dimen.gap_smedium).toInt(), true
                )
            )
            layoutManager = object : LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false) {}
        }
        binding.rvPromotedCompany.apply {
            adapter = promotedCompaniesAdapter
            addItemDecoration(
                LinearSpacingItemDecoration(
                    resources.getDimension(R.dimen.gap_xxsmall).toInt(), true
                )
            )
            layoutManager = object : LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false) {}
            // Lets RecyclerView skip remeasuring itself when adapter contents change, since the
            // strip's size does not depend on its items.
            setHasFixedSize(true)
        }

        binding.rvSupplier.apply {
            adapter = supplierAdapter
            addItemDecoration(
                LinearSpacingItemDecoration(
                    resources.getDimension(R.dimen.gap_small).toInt(), true
                )
            )
        }
        // Same size report and direct NavController navigation as a supplier tap, but to the full
        // supplier list.
        binding.tvViewAllSupplier.setOnClickListener {
            val directions = HomeFragmentDirections.actionMenuHomeToSupplierListFragment2()
            val sizeInBytes = getSizeInBytes(directions.arguments)
            FirebaseCrashlytics.getInstance().recordException(
                Exception("Device Name : ${Build.MODEL} fragment ${resources.getResourceEntryName(directions.actionId)} size of bundle : $sizeInBytes Bytes")
            )
            findNavController().navigate(directions)
        }


        // Pager styling and the verify-account banner are applied once per view, before any data
        // arrives.
        updateViewPager()
        updateVerifyAccount()

        // The most-selling title is formatted with the shop's region name. With no shop or no
        // region, the layout's own text stays.
        sessionManager.getShop()?.regionName?.let {
            binding.tvMostSell.text = String.format(getString(R.string.most_sell), it)
        }


        // reload data on successful login
        setOnLoginHandler {
            // After a successful login, the five home sections are reloaded so they reflect the
            // logged-in session.
            viewModel.loadHotDeals()
            viewModel.loadBundles()
            viewModel.loadMostSell()
            viewModel.loadPartners()
            viewModel.loadAds()
        }

        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.isHotDealsLoadInProgress().collectLatest { isLoading ->

            }
        }
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.isMostSellLoadInProgress().collectLatest { isLoading ->

            }
        }
        // Every new shop state re-evaluates whether the verify-account banner should show.
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.shopState.collectLatest {
                updateVerifyAccount()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.isBundleLoadInProgress().collectLatest {
            }
        }

        // A passed validation, where isValidationFailed is false, pushes the minimum total price
        // to the view model and hides the minimum-order bar. A failed or absent result leaves the
        // bar as it is.
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.orderValidation.collectLatest { orderValidation ->
                when (orderValidation?.isValidationFailed) {
                    true, null -> {
                    }
                    false -> {
                        viewModel.updateMinimumOrderData(orderValidation.minimumTotalPrice, true)
                        binding.llMinOrder.isVisible = false
                    }
                }
            }
        }
        // Each emitted list is wrapped row by row and the footer appended. Three bundles become
        // four rows with the see-all tile last, and an empty list still yields the footer alone.
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.bundleModel.collectLatest {
                    bundleAdapter.submitList(it.map {
                        ListItem.BundleListItem(it)
                    } + listOf(ListItem.ViewAllBundlesItem))
                }
            }
        }


        // Collection runs only while the view is at least STARTED and restarts on the next start;
        // collectLatest drops a render when a newer result arrives. An OrderingLookups result
        // fills the strip and hides the section when empty, a Failure keeps whatever is displayed,
        // and NotActive clears the list and hides the section.
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.hotDeals.collectLatest { result ->
                    when (result) {
                        is LoadResult.OrderingLookups -> {
                            hotDealsAdapter.submitList(result.products)
                            binding.llHotDeals.isGone = result.products.isEmpty()
                        }
                        is LoadResult.Failure -> {}
                        LoadResult.NotActive -> {
                            hotDealsAdapter.submitList(null)
                            binding.llHotDeals.isGone = true
                        }
                    }
                }
            }
        }
        // This collector only toggles the bundles section: visible when the result has products,
        // hidden when it is empty or NotActive. The rows themselves come from bundleModel above.
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.bundles.collectLatest { result ->
                    when (result) {
                        is LoadResult.OrderingLookups -> {
                            val hasBundles = result.products.isNotEmpty()
                            binding.root.findViewById<View>(R.id.llBundles)?.isGone = !hasBundles
                            if (!hasBundles) return@collectLatest
                        }
                        is LoadResult.Failure -> {}
                        LoadResult.NotActive -> {
                            binding.llBundles.isGone = true
                        }
                    }
                }
            }
        }
        // Same result handling as hot deals, except that an empty list hides both the title and
        // the strip while NotActive hides only the title.
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.mostSell.collectLatest { result ->
                    when (result) {
                        is LoadResult.OrderingLookups -> {
                            mostSellingAdapter.submitList(result.products)
                            binding.tvMostSell.isGone = result.products.isEmpty()
                            binding.rvMostSell.isGone = result.products.isEmpty()
                        }
                        is LoadResult.Failure -> {}
                        LoadResult.NotActive -> {
                            mostSellingAdapter.submitList(null)
                            binding.tvMostSell.isGone = true
                        }
                    }
                }
            }
        }

        // On each start, hides the promoted-company section at once if the current value is an
        // empty list, before the collector below delivers anything. A null value leaves the
        // section unchanged.
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {

            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                binding.llPromotedCompany.isGone =
                    viewModel.promotedCompany.value?.isEmpty() == true
            }
        }

        // Visibility follows emissions only after lookups are loaded. The list is capped at 14
        // companies: 10 companies are submitted whole, while 20 go through getRange(0, 14), and
        // requireNoNulls throws if that result still holds a null entry. A null value falls into
        // the first branch and is submitted as a null list.
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.promotedCompany.collectLatest {
                    if (viewModel.areLookupsLoaded.value == true) {
                        binding.llPromotedCompany.isGone = it?.isEmpty() == true
                    }
                    if ((it?.size ?: 0) < 14)
                        promotedCompaniesAdapter.submitList(it)
                    else
                        promotedCompaniesAdapter.submitList(
                            it?.getRange(
                                0,
                                14,
                                NullValueHandle.EmptyList
                            )?.requireNoNulls()
                        )

                }
            }
        }
        // Supplier results follow the same pattern, toggling only the supplier title.
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.supplier.collectLatest { result ->
                    when (result) {
                        is LoadResult.OrderingLookups -> {
                            supplierAdapter.submitList(result.products)
                            binding.tvSupplier.isGone = result.products.isEmpty()
                        }
                        is LoadResult.Failure -> {}
                        LoadResult.NotActive -> {
                            supplierAdapter.submitList(null)
                            binding.tvSupplier.isGone = true
                        }
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            observeTotalCountSupplier()
        }
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.areLookupsLoaded.collectLatest {
                }
            }
        }
        // Every emission builds a fresh pager adapter sized to the new list, fills it, attaches it
        // and rebinds the circle indicator. The indicator's observer is registered on that new
        // adapter.
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.ads.collectLatest {
                    adsAdapter = getAdsAdapter(it.size)
                    adsAdapter.adsList.addAll(it)
                    with(binding) {
                        vpAdvertisements.adapter = adsAdapter
                        circleAdsIndicator.setViewPager(vpAdvertisements)
                        adsAdapter.registerAdapterDataObserver(circleAdsIndicator.adapterDataObserver)
                    }



                }
            }
        }

        // Registered on the child manager because AddShortageDialogFragment is shown with
        // childFragmentManager.
        childFragmentManager.setFragmentResultListener(
            "add_shortage_request_key",
            viewLifecycleOwner
        ) { _, _ ->
            showShortageAddedSnackbar()
        }

        // Agreeing to terms dismisses and forgets the dialog, then persists the choice. When no
        // delivery area is stored yet, it opens the location picker.
        setFragmentResultListener(TERMS_AGREED_REQUEST_KEY) { _, _ ->
            termsDialog?.dismiss()
            termsDialog = null
            preferencesManager.setTermsAgreed(true)
            if (preferencesManager.areaCode == null) {
                openLocationDialog()
            }
        }

        // Same as above, for agreement given from the terms details screen, which is popped first
        // with navigateUp.
        setFragmentResultListener(TERMS_AGREED_REQUEST_DETAILS_KEY) { _, _ ->
            termsDialog?.dismiss()
            termsDialog = null
            findNavController().navigateUp()
            preferencesManager.setTermsAgreed(true)
            if (preferencesManager.areaCode == null) {
                openLocationDialog()
            }
        }

        // A new delivery location reloads all five sections and rebuilds the delivery banner.
        setFragmentResultListener("select_new_location") { _, _ ->
            viewModel.loadHotDeals()
            viewModel.loadBundles()
            viewModel.loadAds()
            viewModel.loadMostSell()
            viewModel.loadPartners()
            deliveryBannerSetup()
        }
        // Listens on the activity's fragment manager, so a result set there by any screen reaches
        // this fragment, but only while its view exists.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "language_has_changed",
            viewLifecycleOwner
        ) { _, _ ->
            binding
            // Clears the substance, dosage-form and company filters of the saved search, then
            // reloads bundles, ads and partners.
            searchRequest.activeSubstance = ""
            searchRequest.dosageFormCodes = emptyList()
            searchRequest.companyCodes = emptyList()
            viewModel.loadBundles()
            viewModel.loadAds()
            viewModel.loadPartners()

        }
        // Deferred with post so navigation runs after the current view setup has finished. The
        // location dialog opens only for a guest who has agreed to terms but has no area code yet,
        // and any exception from navigating is swallowed.
        binding.root.post {
            try {
                if (preferencesManager.areaCode == null && preferencesManager.getIsTermsAgreed() && !sessionManager.isLoggedIn()) {
                    val directions = HomeFragmentDirections.actionMenuHomeToLocationDialogFragment()
                    val sizeInBytes = getSizeInBytes(directions.arguments)
                    FirebaseCrashlytics.getInstance().recordException(
                        Exception("Device Name : ${Build.MODEL} fragment ${resources.getResourceEntryName(directions.actionId)} size of bundle : $sizeInBytes Bytes")
                    )
                    findNavController().navigate(directions)
                }
            } catch (e: Exception) {

            }

        }

        // Also called again whenever a new location is selected.
        deliveryBannerSetup()


    }


    /**
     * Asks the view model for government and region data and redraws the banner whenever the
     * lookup-loaded flow emits. Meanwhile it fills the text from names resolved for the stored gov
     * and area codes. The banner is shown only to users who are not logged in, and its change
     * button opens the location picker.
     */
    private fun deliveryBannerSetup() {
        with(binding) {
            viewModel.loadGovRegionFromApi()
            viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
                runCatching {
                    viewModel.areLookupsLoadedSuper.collectLatest { isLoaded ->
                        updateDeliveryBanner()
                    }
                }
            }
            tvDeliveryGovRegion.text = getString(
                R.string.delivering,
                viewModel.getGov(preferencesManager.govCode),
                viewModel.getRegion(
                    preferencesManager.govCode,
                    preferencesManager.areaCode
                )
            )
            lnDeliver.updateVisibility(!sessionManager.isLoggedIn())
            tvDeliveryChange.setOnClickListener {
                openLocationDialog()
            }
        }
    }

    /**
     * Failures, such as the NavController rejecting an action the current destination does not
     * have, are logged instead of crashing.
     */
    private fun openLocationDialog() {
        try {
            val directions = HomeFragmentDirections.actionMenuHomeToLocationDialogFragment()
            val sizeInBytes = getSizeInBytes(directions.arguments)
            FirebaseCrashlytics.getInstance().recordException(
                Exception("Device Name : ${Build.MODEL} fragment ${resources.getResourceEntryName(directions.actionId)} size of bundle : $sizeInBytes Bytes")
            )
            findNavController().navigate(directions)
        } catch (d: Exception) {
            Timber.e(d.toString())
        }
    }

    /**
     * Always resets the banner background, then shows the banner only for a logged-in shop whose
     * isActive is false. It returns a spacing in pixels: the xxlarge gap while the banner is
     * shown, otherwise the medium gap. A guest or a missing shop gets the medium gap.
     */
    fun updateVerifyAccount(): Int = with(binding) {
        tvAccountVerify.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(), R.color.greys_ultra_light
            )
        )
        if (sessionManager.isLoggedIn() && sessionManager.getShop()?.isActive == false) {
            tvAccountVerify.updateVisibility(true)
            resources.getDimension(R.dimen.gap_xxlarge_50).toInt()
        } else {
            tvAccountVerify.updateVisibility(false)
            resources.getDimension(R.dimen.gap_medium).toInt()
        }
    }


    /**
     * Keeps one neighbouring page built so part of the next ad can show at the edge.
     */
    private fun updateViewPager() {
        binding.vpAdvertisements.apply {
            offscreenPageLimit = 1
            val nextItemVisibleWidth =
                resources.getDimension(R.dimen.viewpager_next_item_visible)
            val currentItemHorizontalMargin =
                resources.getDimension(R.dimen.viewpager_current_item_horizontal_margin)
            val pageTransitionOffset = nextItemVisibleWidth + currentItemHorizontalMargin

            // Offset is the page's position relative to the current one. At 0 the page is
            // untouched. At 1 it is shifted left by the sum of visible width and margin and shrunk
            // to 75 percent height. At -0.5 it moves right by half that sum, at 87.5 percent
            // height.
            setPageTransformer { page, offset ->
                page.translationX = -pageTransitionOffset * (offset)
                page.scaleY = 1 - (0.25f * abs(offset))
            }

            addItemDecoration(
                HorizontalMarginItemDecoration(
                    this.context,
                    R.dimen.viewpager_current_item_horizontal_margin
                )
            )

            // Lets pages draw into the padding area instead of being clipped at it.
            clipToPadding = false
        }
    }

    /**
     * Each ad kind has its own click handler. An ad lacking the field its handler needs (item id,
     * filter criteria or link) does nothing on click. Otherwise the click is tracked, reported to
     * the view model by ad id, and then followed. adsSize is the list size handed to every holder.
     */
    internal fun getAdsAdapter(adsSize: Int): AdvertisementPagerAdapter {
        return AdvertisementPagerAdapter(
            viewHolderProvider = { _, parent, _ ->
                AdvertisementViewHolder(
                    layoutInflater,
                    parent,
                    adsSize,
                    onProductItemClick = { ads ->
                        ads.itemId?.let {
                            amplitudeAnalyticsExecutor.trackEvent("Home_ADclicks")
                            viewModel.advertisementClicked(ads.id)
                            launchProductDetails(Product(id = it))
                        }
                    },
                    onCompanyBrandItemClick = { ads ->
                        ads.itemFilterCriteria?.let { filterCriteria ->
                            amplitudeAnalyticsExecutor.trackEvent("Home_ADclicks")
                            viewModel.advertisementClicked(ads.id)
                            // Null or empty code lists both become empty lists, so an ad naming
                            // only brands searches by brands alone.
                            launchSearchResults(
                                ShopperRequest(
                                    companyCodes = filterCriteria.companyCodes?.takeIf { it.isNotEmpty() }
                                        ?: listOf(),
                                    brandCodes = filterCriteria.brandCodes?.takeIf { it.isNotEmpty() }
                                        ?: listOf()
                                )
                            )
                        }
                    },
                    onIxradorItemClick = { ads ->
                        ads.link?.let {
                            amplitudeAnalyticsExecutor.trackEvent("Home_ADclicks")
                            viewModel.advertisementClicked(ads.id)
                            try {
                                // Starting an activity from the application context, outside an
                                // activity, requires FLAG_ACTIVITY_NEW_TASK. A link that no
                                // installed app can open is logged rather than crashing.
                                val intent =
                                    Intent(Intent.ACTION_VIEW, Uri.parse(it))
                                intent.flags =
                                    Intent.FLAG_ACTIVITY_NEW_TASK
                                IxradorApplication.applicationContextObj.startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                e.printStackTrace()
                                Timber.e(e)
                            }
                        }
                    })
            },
        )
    }

    /**
     * A country change reloads every section plus the lookups. A language change reloads only the
     * lookups and partners. All other keys are ignored.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == "country") {
            viewModel.loadHotDeals()
            viewModel.loadBundles()
            viewModel.loadMostSell()
            viewModel.loadOrderingLookupsSuper()
            viewModel.loadPartners()
            viewModel.loadAds()
        }
        if (key == "language") {
            viewModel.loadOrderingLookupsSuper()
            viewModel.loadPartners()
        }
    }

    /**
     * Passes false as the second argument of the search-results action, unlike the deep-link path,
     * which passes the bundles-enabled flag there.
     */
    private fun launchSearchResults(request: ShopperRequest) {
        navigate(
            HomeFragmentDirections.actionMenuHomeToSearchResultsFragment(
                request,
                false
            ), R.id.menu_home
        )
    }

    /**
     * Sends the generic product-list event to both analytics services, then a home-specific event
     * carrying the product id and the company name, which is an empty string when the name is
     * null.
     */
    private fun launchProductDetails(product: Product) {
        amplitudeAnalyticsExecutor.trackEvent("Productslist_Product")
        cleverTapAnalyticsExecutor.trackEvent("Productslist_Product")

        val map = mapOf("ProductID" to product.id, "Company" to product.companyName.orEmpty())
        amplitudeAnalyticsExecutor.trackEvent("Home_Product", map)


        navigate(
            HomeFragmentDirections.actionMenuHomeToItemDetailsFragment(product), R.id.menu_home
        )
    }

    fun launchTermsDetails() {
        navigate(
            HomeFragmentDirections.actionMenuHomeToTermsDetailsFragment(), R.id.menu_home
        )
    }

    /**
     * Pairs with the restore at the top of onViewCreated, under the same key.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(SEARCH_BUNDLE_KEY, searchRequest)
    }

    /**
     * Every return to the screen reloads the sections and requests a fresh layout of the root.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadHotDeals()
        viewModel.loadBundles()
        viewModel.loadMostSell()
        binding.root.requestLayout()
        viewModel.loadPartners()
        viewModel.loadAds()
    }


    /**
     * Detaches the pager observer and the adapters before dropping the binding. The pager check
     * guards against adsAdapter never having been assigned, since that lateinit field is set only
     * when ads are first emitted and reading it unset would throw.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        with(binding) {
            if (vpAdvertisements.adapter != null) {
                adsAdapter.unregisterAdapterDataObserver(circleAdsIndicator.adapterDataObserver)
                vpAdvertisements.adapter = null
            }
            rvBundles.adapter = null
            rvHotDeals.adapter = null
            rvMostSell.adapter = null
            _binding = null
        }
    }

    companion object {
        const val TERMS_AGREED_REQUEST_KEY = "terms_agreed_request_key"
        const val TERMS_AGREED_REQUEST_DETAILS_KEY = "terms_agreed_request_key_details"
        private const val SEARCH_BUNDLE_KEY = "search_bundle_key"
        /**
         * View types used by the bundle adapter; TYPE_FOOTER marks the see-all tile.
         */
        const val TYPE_BUNDLE_ITEM = 1
        const val TYPE_FOOTER = 0


    }

    /**
     * Runs on every start. The arguments are cleared after a handled link, so the same link is not
     * replayed on the next start.
     */
    override fun onStart() {
        super.onStart()
        handleDeepLink()
    }

    /**
     * Reads the deep-link kind from the arguments. A product list opens search results with the
     * stored request and the bundles-enabled flag. Product details opens the stored product, or
     * stops when none is stored. Any other or missing kind returns without navigating. The chosen
     * directions go through setNavigationValue and are navigated to, and then the arguments are
     * cleared.
     */
    private fun handleDeepLink() {
        findNavController().run {
            when (arguments?.getParcelable<DeepLink?>("deep_link")) {
                DeepLink.PRODUCT_LIST -> {
                    val request = arguments?.getParcelable<ShopperRequest?>("search_request")
                    val isHaveBundle =
                        (sessionManager.getConfiguration()?.areBundlesEnabled == true)
                    setNavigationValue(
                        HomeFragmentDirections.actionMenuHomeToSearchResultsFragment(
                            request,
                            isHaveBundle
                        )
                    )
                }

                DeepLink.PRODUCT_DETAILS -> {
                    val product = arguments?.getParcelable<Product?>("product") ?: return
                    setNavigationValue(
                        HomeFragmentDirections.actionMenuHomeToItemDetailsFragment(
                            product
                        )
                    )
                }

                else -> {
                    return
                }
            }.let {
                navigate(it)

                arguments?.clear()
            }
        }
    }

    /**
     * Card for one bundle in the strip. It keeps the bound bundle in a field so the click and
     * counter listeners act on whichever bundle was bound last.
     */
    inner class BundleItemViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        private val onItemClick: (item: BundleItem) -> Unit,
        private val onCountChanged: (item: BundleItem) -> Unit,
        private val onAvailableQuantityExceeded: (availableCount: Int) -> Unit,
        val productLoading: SharedFlow<Boolean>? = null,
        private val applyCustomWidth: Boolean = false,
    ) : DefaultViewHolder<ListItem>(layoutInflater, parent, R.layout.item_bundle) {

        internal val binding = ItemBundleBinding.bind(itemView)
        private lateinit var bundle: BundleItem

        init {
            if (applyCustomWidth) {
                // Caps the card width at the screen width divided by the number of product items
                // meant to be visible at once, matching the product cards.
                binding.root.maxWidth = (getScreenWidth(binding.root.context) / ProductItemViewHolder.NUMBERS_OF_ITEM_TO_DISPLAY).toInt()
            }

            binding.root.setOnClickListener {
                onItemClick(bundle)
            }
            // When a loading flow is given, the shimmer is shown and animated while the flow emits
            // true and hidden when it emits false. The bundle adapter in this fragment passes no
            // flow.
            itemView.doLaunch(dispatchers) {
                productLoading?.collect { isLoading ->
                    binding.shimmerLayout.isVisible = isLoading
                    (binding.shimmerLayout).apply {
                        if (isLoading) startShimmer() else stopShimmer()
                    }
                }
            }
        }

        override fun bind(item: ListItem) {
            // Only called with bundle rows, since footer rows get SeeAllViewHolder through the
            // view type.
            bundle = (item as ListItem.BundleListItem).bundle
            with(binding) {
                // Without a loading flow, the shimmer is stopped and hidden on every bind.
                if (productLoading == null) {
                    (binding.shimmerLayout).apply {
                        stopShimmer()
                        updateVisibility(false)
                    }
                }
                tvBonusItem.updateVisibility(bundle.hasBonusItems)
                ivIxradorLogo.updateSoftVisibility(bundle.isActualIxradorSupplier)
                tvFulfilledByIxrador.updateSoftVisibility(bundle.isActualIxradorSupplier)
                ivImage.loads(bundle.image?.url, builder = {
                    placeholder(R.drawable.ic_product_placeholder)
                    error(R.drawable.ic_product_placeholder)
                })
                tvBundleName.text = bundle.description
                // The count both chooses the plural form and fills the placeholder, so 1 uses the
                // singular wording and 5 the plural.
                tvBundleCount.text = itemView.resources.getQuantityString(
                    R.plurals.items_count_placeholder,
                    bundle.itemsCount,
                    bundle.itemsCount
                )
                // The price shows only for a non-negative discount percent and a positive
                // discounted price, so a zero price hides it.
                tvPrice.updateSoftVisibility(
                    bundle.suppliersDiscountPercent >= 0 && bundle.bundlePriceAfterDiscount > 0
                )
                tvPrice.text = NumberHelper.getFormattedPrice(
                    itemView.context,
                    bundle.bundlePriceAfterDiscount,
                    ProductFormatter.getCurrency(bundle)
                )
                with(viewCartCounter) {
                    // Clearing the listener before the new values are set means any callback
                    // raised during setCounter reaches no handler, so binding a recycled holder is
                    // not reported to the cart as a user change.
                    setOnCountChangedListener(null)
                    setAllowZeroQuantity(true)
                    setCounter(bundle.quantity)
                    setAvailableQuantity(bundle.availableBundleQuantity)
                    // A user change writes the new count into the bound bundle before passing it
                    // to the cart callback, so the view model receives the bundle with its updated
                    // quantity.
                    setOnCountChangedListener { newCount, previousCount ->
                        bundle.quantity = newCount
                        onCountChanged(bundle)
                    }
                    setOnAvailableQuantityExceededListener(onAvailableQuantityExceeded)
                    setTotalItemsCount { bundle.quantity }
                }
            }
        }
    }

    /**
     * Footer tile of the bundle strip. It carries no data, so bind has nothing to set and only the
     * click set up in init matters.
     */
    private inner class SeeAllViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        private val onItemClick: () -> Unit,
    ) : DefaultViewHolder<ListItem>(
        layoutInflater,
        parent,
        R.layout.item_see_all_bundles
    ) {

        private val binding = ItemSeeAllBundlesBinding.bind(itemView)


        init {
            binding.root.setOnClickListener {
                onItemClick()
            }
        }

        override fun bind(item: ListItem) {

        }
    }


}
