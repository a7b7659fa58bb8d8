/*
 * Shows one order's details screen. The order id and the selected shipment id come from navigation
 * arguments, and both a shared ViewModel and a few fragment results drive the screen.
 * onViewCreated wires the clicks and asks the ViewModel to load the order. initObservers then
 * collects loading, cart, event and details flows, and each non-null details value is passed to
 * setupOrderDetails. That method rebuilds the payment and shipment adapters and fills the totals.
 * The order-info section's expanded flag lives in a field, and setupOrderDetails reads it, so the
 * expand and collapse helpers and the details rendering must agree on it.
 */
package ixrador.store.orders.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.setFragmentResult
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.snackbar.Snackbar

import ixrador.store.R
import ixrador.store.common.SessionManager
import ixrador.store.common.StringHelper
import ixrador.store.common.domain.PreferencesManager
import ixrador.store.common.extension.applyStyleToSnackbarView
import ixrador.store.common.extension.setNavigationValue
import ixrador.store.common.extension.setOnClickWithDebounce
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.model.Country
import ixrador.store.common.model.ordering.details.OrderDetails
import ixrador.store.common.model.ordering.details.Suborder
import ixrador.store.common.model.product.Product
import ixrador.store.common.presentation.DateHelper
import ixrador.store.common.presentation.NumberHelper
import ixrador.store.common.presentation.ProductFormatter
import ixrador.store.common.presentation.viewBinding
import ixrador.store.common.presentation.adapter.DefaultAdapter
import ixrador.store.common.presentation.base.BaseFragment
import ixrador.store.common.presentation.custom.dialog.WarningDialogFragment
import ixrador.store.common.presentation.delegate.LoginCheckHandler
import ixrador.store.common.presentation.widget.LinearSpacingItemDecoration
import ixrador.store.databinding.FragmentOrderDetailsBinding
import ixrador.store.main.MainFragment
import ixrador.store.orders.details.model.OrderDetailsEvent
import ixrador.store.orders.details.model.PaymentDetail
import ixrador.store.orders.details.view_holder.PaymentDetailDiffUtil
import ixrador.store.orders.details.view_holder.PaymentDetailViewHolder
import ixrador.store.orders.details.view_holder.SubOrderSupplierViewHolder
import ixrador.store.orders.details.view_holder.SubOrderViewHolder
import ixrador.store.orders.history.CancelOrderDialogFragment

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

import com.amplitude.android.R as AmplitudeR

/**
 * Login handling is delegated to LoginCheckHandler.Base, which supplies setOnLoginHandler used in
 * initObservers to reload the order after a login.
 */
class OrderDetailsFragment :
    BaseFragment<OrderDetailsViewModel>(),
    LoginCheckHandler by LoginCheckHandler.Base() {
    /**
     * Returns the root of the binding declared below, so the layout is inflated through the
     * viewBinding delegate rather than here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.root

    private val binding by viewBinding(FragmentOrderDetailsBinding::inflate)
    /**
     * The ViewModel is scoped to the hosting activity, so one instance is shared with other
     * fragments of that activity and outlives this fragment's view.
     */
    override val viewModel by activityViewModel<OrderDetailsViewModel>()
    private val args by navArgs<OrderDetailsFragmentArgs>()

    private val sessionManager by inject<SessionManager>()
    private val preferencesManager by inject<PreferencesManager>()

    /**
     * Reaches the grandparent fragment. When it is not a MainFragment this is null, and the switch
     * to the cart tab after a reorder is skipped.
     */
    private val mainFragment get() = parentFragment?.parentFragment as? MainFragment

    /**
     * Holds the latest non-null details from the ViewModel, set before setupOrderDetails runs;
     * expandOrderInfoSection reads its voucher amount.
     */
    private var orderDetails: OrderDetails? = null


    /**
     * A plain field that is not written to the saved state bundle. A fragment instance kept on the
     * back stack keeps it across view recreation, while a new instance starts collapsed.
     */
    private var isOrderInfoSectionExpanded = false

    /**
     * Order matters: listeners and static text are set first, then the load is requested, and then
     * the observers that render its result are attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val orderId = args.orderId
        binding.ivBack.setOnClickListener {
            amplitudeAnalyticsExecutor.trackEvent("ShipmentDetails_BackToOrders")
            findNavController().navigateUp()
        }

        binding.clOrderInformation.setOnClickListener {
            if (isOrderInfoSectionExpanded) {
                collapseOrderInfoSection()
            } else {
                expandOrderInfoSection()
            }

        }

        // Debounced so quick repeated taps do not send several reorder requests for the same order
        // id.
        binding.tvReorder.setOnClickWithDebounce { viewModel.reorder(orderId) }

        // Re-applies the stored section state to the fresh views. At this point orderDetails may
        // still be null, so expanding here hides the voucher group until the details arrive.
        if (isOrderInfoSectionExpanded) {
            expandOrderInfoSection()
        } else {
            collapseOrderInfoSection()
        }

        binding.tvCancelOrder.setOnClickListener {
            cancelOrderConfirmation(orderId)
        }

        binding.tvOrderId.text = "#$orderId"
        // The return-policy text is hidden only when the stored country is Tanzania.
        binding.tvReturnPolicyDescription.updateVisibility(preferencesManager.country != Country.TANZANIA)
        // Falls back to an empty phone number when the session has no configuration, so the string
        // is still formatted.
        binding.tvShippingAddressChangeAdvisor.text =
            getString(
                R.string.shipping_address_change_advisor,
                sessionManager.getConfiguration()?.orderingIxradorContactPhoneNumber.orEmpty()
            )

        // Tied to the view lifecycle, so collection stops when the view is destroyed; each loading
        // value toggles the progress indicator.
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.isLoading.collect { isLoading ->
                if (isLoading) {
                    showProgress()
                } else {
                    hideProgress()
                }
            }
        }
        // Starts loading the order. The result is rendered by the orderDetailsState collector
        // started in initObservers, which can still pick up the current value because that flow
        // keeps one.
        viewModel.getOrderDetails(orderId)

        initObservers(savedInstanceState)
    }

    /**
     * savedInstanceState is passed through to setupOrderDetails so that the pre-expansion and
     * scroll to the selected shipment happen only on a first creation.
     */
    private fun initObservers(savedInstanceState: Bundle?) {

        // Listens on the activity's fragment manager for the "language_has_changed" key and
        // reloads the order so the content is fetched again. Binding to viewLifecycleOwner removes
        // the listener when the view is destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "language_has_changed",
            viewLifecycleOwner
        ) { _, _ ->
            viewModel.getOrderDetails(args.orderId)
        }
        setOnLoginHandler {
            viewModel.getOrderDetails(args.orderId)
        }

        // Each cart change emitted after a reorder hides the progress indicator, publishes the
        // change under "cart_changes_request_key" and then switches the main screen to the cart
        // tab.
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.cartChangesFlow.collect {
                hideProgress()
                setFragmentResult(
                    "cart_changes_request_key",
                    bundleOf("cart_changes_key" to it)
                )
                mainFragment?.switchToCartTab()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            // A cancellation shows the snackbar and reloads the order so the cancel button and
            // statuses reflect the new state; an unavailable reorder opens a warning dialog.
            viewModel.orderDetailsEvent.collect {
                when (it) {
                    OrderDetailsEvent.OrderIsCancelled -> {
                        orderCancelledSnackbar()
                        viewModel.getOrderDetails(args.orderId)
                    }
                    OrderDetailsEvent.ReorderUnavailable -> reorderUnavailable()
                }
            }
        }

        // The cancel dialog is shown on childFragmentManager, so its result is heard here. A
        // missing reason reads as 0 through Bundle.getInt, and a missing free-text reason is sent
        // as an empty string.
        childFragmentManager.setFragmentResultListener(
            "cancel_order_dialog_fragment_request_key", viewLifecycleOwner
        ) { _, bundle ->
            viewModel.cancelOrder(
                args.orderId,
                hashMapOf<String, Any>(
                    "cancellation_reason" to bundle.getInt("cancellation_reason"),
                    "cancellation_other_reason" to (bundle.getString("cancellation_other_reason")
                        ?: ""),
                )
            )
            amplitudeAnalyticsExecutor.trackEvent("Orders_PopUpCancel")
        }

        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            // Null states are dropped, so the screen is only set up once real details exist, and
            // each new emission rebuilds it.
            viewModel.orderDetailsState.mapNotNull {
                it
            }.collect {
                this@OrderDetailsFragment.orderDetails = it
                setupOrderDetails(it, savedInstanceState)
            }
        }


    }

    /**
     * Recreated on every setupOrderDetails call, so it is lateinit rather than built once.
     */
    private lateinit var paymentDetailAdapter: DefaultAdapter<PaymentDetail>

    /**
     * Created once and reused, so the remove-then-add in setupOrderDetails never stacks a second
     * spacing decoration on the payment list.
     */
    private val paymentAdapterItemDecorator by lazy {
        LinearSpacingItemDecoration(
            resources.getDimension(R.dimen.gap_smedium).toInt(), false
        )
    }

    /**
     * Runs for every details emission, including reloads after login, language change and
     * cancellation. It rebuilds both adapters, and it reads isOrderInfoSectionExpanded to decide
     * the promotion and voucher rows.
     */
    fun setupOrderDetails(orderDetails: OrderDetails, savedInstanceState: Bundle?) {
        binding.apply {
            with(requireContext()) {
                val currency = ProductFormatter.getCurrency(orderDetails)
                paymentDetailAdapter =
                    DefaultAdapter({ parent, _ ->
                        PaymentDetailViewHolder(layoutInflater, parent)
                    }, diffCallback = PaymentDetailDiffUtil)
                rvPaymentMethods.apply {
                    adapter = paymentDetailAdapter
                    // Removing before adding keeps exactly one decoration even when this method
                    // runs repeatedly.
                    removeItemDecoration(paymentAdapterItemDecorator)
                    addItemDecoration(paymentAdapterItemDecorator)
                    // Item animations are turned off for the payment list.
                    itemAnimator = null
                }
                // Entries without a payment type are skipped
                val paymentMethods = orderDetails.paymentMethodAmounts.mapNotNull {
                    it.key?.let { checkoutType ->
                        PaymentDetail(checkoutType, it.value.toDouble(), currency)
                    }
                }.toMutableList()
                paymentDetailAdapter.submitList(paymentMethods)
                llPaymentMethods.updateVisibility(paymentMethods.isNotEmpty())
                tvSubmittedDate.text =
                    DateHelper.formatWithType(DateHelper.DateFormat.DAY_MONTH_YEAR_TIME, orderDetails.submittedDate)
                // The cancel button shows only when every suborder allows cancellation; an empty
                // list counts as all allowed and so shows it.
                tvCancelOrder.updateVisibility(orderDetails.suborders?.all { it.isCancellationAvailable })
                // The plural text is chosen by the count of item lines and then wrapped in
                // parentheses.
                tvTotalItems.text =
                        resources.getQuantityString(
                            R.plurals.items_count_placeholder,
                            orderDetails.itemLinesCount,
                            orderDetails.itemLinesCount
                        ).let { "($it)" }
                tvTotalPrice.text =
                    NumberHelper.getFormattedPrice(
                        this@with,
                        orderDetails.totalDue,
                        ProductFormatter.getCurrency(orderDetails)
                    )
                // Units add each item line's total quantity and each bundle line's bundle
                // quantity. For example, quantities 3 and 2 with one bundle of 1 in one suborder,
                // and a second suborder with null lines, give 3 + 2 + 1 + 0 = 6.
                val unitsCount = orderDetails.suborders?.sumOf {
                    (it.itemLines?.sumOf { it.totalQuantity } ?: 0) +
                            (it.bundleLines?.sumOf { it.bundleQuantity } ?: 0)
                } ?: 0
                tvUnitsCount.text = resources.getQuantityString(
                    R.plurals.units_count_placeholder,
                    unitsCount,
                    unitsCount,
                )

                tvTotalBeforeDiscountValue.text = NumberHelper.getFormattedPrice(
                    this@with,
                    orderDetails.totalPriceBeforeDiscount,
                    ProductFormatter.getCurrency(orderDetails)
                )
                // The discount is shown as a subtraction by prefixing "- " to the formatted price.
                tvTotalDiscountValue.text = "- ${
                    NumberHelper.getFormattedPrice(
                        this@with, orderDetails.totalDiscount, ProductFormatter.getCurrency(orderDetails)
                    )
                }"
                tvTotalAfterDiscountValue.text = NumberHelper.getFormattedPrice(
                    this@with,
                    orderDetails.totalPriceAfterDiscount,
                    ProductFormatter.getCurrency(orderDetails)
                )

                // Promotion and voucher rows appear only when the amount is non-zero and the
                // section is expanded; collapsing hides them again.
                val hasPromotion = orderDetails.promotionDiscountAmount != 0.0 && isOrderInfoSectionExpanded
                val hasVoucher = orderDetails.voucherDiscountAmount != 0.0 && isOrderInfoSectionExpanded
                tvPromotionsDiscountValue.text = "- ${NumberHelper.getFormattedPrice(this@with, orderDetails.promotionDiscountAmount, currency)}"
                tvVoucherDiscountValue.text = "- ${NumberHelper.getFormattedPrice(this@with, orderDetails.voucherDiscountAmount, ProductFormatter.getCurrency())}"
                groupPromotions.updateVisibility(hasPromotion)
                groupVoucher.updateVisibility(hasVoucher)

                // The same total due is written to both the expanded total and the collapsed price
                // so whichever view is visible shows it.
                tvOrdersTotalValue.text = NumberHelper.getFormattedPrice(this@with, orderDetails.totalDue, currency)
                tvPriceCollapsed.text = NumberHelper.getFormattedPrice(this@with, orderDetails.totalDue, currency)
                tvShippingAddress.text = orderDetails.shippingAddress

                // A null or empty shop name hides the label.
                sessionManager.getShop()?.name.let {
                    tvShopName.updateVisibility(!it.isNullOrEmpty())
                    tvShopName.text = it
                }
                // The view type comes from viewHolderTypeProvider below. A suborder whose
                // shippingMode equals TYPE_SUPPLIER_MODE gets the supplier holder, and any other
                // value gets SubOrderViewHolder.
                orderItemsAdapter =
                    DefaultAdapter(
                        { parent, viewType ->
                            when (viewType) {
                                TYPE_SUPPLIER_SHIPMENT -> {
                                    SubOrderSupplierViewHolder(
                                        layoutInflater,
                                        parent,
                                        {
                                            // The item route is written both as a navigation value
                                            // and as the navigate target; the Product built here
                                            // carries the line's id, image, currency and description.
                                            setNavigationValue(
                                                OrderDetailsFragmentDirections.actionOrderDetailsFragmentToItemDetailsFragment(
                                                    Product(
                                                        id = it.itemId,
                                                        image = it.image,
                                                        currencyName = ProductFormatter.getCurrency(orderDetails),
                                                        description = it.itemDescription,
                                                    )
                                                )
                                            )
                                            findNavController().navigate(
                                                OrderDetailsFragmentDirections.actionOrderDetailsFragmentToItemDetailsFragment(
                                                    Product(
                                                        id = it.itemId,
                                                        image = it.image,
                                                        currencyName = ProductFormatter.getCurrency(orderDetails),
                                                        description = it.itemDescription,
                                                    )
                                                )
                                            )
                                        },
                                        onClickDeliveryTime = { time, supplierName ->
                                            setNavigationValue(
                                                OrderDetailsFragmentDirections.actionOrderDetailsFragmentToDeliverTimesBottomSheetFragment(
                                                    supplierName,
                                                    StringHelper.unicodeNextLine(time)
                                                )
                                            )
                                            findNavController().navigate(
                                                OrderDetailsFragmentDirections.actionOrderDetailsFragmentToDeliverTimesBottomSheetFragment(
                                                    supplierName,
                                                    StringHelper.unicodeNextLine(time)
                                                )
                                            )
                                        }
                                    )
                                }
                                else -> {
                                    SubOrderViewHolder(
                                        layoutInflater = this@OrderDetailsFragment.layoutInflater,
                                        parent = parent,
                                        onItemClick = {
                                            setNavigationValue(
                                                OrderDetailsFragmentDirections.actionOrderDetailsFragmentToItemDetailsFragment(
                                                    Product(
                                                        id = it.itemId,
                                                        image = it.image,
                                                        currencyName = ProductFormatter.getCurrency(orderDetails),
                                                        description = it.itemDescription,
                                                    )
                                                )
                                            )
                                            findNavController().navigate(
                                                OrderDetailsFragmentDirections.actionOrderDetailsFragmentToItemDetailsFragment(
                                                    Product(
                                                        id = it.itemId,
                                                        image = it.image,
                                                        currencyName = ProductFormatter.getCurrency(orderDetails),
                                                        description = it.itemDescription,
                                                    )
                                                )
                                            )
                                        },
                                        onClickSupport = {
                                            onClickSupport(orderDetails.id, it)
                                        },
                                        isSupportAvailable = preferencesManager.country == Country.EGYPT
                                    )
                                }
                            }
                        },
                        viewHolderTypeProvider = {
                            if (it.shippingMode == TYPE_SUPPLIER_MODE) {
                                TYPE_SUPPLIER_SHIPMENT
                            } else {
                                TYPE_IXRADOR_SHIPMENT
                            }
                        },
                        diffCallback = SubOrderViewHolder.SubOrderDiffCallback
                    )

                // The map returns the same suborder objects, and on a first creation it marks the
                // one matching selectedShipmentId as expanded before the list is submitted.
                val suborders = orderDetails.suborders?.map { shipment ->
                    if (savedInstanceState == null && shipment.id == args.selectedShipmentId) {
                        shipment.isExpanded = true
                    }
                    shipment
                }
                orderItemsAdapter.submitList(suborders)

                rvOrderItems.apply {
                    adapter = orderItemsAdapter
                    // Details may be set up again on refresh; keep a single spacing decoration
                    if (itemDecorationCount == 0) {
                        addItemDecoration(
                            LinearSpacingItemDecoration(
                                resources.getDimension(R.dimen.gap_smedium).toInt(),
                                false
                            )
                        )
                    }
                }
                // The index is -1 when no suborder matches the selected id, and in that case no
                // scroll happens.
                val selectedShipmentIndex = orderItemsAdapter.currentList.indexOfFirst { it.id == args.selectedShipmentId }
                if (savedInstanceState == null && selectedShipmentIndex != -1) {
                    // Posted so that the scroll runs on a later main-thread pass rather than in
                    // the middle of this setup.
                    binding.rvOrderItems.post {
                        binding.rvOrderItems.smoothScrollToPosition(selectedShipmentIndex + 1)
                    }
                }
            }
        }
    }

    /**
     * Hides the expanded rows, promotions and voucher, shows the collapsed price and resets the
     * arrow to 0 degrees. It also clears the flag that setupOrderDetails reads.
     */
    private fun collapseOrderInfoSection() {
        binding.apply {
            groupExpanded.updateVisibility(false)
            groupPromotions.updateVisibility(false)
            groupVoucher.updateVisibility(false)
            tvPriceCollapsed.updateVisibility(true)
            ivArrowBottom.rotation = 0f
            isOrderInfoSectionExpanded = false
        }
    }

    /**
     * Records the support event with the order and shipment ids and then stores the selected
     * shipment on the shared ViewModel. After that it reads the current details to fill the
     * support route's return flags.
     */
    private fun onClickSupport(orderId: Int, shipmentId: Int) {
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            amplitudeAnalyticsExecutor.trackEvent(
                "Shipmentsupport",
                mapOf(
                    "Order ID" to orderId,
                    "Shipment ID" to shipmentId
                )
            )
            viewModel.setSelectedShipment(shipmentId)
            // Only the current details state is read, so each tap navigates to support once.
            // Return flags fall back to false when the state is null or the shipment is not
            // found.
            viewModel.orderDetailsState.first().let {
                findNavController().navigate(
                    OrderDetailsFragmentDirections.actionOrderDetailsFragmentToSupportWithShipment(
                        it?.suborders?.find { it.id == shipmentId }?.isReturnsAllowed ?: false,
                        it?.suborders?.find { it.id == shipmentId }?.isReturnRequestSubmitted ?: false
                    )
                )
            }
        }
    }

    /**
     * The voucher row uses the fragment's stored details, while the promotion row and discount
     * lines read the ViewModel's current state. isDiscountEnabled must be exactly true, so a null
     * state keeps the before-discount and discount rows hidden.
     */
    private fun expandOrderInfoSection() {
        binding.apply {
            groupExpanded.updateVisibility(true)
            val hasVoucher = orderDetails?.voucherDiscountAmount != null &&
                    orderDetails?.voucherDiscountAmount != 0.0
            groupPromotions.updateVisibility(viewModel.orderDetailsState.value?.promotionDiscountAmount != 0.0)
            groupVoucher.updateVisibility(hasVoucher)
            tvPriceCollapsed.updateVisibility(false)
            val shouldDisplayDiscountInformation =
                viewModel.orderDetailsState.value?.isDiscountEnabled == true
            tvTotalBeforeDiscountValue.updateVisibility(shouldDisplayDiscountInformation)
            tvTotalBeforeDiscountTitle.updateVisibility(shouldDisplayDiscountInformation)
            tvTotalDiscountTitle.updateVisibility(shouldDisplayDiscountInformation)
            tvTotalDiscountValue.updateVisibility(shouldDisplayDiscountInformation)
            divider1.updateVisibility(shouldDisplayDiscountInformation)
            // A 180-degree rotation points the arrow the other way from the collapsed 0 degrees.
            ivArrowBottom.rotation = 180f
            isOrderInfoSectionExpanded = true
        }
    }

    /**
     * Shows a single-button warning on childFragmentManager when the ViewModel reports that the
     * order cannot be reordered.
     */
    fun reorderUnavailable() {
        WarningDialogFragment.show(
            title = getString(R.string.reorder),
            message = getString(R.string.reorder_unavailable_message),
            actionTitle = getString(R.string.got_it),
            fragmentManager = childFragmentManager,
            isSingleButton = true,
        )
    }

    /**
     * The dialog's result is returned through the "cancel_order_dialog_fragment_request_key"
     * listener registered in initObservers.
     */
    private fun cancelOrderConfirmation(orderId: Int) {
        CancelOrderDialogFragment.show(orderId, childFragmentManager)
    }

    /**
     * Shows a long snackbar whose close action dismisses it. The action and message views are
     * looked up by the Amplitude R ids and given the app's text styles.
     */
    fun orderCancelledSnackbar() {
        Snackbar
            .make(requireView(), R.string.order_cancelled, Snackbar.LENGTH_LONG)
            .apply {
                setAction(R.string.close) { dismiss() }
                applyStyleToSnackbarView(AmplitudeR.id.snackbar_action, R.style.Text_Bold_White_XSmall)
                applyStyleToSnackbarView(AmplitudeR.id.snackbar_text, R.style.Text_Light_White_Small)
                show()
            }
    }

    /**
     * Assigned in setupOrderDetails before its list is submitted or its currentList is read.
     */
    private lateinit var orderItemsAdapter: DefaultAdapter<Suborder>

    /**
     * The two view type constants are returned by viewHolderTypeProvider. TYPE_SUPPLIER_MODE is
     * the string that the suborder's shippingMode is compared against.
     */
    companion object {
        private const val TYPE_IXRADOR_SHIPMENT = 0
        private const val TYPE_SUPPLIER_SHIPMENT = 1
        private const val TYPE_SUPPLIER_MODE = "1"
    }
}
