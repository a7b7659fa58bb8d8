/*
 * Shows a paged two-column grid of bundles, with search, back navigation and a minimum-order
 * banner. The adapter is built once in onCreate, so it outlives view recreation. onViewCreated
 * wires the views and starts observers scoped to the view lifecycle. Paging data flows from the
 * view model into the adapter, the adapter's load states drive the empty and error messages, and a
 * separate loading flag drives the shimmer placeholder. Count changes in cells go to the view
 * model's cart update, and the order summary that comes back decides whether the minimum-order
 * banner is shown.
 */
package ixrador.store.search.bundles

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import com.google.firebase.crashlytics.FirebaseCrashlytics
import ixrador.store.R
import ixrador.store.common.SessionManager
import ixrador.store.common.domain.PreferencesManager
import ixrador.store.common.extension.hideKeyboard
import ixrador.store.common.extension.navigate
import ixrador.store.common.extension.setNavigationValue
import ixrador.store.common.extension.setOnClickWithDebounce
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.getSizeInBytes
import ixrador.store.common.model.Country
import ixrador.store.common.model.bundle.BundleItem
import ixrador.store.common.model.ordering.ShopType
import ixrador.store.common.presentation.NumberHelper
import ixrador.store.common.presentation.ProductFormatter
import ixrador.store.common.presentation.adapter.DefaultPagingDataAdapter
import ixrador.store.common.presentation.base.BaseFragment
import ixrador.store.common.presentation.custom.IconSnackbar
import ixrador.store.common.presentation.delegate.LoginCheckHandler
import ixrador.store.common.presentation.viewBinding
import ixrador.store.common.presentation.widget.GridSpacingItemDecoration
import ixrador.store.databinding.FragmentBundlesBinding
import ixrador.store.search.view_holder.grid.BundleDiffCallback
import ixrador.store.search.view_holder.grid.BundleItemViewHolder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Login callbacks come from the delegated LoginCheckHandler.Base, which is where setOnLoginHandler
 * below is defined.
 */
class BundlesFragment :
    BaseFragment<BundlesViewModel>(),
    LoginCheckHandler by LoginCheckHandler.Base() {

    override val viewModel by viewModel<BundlesViewModel>()
    private val binding by viewBinding { FragmentBundlesBinding.inflate(it) }
    private val sessionManager by inject<SessionManager>()
    private val preferencesManager by inject<PreferencesManager>()
    /**
     * Created in onCreate rather than with the view, so it survives a destroyed and recreated
     * view; touching it before onCreate throws, because it is lateinit.
     */
    private lateinit var bundleAdapter: DefaultPagingDataAdapter<BundleItem>
    /**
     * Holds the minimum total from the last failed price validation; it changes only when the
     * banner is shown.
     */
    private var minimumTotalPrice = 0.0
    /**
     * Set to true while the minimum-order banner is shown and to false when it is hidden.
     */
    private var isMinOrderReached = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider's second argument is ignored, so every cell is a BundleItemViewHolder.
        // Count changes go to viewModel.updateCart, whose effect returns through the orderSummary
        // observer in initObservers.
        bundleAdapter = DefaultPagingDataAdapter(
            viewHolderProvider = { parent, _ ->
                BundleItemViewHolder(
                    layoutInflater,
                    parent,
                    onItemClick = { bundle ->
                        setNavigationValue(
                            BundlesFragmentDirections.actionBundlesFragmentToBundleDetailsFragment(bundle),
                        )
                        findNavController().navigate(
                            BundlesFragmentDirections.actionBundlesFragmentToBundleDetailsFragment(bundle),
                        )
                    },
                    onCountChanged = { viewModel.updateCart(it) },
                    onAvailableQuantityExceeded = {
                        IconSnackbar.make(
                            requireView(),
                            R.drawable.ic_warning_white,
                            getString(R.string.available_units_per_supplier_placeholder, it),
                        ).show()
                    },
                )
            },
            diffCallback = BundleDiffCallback,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ConstraintLayout {
        // The layout is inflated through the binding delegate, and its root is returned with the
        // narrower ConstraintLayout type.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            rvBundles.adapter = bundleAdapter
            // Spacing from gap_medium is computed for two spans, and the edge flags add it on
            // horizontal edges but not vertical ones.
            rvBundles.addItemDecoration(
                GridSpacingItemDecoration(
                    spanCount = 2,
                    spacing = rvBundles.resources.getDimension(R.dimen.gap_medium).toInt(),
                    includeHorizontalEdge = true,
                    includeVerticalEdge = false,
                ),
            )

            tvMinPriceInfo.setOnClickListener {
                val directions = BundlesFragmentDirections.actionBundlesFragmentToMinOrderCostBottomSheetFragment()
                // Reports the size of the navigation arguments before opening the bottom sheet
                val sizeInBytes = getSizeInBytes(directions.arguments)
                // The Exception is only recorded, not thrown; it carries the device model, the
                // destination's resource entry name and the measured byte size.
                FirebaseCrashlytics.getInstance().recordException(
                    Exception(
                        "Device Name : " + Build.MODEL + " fragment " +
                            resources.getResourceEntryName(directions.actionId) + " size of bundle : " +
                            sizeInBytes + " Bytes",
                    ),
                )
                findNavController().navigate(directions)
            }

            ivBack.setOnClickWithDebounce {
                findNavController().navigateUp()
            }
            // The search field acts as a button that opens the search dialog, passing this
            // fragment's destination id along with the directions.
            etSearchQuery.setOnClickWithDebounce {
                navigate(
                    BundlesFragmentDirections.actionBundlesFragmentToSearchProductDialogFragment(),
                    R.id.bundlesFragment,
                )
            }
            // The warehouse check is tested first, so a warehouse shop in Tanzania gets the bulks
            // title, not the Tanzania-specific name.
            tvTitle.text = when {
                sessionManager.shop?.shopTypeEnum == ShopType.WAREHOUSE -> getString(R.string.bulks)
                preferencesManager.country?.countryCode == Country.TANZANIA.countryCode -> getString(
                    R.string.bundles_name_tnz,
                )

                else -> getString(R.string.bundles)
            }
        }
        initObservers()
        // After a login the paged list reloads. The isInitialized guard avoids a lateinit
        // exception if the callback fires before onCreate has run.
        setOnLoginHandler {
            if (::bundleAdapter.isInitialized) bundleAdapter.refresh()
        }
    }

    private fun initObservers() {
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.bundlesLoading.collect {
                with(binding) {
                    // Shimmer runs only when loading with an empty list; for example, a reload
                    // while 12 items are shown keeps the grid visible and hides the shimmer.
                    val isLoadingEmpty = it && rvBundles.adapter?.itemCount == 0
                    if (isLoadingEmpty) shimmerLayout.startShimmer() else shimmerLayout.stopShimmer()
                    shimmerLayout.updateVisibility(isLoadingEmpty)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.loadBundles().collect {
                // Any arriving page data ends the placeholder at once, whatever the loading flag
                // last reported.
                binding.shimmerLayout.stopShimmer()
                binding.shimmerLayout.updateVisibility(false)
                bundleAdapter.submitData(it)
                requireView().hideKeyboard()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            bundleAdapter.loadStateFlow.collect {
                // Only the refresh state decides the empty message: it shows when a refresh
                // finishes with zero items, and its wording depends on whether the shop is a
                // warehouse.
                when (it.refresh) {
                    is LoadState.Error -> showErrorMessage((it.refresh as LoadState.Error).error)
                    is LoadState.NotLoading -> {
                        binding.tvEmptyBundle.updateVisibility(
                            bundleAdapter.itemCount == 0,
                        )
                        binding.tvEmptyBundle.text =
                            if (sessionManager.shop?.shopTypeEnum == ShopType.WAREHOUSE) {
                                getString(R.string.empty_bundle_warehouse)
                            } else {
                                getString(R.string.empty_bundle_pharmay)
                            }
                    }

                    else -> Unit
                }
                // Append errors show the same message but leave the empty text untouched.
                when (it.append) {
                    is LoadState.Error -> showErrorMessage((it.append as LoadState.Error).error)
                    else -> Unit
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            // collectLatest drops work on an older summary when a newer one arrives. In the pair,
            // first carries totalPrice and second the item list; a null first validates as a total
            // of 0.0.
            viewModel.orderSummary.collectLatest {
                val validationResponse = viewModel.validateTotalPrice(
                    items = it.second,
                    orderTotalPrice = it.first?.totalPrice ?: 0.0,
                )
                // The banner needs three things: a non-empty item list, an active shop and failed
                // validation. For example, with items in the cart, an active shop and a failed
                // check reporting 500.0, the text shows the currency with "500", because no
                // fraction digits are allowed.
                if (it.second.isNotEmpty() && (sessionManager.shop?.isActive == true) && validationResponse.isValidationFailed) {
                    minimumTotalPrice = validationResponse.minimumTotalPrice
                    // The item list is already known to be non-empty here, so visibility depends
                    // only on the summary being non-null.
                    binding.llMinOrder.updateVisibility(it.first != null && it.second.isNotEmpty())
                    binding.tvMinPriceInfo.text = getString(
                        R.string.min_order,
                        ProductFormatter.getCurrency(),
                        NumberHelper.getFormatWithMaxFractionDigits(minimumTotalPrice, 0),
                    )
                    isMinOrderReached = true
                } else {
                    binding.llMinOrder.updateVisibility(false)
                    isMinOrderReached = false
                }
            }
        }

        // The listener is registered on the activity's fragment manager, so a result under this
        // key from any fragment there triggers a reload. Registering it again replaces the earlier
        // listener for the key, and it is removed when the view lifecycle is destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "language_has_changed",
            viewLifecycleOwner,
        ) { _, _ ->
            bundleAdapter.refresh()
        }
    }
}
