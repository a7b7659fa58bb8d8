/*
 * Shows the cart screen: a list of cart items and bundles, a list of item warning messages, and a
 * checkout section that can be expanded or collapsed and whose checkout button is gated by a
 * minimum order total. onViewCreated builds both adapters and registers the result listeners, then
 * initObservers starts coroutine collectors on the view-model flows, each tied to the view
 * lifecycle. Each cart state emission picks the empty or regular layout and, through the item
 * adapter's onListSubmitted hook, reruns validateOrderTotalPrice. onResume reloads the cart and
 * registers the language listener, which onPause removes; the expanded flag survives recreation
 * through the saved bundle.
 */
package ixrador.store.cart

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import ixrador.store.R
import ixrador.store.cart.data.model.CartItem
import ixrador.store.cart.data.model.OrderSummary
import ixrador.store.cart.view_holder.CartBundleViewHolder
import ixrador.store.cart.view_holder.CartChangeDiffCallback
import ixrador.store.cart.view_holder.CartChangeItemViewHolder
import ixrador.store.cart.view_holder.CartItemViewHolder
import ixrador.store.cart.view_holder.CartListItemsDiffCallback
import ixrador.store.common.SessionManager
import ixrador.store.common.domain.PreferencesManager
import ixrador.store.common.extension.applyStyleToSnackbarView
import ixrador.store.common.extension.getProperParcelableArrayList
import ixrador.store.common.extension.navigate
import ixrador.store.common.extension.setOnClickWithDebounce
import ixrador.store.common.extension.updateEnabledWithAlpha
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.getDialCall
import ixrador.store.common.model.aggregate.Configuration
import ixrador.store.common.model.ordering.ItemMessage
import ixrador.store.common.model.product.Product
import ixrador.store.common.presentation.NumberHelper
import ixrador.store.common.presentation.ProductFormatter
import ixrador.store.common.presentation.adapter.DefaultAdapter
import ixrador.store.common.presentation.base.BaseFragment
import ixrador.store.common.presentation.custom.IconSnackbar
import ixrador.store.common.presentation.custom.dialog.InActiveDialogFragment
import ixrador.store.common.presentation.custom.dialog.WarningDialogFragment
import ixrador.store.common.presentation.viewBinding
import ixrador.store.common.presentation.widget.LinearSpacingItemDecoration
import ixrador.store.databinding.FragmentCartBinding
import ixrador.store.location.MapsFragment
import ixrador.store.main.MainFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Cart screen fragment; the view model comes from Koin, and the session and preferences managers
 * are injected lazily.
 */
class CartFragment :
    BaseFragment<CartViewModel>(), SharedPreferences.OnSharedPreferenceChangeListener {
    override val viewModel: CartViewModel by viewModel()
    internal val binding by viewBinding(FragmentCartBinding::inflate)
    /**
     * Assigned in onViewCreated before initObservers runs, so every collector and callback that
     * reads these adapters sees them set.
     */
    internal lateinit var cartItemsAdapter: DefaultAdapter<CartListItem>
    internal lateinit var cartChangesAdapter: DefaultAdapter<ItemMessage>

    /**
     * Changed only by expandCheckoutSection and collapseCheckoutSection, written in
     * onSaveInstanceState and read back in onViewCreated, so a recreated view opens the section in
     * the same state.
     */
    internal var isCheckoutSectionExpanded = false
    /**
     * Set from the maps screen result just before the cart is validated again.
     */
    var addLater = false
    /**
     * Holds the minimum from the last validateOrderTotalPrice pass that had a non-zero total; it
     * stays 0.0 until then.
     */
    private var minimumTotalPrice = 0.0
    /**
     * Mirrors the latest non-null value of the view model's orderSummary flow; null values are
     * skipped, so it keeps the last summary.
     */
    var orderSummary: OrderSummary? = null

    internal val sessionManager: SessionManager by inject()

    internal val preferencesManager: PreferencesManager by inject()

    /**
     * Registered in onResume and removed in onPause, so promotions reload on a language change
     * only while the screen is resumed; any other key is ignored.
     */
    private val onLanguageChanged: (SharedPreferences, String?) -> Unit = { _, key ->
        if (key == "language") {
            viewModel.loadMyPromotion()
        }
    }
    /**
     * Overwritten by the callback of checkIsFulFilledByIxrador on each validateOrderTotalPrice
     * pass that gets past the zero-total check.
     */
    var isIxradorMode = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sends the shop type and the three zone minimum order totals to the crash log once per
        // fragment creation; with no shop the shop type part reads "null" through string
        // concatenation.
        FirebaseCrashlytics.getInstance().log(
            "MIN ORDER LOG\n" +
                    "ShopType: " +
                    sessionManager.shop?.shopType +
                    "\nAcme zone: " +
                    sessionManager.ixradorZoneZeroMinOrderTotal +
                    "\nExpress zone: " +
                    sessionManager.zoneExpressMinOrderTotal +
                    "\nNext day zone: " +
                    sessionManager.zoneNextDayMinOrderTotal
        )
    }

    /**
     * Returns the root of the binding that the viewBinding delegate inflates.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Checkout starts disabled; only validateOrderTotalPrice enables it, after the cart list
        // and a summary total are known.
        binding.checkoutSection.btnCheckout.updateEnabledWithAlpha(false)
        // Restores the flag before the branch at 110 so the section is drawn in its saved state;
        // with no saved state it stays false, so the section opens collapsed.
        savedInstanceState?.let { bundle ->
            isCheckoutSectionExpanded = bundle.getBoolean(IS_CHECKOUT_SECTION_EXPANDED_KEY)
        }

        setFragmentResultListeners()

        binding.run {
            // Either branch also sends the summary analytics event, including when only restoring
            // state.
            if (isCheckoutSectionExpanded) expandCheckoutSection() else collapseCheckoutSection()
            // Removes the item messages in the view model; the warnings list empties once the
            // failed-messages flow emits again.
            ivHideReviewWarnings.setOnClickListener {
                viewModel.deleteItemsMessages()
            }

            // Warning rows can open the product: a non-null barcode becomes a Product carrying
            // only that id, and a null barcode does nothing.
            cartChangesAdapter = DefaultAdapter(
                viewHolderProvider = { parent, _ ->
                    CartChangeItemViewHolder(
                        layoutInflater = layoutInflater,
                        parent = parent,
                        onProductOpen = { barcode ->
                            barcode?.let {
                                launchProductDetails(
                                    Product(
                                        id = it
                                    )
                                )
                            }
                        }
                    )
                },
                diffCallback = CartChangeDiffCallback,
            )

            rvWarnings.adapter = cartChangesAdapter

            // Spacing goes between rows only, since edgeEnabled is false.
            rvWarnings.addItemDecoration(
                LinearSpacingItemDecoration(
                    size = rvWarnings.resources.getDimension(R.dimen.gap_ssmedium)
                        .toInt(),
                    edgeEnabled = false
                )
            )

            // Debounced, so rapid taps send at most one replacement request; the result comes back
            // through observeSupplierReplacements.
            btnReplaceItems.setOnClickWithDebounce {
                amplitudeAnalyticsExecutor.trackEvent("AutoReplace")
                viewModel.loadSupplierItemsReplacements()
            }

            // Opens search as a dialog; R.id.menu_cart is passed as the current destination, as in
            // every navigate call in this file.
            etSearchQuery.setOnClickWithDebounce {
                navigate(
                    direction = CartFragmentDirections.actionMenuCartToSearchProductDialogFragment(),
                    curDestination = R.id.menu_cart
                )
            }

            // The view type from viewHolderTypeProvider decides the holder: TYPE_BUNDLE (1) builds
            // a bundle holder, and every other type, here TYPE_ITEM (2), builds an item holder.
            cartItemsAdapter = DefaultAdapter(
                viewHolderProvider = { parent, viewType ->
                    if (viewType == TYPE_BUNDLE)
                        CartBundleViewHolder(
                            layoutInflater = layoutInflater,
                            parent = parent,
                            onItemClick = {},
                            onCountChanged = {
                                if (sessionManager.isLoggedIn) {
                                    // For a signed-in user the checkout button is hidden while a
                                    // quantity change goes to the view model; guests keep it
                                    // visible. Each change and delete callback below follows the
                                    // same pattern.
                                    binding.checkoutSection.btnCheckout.updateVisibility(false)
                                }
                                viewModel.updateCart(this)
                            },
                            onDeleteListener = {
                                if (sessionManager.isLoggedIn) {
                                    binding.checkoutSection.btnCheckout.updateVisibility(false)
                                }
                                viewModel.deleteBundle(this)
                            },
                            onAvailableQuantityExceeded = {
                                IconSnackbar.make(
                                    requireView(),
                                    R.drawable.ic_warning_white,
                                    getString(
                                        R.string.available_units_per_supplier_placeholder,
                                        it
                                    )
                                ).show()
                            }
                        )
                    else
                        CartItemViewHolder(
                            layoutInflater = layoutInflater,
                            parent = parent,
                            onProductOpen = { product ->
                                launchProductDetails(product)
                            },
                            onCountChanged = { product, offer ->
                                if (sessionManager.isLoggedIn) {
                                    binding.checkoutSection.btnCheckout.updateVisibility(false)
                                }
                                viewModel.updateCart(product, offer)
                            },
                            onAvailableQuantityExceeded = {
                                IconSnackbar.make(
                                    requireView(),
                                    R.drawable.ic_warning_white,
                                    getString(
                                        R.string.available_units_per_supplier_placeholder,
                                        it
                                    )
                                ).show()
                            },
                            onQuotaExceeded = {
                                IconSnackbar.make(
                                    requireView(),
                                    R.drawable.ic_warning_white,
                                    getString(
                                        R.string.available_units_per_order_placeholder,
                                        it
                                    )
                                ).show()
                            },
                            onDeleteListener = { product, offer ->
                                if (sessionManager.isLoggedIn) {
                                    binding.checkoutSection.btnCheckout.updateVisibility(false)
                                }
                                viewModel.deleteOffer(product.id, offer)
                            },
                            onDeleteCartItemListener = {
                                this@CartFragment.deleteCartItem(it)
                            },
                            amplitudeAnalyticsExecutor = amplitudeAnalyticsExecutor,
                            cleverTapAnalyticsExecutor = cleverTapAnalyticsExecutor,
                            callbackSupplierDetails = {
                                navigate(
                                    direction = CartFragmentDirections.actionMenuCartToSupplierDetailsFragment(
                                        it.supplierId.toString()
                                    ),
                                    curDestination = R.id.menu_cart
                                )
                            },
                        )
                },
                viewHolderTypeProvider = { item ->
                    if (item is CartListItem.Bundle) TYPE_BUNDLE
                    else TYPE_ITEM
                },
                diffCallback = CartListItemsDiffCallback,
                onListSubmitted = { cartListItems ->
                    validateOrderTotalPrice(cartListItems)
                }
            )

            rvCartItems.adapter = cartItemsAdapter

            rvCartItems.addItemDecoration(
                LinearSpacingItemDecoration(
                    size = rvCartItems.resources.getDimension(R.dimen.gap_medium).toInt(),
                    edgeEnabled = false
                )
            )

            // The list keeps a fixed size when its contents change.
            rvCartItems.setHasFixedSize(true)

            // No item animator is set, so row changes show without animation.
            rvCartItems.setItemAnimator(null)

            // Tapping the minimum-price label sends an analytics event and opens the bottom sheet
            // that explains the minimum order cost.
            checkoutSection.tvMinPriceInfo.setOnClickListener {
                amplitudeAnalyticsExecutor.trackEvent("Cart_MinOrderIcon")
                navigate(
                    direction = CartFragmentDirections.actionMenuCartToMinOrderCostBottomSheetFragment(),
                    curDestination = R.id.menu_cart
                )
            }
        }

        // The same load also runs when the language preference changes while the screen is
        // resumed.
        viewModel.loadMyPromotion()

        deliveryBannerSetup()

        initObservers()

        setListener()

    }

    /**
     * Listens on the activity's fragment manager, bound to the view lifecycle, for the maps screen
     * result; it stores the add-later flag and then validates the cart again.
     */
    private fun setFragmentResultListeners() {
        requireActivity().supportFragmentManager.setFragmentResultListener(
            MapsFragment.RESULT_MAPS,
            viewLifecycleOwner
        ) { _, bundle ->
            addLater = bundle.getBoolean(MapsFragment.ADDLATER_CLICKED)
            viewModel.validateCart()
        }
    }

    /**
     * A "RECALCULATE" result from any screen on the activity fragment manager makes the cart
     * recalculate in a coroutine on the main dispatcher, scoped to the view.
     */
    private fun setListener() {
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "RECALCULATE",
            viewLifecycleOwner
        ) { _, _ ->
            viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
                viewModel.recalculateCart()
            }
        }
    }

    /** Another screen changed the cart on the server (its changes come as item messages): load it again. */
    private suspend fun handleCartChanges() = loadCart()

    /**
     * Shared by item rows and warning rows to open product details.
     */
    private fun launchProductDetails(product: Product) {
        navigate(
            direction = CartFragmentDirections.actionMenuCartToItemDetailsFragment(product),
            curDestination = R.id.menu_cart
        )
    }

    /**
     * Registers the result listeners and starts every view-bound collector; because run returns
     * its last expression, the returned Job is that of the final orderSummary collector.
     */
    private fun initObservers(): Job =
        viewModel.run {
            // Listens through the fragment's own result API for cart changes; a missing list is
            // ignored, otherwise the messages are stored before the cart is loaded again.
            setFragmentResultListener(CART_CHANGES_REQUEST_KEY) { _, bundle ->
                bundle.getProperParcelableArrayList<ItemMessage>(
                    CART_CHANGES_KEY,
                    ItemMessage::class.java
                )?.let {
                    viewModel.updateValidationMessages(it)

                    this@CartFragment.viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
                        handleCartChanges()
                    }
                }
            }

            // Registered for the inactive-account dialog that callItemCheckOutInActive shows with
            // this request key; the result triggers no action here.
            childFragmentManager.setFragmentResultListener(
                SUBMIT_DOC_REQUEST,
                viewLifecycleOwner
            ) { _, _ ->
            }


            // After login, promotions load if needed; the cart is validated only when the total
            // check passes; the guest delivery banner is hidden once the session is logged in.
            setFragmentResultListener("login_is_successful") { _, _ ->
                viewModel.loadPromotionsIfNeeded()

                if (validateOrderTotalPrice(cartItemsAdapter.currentList)) viewModel.validateCart()
                binding.lnDeliver.updateVisibility(!sessionManager.isLoggedIn)
            }

            // Confirms a successful password change with a snackbar.
            setFragmentResultListener("change_password_is_successful") { _, _ ->
                IconSnackbar.make(
                    requireView(),
                    R.drawable.ic_tick_white_24_dp,
                    getString(R.string.password_changed_successfully)
                ).show()
            }

            // Confirmation from the clear-cart dialog shown by showClearCartDialog on the same
            // child manager: the view model clears the cart, then a long snackbar says so.
            childFragmentManager.setFragmentResultListener(
                "warning_dialog_fragment_request_key",
                viewLifecycleOwner
            ) { _, _ ->
                clearCart()
                showInactivePharmacySnackbar(
                    getString(R.string.all_cart_items_cleared),
                    R.string.close,
                    Snackbar.LENGTH_LONG
                )
            }

            // Opens the document preview only when the flag is false, which also covers a bundle
            // without that key, since getBoolean then returns false.
            requireActivity().supportFragmentManager.setFragmentResultListener(
                "ACTION_DOCUMENT",
                viewLifecycleOwner
            ) { _, bundle ->
                if (!bundle.getBoolean("action_title_extra_key"))
                    findNavController().navigate(
                        CartFragmentDirections.actionCartFragmentToDocPreview()
                    )
            }


            // Observe `onCartValidationPassed` state changes.
            viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
                // Routes a passed validation: a logged-in user with an active shop goes on through
                // NavigationSummaryCollector, an inactive shop gets the inactive dialog, a null
                // shop does nothing, and a guest gets the login sheet.
                onCartValidationPassed.collect {
                    if (sessionManager.isLoggedIn) {
                        sessionManager.shop?.let { shop ->
                            if (shop.isActive) {
                                NavigationSummaryCollector(this@CartFragment).emit(it)
                            } else {
                                callItemCheckOutInActive()
                            }
                        }
                    } else {
                        navigate(
                            direction = CartFragmentDirections.actionMenuCartToLoginBottomSheetFragment(),
                            curDestination = R.id.menu_cart
                        )
                    }
                }
            }

            // Observe `onCartValidationFailed` state changes.
            viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
                // Failed messages fill the warnings list; the replace button shows only when at
                // least one message is replaceable.
                onCartValidationFailed.collect { messages ->
                    cartChangesAdapter.submitList(messages)
                    binding.btnReplaceItems.updateVisibility(checkReplaceableItem(messages))
                }
            }

            // Show the warnings list only for a non-empty cart with messages.
            viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
                // Runs on each cartState emission and reads the failed-messages flow's current
                // value at that moment.
                cartState.collect { cartListItems ->
                    binding.rvWarnings.updateVisibility(
                        cartListItems.isNotEmpty() && viewModel.onCartValidationFailed.value.isNotEmpty()
                    )
                }
            }

            viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
                // While resumed, the cart reloads every 10000 ms: the first reload comes 10 s
                // after resuming, not at once. The loop ends once the user logs out or the cart
                // empties, and restarts only when the view lifecycle next reaches RESUMED.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    val timeToRepeatInMillis = 10000L
                    do {
                        delay(timeToRepeatInMillis)

                        if (sessionManager.isLoggedIn && viewModel.cartState.value.isNotEmpty()) {
                            viewModel.initCart()

                        }
                    } while (sessionManager.isLoggedIn && viewModel.cartState.value.isNotEmpty())
                }
            }

            viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
                // Runs each time the view reaches STARTED: the balance loads, and rounds update
                // only for a logged-in user.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    loadBalanceFromApi()
                    // mainFragment?.listenToLoadBalanceFromApi() was called here: no class declares
                    // it and nothing on the main screen shows a balance, so it is left out.

                    if (sessionManager.isLoggedIn) {
                        updateRounds()
                    }
                }
            }

            // Observe `cartState` changes.
            viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
                // An empty list shows the call-support view and hides the list; a non-empty one
                // does the reverse, then sets up the matching state.
                cartState.collect { cartListItems ->
                    binding.run {
                        val isRegularCart = cartListItems.isNotEmpty()

                        callSupport.updateVisibility(!isRegularCart)
                        rvCartItems.updateVisibility(isRegularCart)
                    }

                    if (cartListItems.isEmpty()) initEmptyCartState()
                    else initRegularCartState(cartListItems = cartListItems)
                }
            }

            viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
                // Tied to the fragment's lifecycle, not the view's, and reruns the total check
                // with the adapter's current list each time it reaches STARTED.
                this@CartFragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    validateOrderTotalPrice(cartItemsAdapter.currentList)
                }
            }

            // The cart list, the item messages, the summary in the checkout section, the promotion
            // meter, the summary load state, the replacements dialog and the errors each have their
            // own collector.
            viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
                cartState.collect(CartListCollector(this@CartFragment, viewModel))
            }
            viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
                onCartValidationFailed.collect(ItemMessagesCollector(this@CartFragment, viewModel))
            }
            viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
                // Wraps the orderSummary flow in NotNullSummaryFlow before
                // CheckoutSummaryCollector receives it.
                NotNullSummaryFlow(orderSummary).collect(CheckoutSummaryCollector(this@CartFragment))
            }
            viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) { observePromotion() }
            viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) { observeOrderSummaryLoad() }
            viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) { observeSupplierReplacements(viewModel) }
            viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
                ErrorFlowObserver(viewModel, this@CartFragment).collect()
            }

            // Observe `orderSummary` changes.
            viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
                // Null summaries are dropped by mapNotNull, so the field keeps the last real
                // summary.
                orderSummary.mapNotNull { it }.collect { order ->
                    this@CartFragment.orderSummary = order
                }
            }
        }

    /**
     * Gates checkout on the cart list and the summary total and returns whether the minimum-order
     * check passed. A null or empty list keeps checkout disabled. A zero or missing total returns
     * false before the minimum is checked. For example, a non-empty list with total 0.0 leaves
     * checkout disabled and returns false.
     */
    internal fun validateOrderTotalPrice(cartListItems: List<CartListItem>? = null): Boolean {
        val totalPrice = viewModel.orderSummary.value?.totalPrice ?: 0.0
        binding.checkoutSection.btnCheckout.updateEnabledWithAlpha(!cartListItems.isNullOrEmpty() && totalPrice > 0.0)

        if (totalPrice == 0.0) return false

        // The view model works out the minimum for this list and total and whether the total falls
        // short of it.
        val orderValidation = viewModel.validateTotalPrice(cartListItems, totalPrice)

        // The minimum is shown with the currency and no decimal places.
        minimumTotalPrice = orderValidation.minimumTotalPrice
        binding.checkoutSection.tvMinPriceInfo.text = getString(
            R.string.min_price,
            ProductFormatter.currency,
            NumberHelper.getFormatWithMaxFractionDigits(minimumTotalPrice, maxFractionDigits = 0)
        )
        binding.run {
            // The visibility and enabled state set here override the first pass above. Only when
            // fulfilled by Ixrador does the minimum-order rule gate checkout. For example, a total
            // of 150.0 against a minimum of 200.0 keeps checkout disabled.
            viewModel.checkIsFulFilledByIxrador {
                // Fulfilled-by-Ixrador case, for example: a total of 250.0 against a minimum of
                // 200.0 with a non-empty list enables checkout and hides the minimum label.
                isIxradorMode = it
                if (it) {
                    checkoutSection.tvMinPriceInfo.updateVisibility(orderValidation.isValidationFailed)
                    checkoutSection.btnCheckout.updateEnabledWithAlpha(!cartListItems.isNullOrEmpty() && totalPrice > 0.0 && totalPrice >= minimumTotalPrice)
                } else {
                    checkoutSection.tvMinPriceInfo.updateVisibility(false)
                    // The next line overrides this, so in the non-Ixrador case checkout ends up
                    // enabled exactly when the list is non-empty.
                    checkoutSection.btnCheckout.updateEnabledWithAlpha(true)
                    checkoutSection.btnCheckout.updateEnabledWithAlpha(!cartListItems.isNullOrEmpty())
                }
            }

        }


        // A failed minimum-order check returns false even when the Ixrador callback then hides the
        // minimum label.
        return !orderValidation.isValidationFailed
    }


    /**
     * Called on each non-empty cartState emission; it sets the click listeners and submits the
     * list, which in turn runs validateOrderTotalPrice through onListSubmitted.
     */
    internal fun initRegularCartState(cartListItems: List<CartListItem>) {
        binding.run {
            checkoutSection.root.setOnClickListener {
                if (isCheckoutSectionExpanded) collapseCheckoutSection() else expandCheckoutSection()
            }
            // For a logged-in user the tap only starts validation; the outcome arrives on the
            // onCartValidationPassed or onCartValidationFailed collectors. An inactive or missing
            // shop gets the inactive dialog, and a guest gets the login sheet.
            checkoutSection.btnCheckout.setOnClickWithDebounce {
                amplitudeAnalyticsExecutor.trackEvent("Cart_ReviewOrder")
                cleverTapAnalyticsExecutor.trackEvent("Cart_ReviewOrder")
                if (sessionManager.isLoggedIn) {
                    if (sessionManager.shop?.isActive == true)
                        viewModel.validateCart()
                    else callItemCheckOutInActive()
                } else
                    navigate(
                        direction = CartFragmentDirections.actionMenuCartToLoginBottomSheetFragment(),
                        curDestination = R.id.menu_cart
                    )
            }

            // Shown for a logged-in user whose shop is not active, including when no shop is
            // stored, since the null check compares against true.
            containerAccountInactive.updateVisibility(sessionManager.isLoggedIn && sessionManager.shop?.isActive != true)

            tvAccountVerify.text =
                if (sessionManager.shop?.isVerficationRequired == true)
                    getString(R.string.account_is_inactive)
                else
                    getString(R.string.account_is_inactive)

            tvClearAll.setOnClickWithDebounce {
                showClearCartDialog()
            }
            // Dials the configured contact number, or an empty string when the configuration or
            // the number is missing.
            callSupport.setOnClickWithDebounce {
                val configuration: Configuration? = sessionManager.configuration
                val ixradorContactPhone: String = configuration?.orderingIxradorContactPhoneNumber.orEmpty()

                requireActivity().getDialCall(ixradorContactPhone)
            }
            cartItemsAdapter.submitList(cartListItems)
        }
    }


    /**
     * Shows a snackbar of up to six lines with bold white text and action; the action's handler is
     * empty, so tapping it only dismisses the bar.
     */
    private fun showInactivePharmacySnackbar(str: String, int: Int, duration: Int) {
        val snackBarView =
            Snackbar.make(requireView(), str, duration)
                .setAction(int) { }
        snackBarView.setTextMaxLines(6)
        snackBarView.applyStyleToSnackbarView(
            com.google.android.material.R.id.snackbar_action,
            R.style.Text_Bold_White_Small
        )
        snackBarView.applyStyleToSnackbarView(
            com.google.android.material.R.id.snackbar_text,
            R.style.Text_Bold_White_Small
        )
        snackBarView.show()
    }

    /**
     * Shows the inactive-account dialog on the child manager with SUBMIT_DOC_REQUEST. When
     * verification is required it asks for documents; otherwise it says the account is under
     * review. Only the texts differ between the two calls.
     */
    fun callItemCheckOutInActive() {

        if (sessionManager.shop?.isVerficationRequired == true)
            InActiveDialogFragment.show(
                getString(R.string.account_still_inactive_header),
                getString(R.string.docs_meed_action),
                getString(R.string.submit_doc),
                childFragmentManager,
                true,
                false,
                SUBMIT_DOC_REQUEST,
                true
            )
        else
            InActiveDialogFragment.show(
                getString(R.string.account_still_inactive_header),
                getString(R.string.description_under_review),
                getString(R.string.got_it),
                childFragmentManager,
                true,
                false,
                SUBMIT_DOC_REQUEST,
                true
            )

    }


    /**
     * Starts a new order by switching to the home tab; if the grandparent fragment is not a
     * MainFragment, the tap does nothing beyond the analytics event.
     */
    internal fun initEmptyCartState() {
        binding.btnStartNewOrder.setOnClickListener {
            amplitudeAnalyticsExecutor.trackEvent("Cart_StartNewOrder")
            mainFragment?.switchToHomeTab()
        }
    }

    /**
     * Shown on the child manager, so its result reaches the listener registered at 350.
     */
    private fun showClearCartDialog() = WarningDialogFragment.show(
        title = getString(R.string.clear_all_cart_items),
        message = getString(R.string.clear_cart_message),
        actionTitle = getString(R.string.yes_clear),
        fragmentManager = childFragmentManager
    )

    /**
     * Collapses to the single price line and points the arrow down again.
     */
    private fun collapseCheckoutSection() {
        amplitudeAnalyticsExecutor.trackEvent("Cart_CESummary")
        binding.checkoutSection.run {
            groupExpanded.updateVisibility(false)
            groupPromotions.updateVisibility(false)
            tvPriceCollapsed.updateVisibility(true)

            tvUnitsCount.updateVisibility(false)
            ivArrowBottom.rotation = 0F

            isCheckoutSectionExpanded = false
        }
    }

    private fun expandCheckoutSection() {
        amplitudeAnalyticsExecutor.trackEvent("Cart_CESummary")
        binding.checkoutSection.run {
            groupExpanded.updateVisibility(true)
            // Promotions show unless the discount is exactly 0.0; with no summary the comparison
            // is null != 0.0, so they show.
            groupPromotions.updateVisibility(viewModel.orderSummary.value?.promotionsDiscount != 0.0)
            tvPriceCollapsed.updateVisibility(false)

            // Totals and discounts are hidden when some price is unavailable.
            val isVisible =
                viewModel.orderSummary.value?.hasUnavailablePrice != true

            // With no summary loaded yet, isVisible is true and these rows show.
            tvTotalBeforeDiscountValue.updateVisibility(isVisible)
            tvTotalBeforeDiscountTitle.updateVisibility(isVisible)
            tvTotalDiscountTitle.updateVisibility(isVisible)
            tvTotalDiscountValue.updateVisibility(isVisible)
            divider1.updateVisibility(isVisible)
            tvUnitsCount.updateVisibility(true)
            ivArrowBottom.rotation = 180F

            isCheckoutSectionExpanded = true
        }
    }

    /**
     * Stores the expanded flag so onViewCreated can restore it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(IS_CHECKOUT_SECTION_EXPANDED_KEY, isCheckoutSectionExpanded)

        super.onSaveInstanceState(outState)
    }

    /**
     * True when at least one message is replaceable; false for an empty list.
     */
    internal fun checkReplaceableItem(messages: List<ItemMessage>) =
        messages.any { it.isReplaceable }

    /**
     * Hides checkout for a logged-in user before the view model deletes the item, matching the
     * adapter's other delete paths.
     */
    private fun deleteCartItem(cartItem: CartItem) {

        if (sessionManager.isLoggedIn)
            binding.checkoutSection.btnCheckout.updateVisibility(false)

        viewModel.deleteCartItem(cartItem)
    }

    /**
     * Reloads the cart on each resume in a view-scoped coroutine, and the 10 s polling loop then
     * keeps it fresh.
     */
    override fun onResume() {
        super.onResume()

        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.initCart()
        }

        if (sessionManager.isLoggedIn)
            viewModel.updateRounds()


        // Paired with the removal in onPause, so the lambda is never registered twice.
        preferencesManager.registerOnSharedPreferenceChangeListener(onLanguageChanged)
    }

    override fun onPause() {
        super.onPause()

        preferencesManager.unregisterOnSharedPreferenceChangeListener(onLanguageChanged)
    }

    /**
     * Clears the summary load flag before the view and its collectors go away.
     */
    override fun onDestroyView() {
        viewModel.setOrderSummaryLoadInProgress(null)
        super.onDestroyView()
    }

    /**
     * Reloads the ordering lookups when the country or language preference changes.
     */
    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        if (key == "country" || key == "language") {
            viewModel.loadOrderingLookupsSuper()
        }
    }

    /**
     * The cart sits two fragments below MainFragment; any other parent chain yields null.
     */
    private val mainFragment: MainFragment?
        get() = parentFragment?.parentFragment as? MainFragment

    /**
     * Loads the region, then reruns updateDeliveryBanner on each lookups-loaded emission;
     * collectLatest cancels a banner update still running when a new value comes. runCatching
     * catches anything thrown out of the collection. The text set at 724 uses the stored codes
     * right away, before any lookups arrive.
     */
    private fun deliveryBannerSetup() {
        binding.run {

            viewModel.loadGovRegionFromApi()
            viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
                runCatching {
                    viewModel.areLookupsLoadedSuper.collectLatest {
                        updateDeliveryBanner()
                    }
                }
            }

            binding.tvDeliveryGovRegion.text = getString(
                R.string.delivering,
                viewModel.getGov(preferencesManager.govCode),
                viewModel.getRegion(preferencesManager.govCode, preferencesManager.areaCode)
            )

            //visible only if he is guest
            lnDeliver.updateVisibility(!sessionManager.isLoggedIn)

        }
    }


    companion object {
        private const val CHECKOUT_REQUEST_KEY = "checkout_request_key"
        private const val IS_CHECKOUT_SECTION_EXPANDED_KEY = "is_checkout_section_expanded_key"
        const val CART_CHANGES_KEY = "cart_changes_key"
        const val CART_CHANGES_REQUEST_KEY = "cart_changes_request_key"
        private const val SUBMIT_DOC_REQUEST = "SUBMIT_DOC"
        /**
         * View types returned by viewHolderTypeProvider and checked in viewHolderProvider.
         */
        private const val TYPE_BUNDLE = 1
        private const val TYPE_ITEM = 2

    }

}
