/*
 * Shows the user's paged order history and turns each row action (details, reorder, cancel, pay
 * now, delivery times) into navigation or a view model call. Rows call back into the fragment, and
 * the fragment calls the view model. The view model's flows and one-off events are collected only
 * while the view exists. Dialogs opened on the child fragment manager reply through fragment
 * results, so paying runs pay now → loadBalance → DigitalWalletBalanceLoaded →
 * ChooseToPayDialogFragment → "payment_method" result → changePaymentMethod →
 * PaymentMethodChanged. The adapter is built in onCreate, attached in onViewCreated, and refreshed
 * on resume and on language changes.
 */
package ixrador.store.orders.history

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.google.android.material.snackbar.Snackbar

import ixrador.store.R
import ixrador.store.checkout.model.CreditBalance
import ixrador.store.common.SessionManager
import ixrador.store.common.StringHelper
import ixrador.store.common.domain.PreferencesManager
import ixrador.store.common.extension.applyStyleToSnackbarView
import ixrador.store.common.extension.getProperParcelableArrayList
import ixrador.store.common.extension.navigate
import ixrador.store.common.extension.setNavigationValue
import ixrador.store.common.model.aggregate.Payment
import ixrador.store.common.model.ordering.details.Orders
import ixrador.store.common.presentation.adapter.DefaultPagingDataAdapter
import ixrador.store.common.presentation.base.BaseFragment
import ixrador.store.common.presentation.custom.dialog.ChooseToPayDialogFragment
import ixrador.store.common.presentation.custom.dialog.WarningDialogFragment
import ixrador.store.common.presentation.viewBinding
import ixrador.store.common.presentation.widget.LinearSpacingItemDecoration
import ixrador.store.databinding.FragmentOrderHistoryBinding
import ixrador.store.main.MainFragment
import ixrador.store.orders.history.view_holder.OrdersDiffCallback
import ixrador.store.orders.history.view_holder.OrdersViewHolder

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent

class OrderHistoryFragment : BaseFragment<OrderHistoryViewModel>() {
    private val binding by viewBinding(FragmentOrderHistoryBinding::inflate)

    override val viewModel: OrderHistoryViewModel by viewModel()

    private val sessionManager: SessionManager by inject()

    /**
     * Built in onCreate rather than onViewCreated, so the same adapter and its loaded pages
     * outlive view destruction while the fragment stays on the back stack. onLanguageChanged
     * touches it, which is fine because that listener is only registered from onResume.
     */
    lateinit var ordersAdapter: DefaultPagingDataAdapter<Orders>
    private val preferencesManager: PreferencesManager by KoinJavaComponent.inject<PreferencesManager>(
        PreferencesManager::class.java
    )
    private var paymentMethod: List<Payment> = listOf()

    /**
     * Any other preference key is ignored, and so is a null key.
     */
    private val onLanguageChanged: (SharedPreferences, String?) -> Unit =
        { _, key ->
            if (key == "language") {
                ordersAdapter.refresh()
            }
        }
    private var payNowOrder: Orders? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps any adapter this instance already holds instead of replacing it, so the row
        // callbacks below are created at most once per fragment.
        if (!::ordersAdapter.isInitialized) {
            // Each row callback captures this fragment. onCancelClick only opens a dialog, and the
            // actual cancel happens later in the "cancel_order_dialog_fragment_request_key"
            // listener. onPayNow does nothing if the order has no totalDue. onDeliveryTimeClick
            // builds the same direction twice: one copy goes to setNavigationValue and the other
            // to the nav controller.
            ordersAdapter = DefaultPagingDataAdapter(viewHolderProvider = { parent, _ ->
                OrdersViewHolder(
                    layoutInflater = layoutInflater,
                    parent = parent,
                    onItemClick = { order, orderBranchId ->
                        amplitudeAnalyticsExecutor.trackEvent("Orders_ShipmentDetails")
                        val action =
                            OrderHistoryFragmentDirections.actionOrderHistoryFragmentToOrderDetailsFragment(
                                order.id, orderBranchId
                            )
                        navigate(action, R.id.orderHistoryFragment)
                    },
                    onReorderClick = {
                        cleverTapAnalyticsExecutor.trackEvent("OrderList_Reorder")
                        amplitudeAnalyticsExecutor.trackEvent("OrderList_Reorder")
                        viewModel.reorder(it)
                    },
                    onCancelClick = {
                        cancelOrderConfirmation(it)
                        amplitudeAnalyticsExecutor.trackEvent(
                            "Orders_Cancel",
                            mapOf("orderId" to it)
                        )
                    },
                    onPayNow = { order ->
                        payNowOrder = order
                        order.totalDue?.let { total ->
                            viewModel.loadBalance(total, order.id)
                        }
                    },
                    onDeliveryTimeClick = { unformattedDate, suppID ->
                        setNavigationValue(
                            OrderHistoryFragmentDirections.actionOrderHistoryFragmentToDeliverTimesBottomSheetFragment(
                                suppID, StringHelper.unicodeNextLine(unformattedDate)
                            )
                        )
                        findNavController().navigate(
                            OrderHistoryFragmentDirections.actionOrderHistoryFragmentToDeliverTimesBottomSheetFragment(
                                suppID, StringHelper.unicodeNextLine(unformattedDate)
                            )
                        )
                    }
                )
            }, diffCallback = OrdersDiffCallback)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            ivBack.setOnClickListener {
                findNavController().navigateUp()
            }

            // A fresh RecyclerView comes with each new view, so adding the decoration here does
            // not stack duplicates.
            with(rvOrders) {
                adapter = ordersAdapter
                addItemDecoration(
                    LinearSpacingItemDecoration(resources.getDimension(R.dimen.gap_small).toInt(), false)
                )
            }
        }

        initObservers()
    }

    /**
     * The androidx Fragment.setFragmentResultListener extension listens on the parent fragment
     * manager with the fragment as lifecycle owner, so it catches results posted by sibling
     * destinations such as the payment screens. Dialogs shown on childFragmentManager reply
     * through the childFragmentManager listeners, which are bound to viewLifecycleOwner.
     */
    private fun initObservers(): Job = with(viewModel) {
        setFragmentResultListener(
            "payment_cancelled_request_key"
        ) { _, _ ->
            showPendingPaymentWarning()
        }
        // A successful payment opens the order-submitted dialog. A failure opens the
        // failed-payment screen only when a URL came back, and a failure without a URL does
        // nothing. A missing date becomes 0L.
        setFragmentResultListener(
            "payment_result_request_key"
        ) { _, bundle ->
            val isSuccessful =
                bundle.getBoolean("payment_is_successful_key", false)
            val paymentUrl = bundle.getString("payment_url_key")
            val paymentDate = bundle.getLong("payment_date_key", 0L)
            if (isSuccessful) {
                navigate(
                    OrderHistoryFragmentDirections
                        .actionOrderHistoryFragmentToOrderSubmittedDialog(),
                    R.id.orderHistoryFragment, true, false
                )
            } else {
                if (paymentUrl != null) {
                    navigate(
                        OrderHistoryFragmentDirections
                            .actionOrderHistoryFragmentToOrderPaymentFailedFragment(
                                paymentDate, paymentUrl
                            ),
                        R.id.orderHistoryFragment, true, false
                    )
                }
            }
        }
        // Sent by ChooseToPayDialogFragment. A bundle without the list is ignored. A missing
        // "order_id" reads as 0 and is passed on unchanged.
        childFragmentManager.setFragmentResultListener(
            "payment_method",
            viewLifecycleOwner
        ) { _, bundle ->
            val selectedPaymentMethod = bundle.getProperParcelableArrayList(
                "selected_payment_methods", Payment::class.java
            ) ?: return@setFragmentResultListener
            val orderId = bundle.getInt("order_id")
            viewModel.changePaymentMethod(orderId, selectedPaymentMethod)
            paymentMethod = selectedPaymentMethod
        }

        // collectLatest matters here because submitData suspends while that PagingData is active.
        // A new emission cancels the old submission, so the latest data replaces it instead of
        // queueing behind it.
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.ordersState.collectLatest { data -> ordersAdapter.submitData(data) }
        }

        // Only the header text tracks totalCount; the list itself is fed by ordersState above.
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.totalCount.collectLatest { totalCount ->
                binding.tvOrders.text = getString(R.string.orders_count_placeholder, totalCount)
            }
        }

        // requireView is valid because this coroutine lives in the view lifecycle scope and is
        // cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.errorFlow.collectLatest {
                Snackbar.make(requireView(), it.getString(requireContext()), Snackbar.LENGTH_LONG).show()
            }
        }

        // Uses collect rather than collectLatest, so every cart change is handled in full. Each
        // one hides the progress indicator, passes the changes to the parent manager under
        // "cart_changes_request_key", then tries to switch to the cart tab.
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.cartChangesFlow.collect {
                hideProgress()
                setFragmentResult(
                    "cart_changes_request_key",
                    bundleOf("cart_changes_key" to it)
                )

                // Skipped when no MainFragment sits two levels up.
                mainFragment?.switchToCartTab()
            }
        }
        // Builds the cancel request body from the dialog's answers. A missing reason reads as 0,
        // and a missing free-text reason becomes an empty string.
        childFragmentManager.setFragmentResultListener(
            "cancel_order_dialog_fragment_request_key",
            viewLifecycleOwner
        ) { _, bundle ->
            viewModel.cancelOrder(
                bundle.getInt("order_id_key"),
                HashMap<String, Any>().apply {
                    put(
                        "cancellation_reason",
                        bundle.getInt("cancellation_reason")
                    )
                    put(
                        "cancellation_other_reason",
                        bundle.getString("cancellation_other_reason") ?: ""
                    )
                }
            )

            amplitudeAnalyticsExecutor.trackEvent("Orders_PopUpCancel")
        }

        // One-off results from the view model, handled in arrival order.
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.orderHistoryEvents.collect { event ->
                when (event) {
                    is OrderHistoryEvent.DigitalWalletBalanceLoaded -> {
                        selectPaymentMethod(event.totalDue, event.orderId, event.creditBalance)
                    }
                    is OrderHistoryEvent.OrderIsCancelled -> {
                        // The list is refreshed after the snackbar so the cancelled order's new
                        // state shows up.
                        orderCancelledSnackbar()
                        ordersAdapter.refresh()
                    }
                    is OrderHistoryEvent.ReorderUnavailable -> {
                        reorderUnavailable()
                    }
                    is OrderHistoryEvent.PaymentMethodChanged -> {
                        // A payment URL means the new method needs a card page; with none, the
                        // order counts as submitted.
                        val paymentUrl = event.changePayment.paymentData?.paymentUrl
                        if (paymentUrl != null) {
                            navigate(
                                OrderHistoryFragmentDirections
                                    .actionOrderHistoryFragmentToCardPaymentFragment(
                                        paymentUrl
                                    ),
                                R.id.orderHistoryFragment
                            )
                        } else {
                            navigate(
                                OrderHistoryFragmentDirections
                                    .actionOrderHistoryFragmentToOrderSubmittedDialog(),
                                R.id.orderHistoryFragment, true, false
                            )
                        }
                    }
                }
            }
        }
    }

    private fun showPendingPaymentWarning() {
        // Fragment results are delivered once the fragment is STARTED, so a cancel result that
        // arrives while the fragment is started but not yet resumed shows no warning at all.
        if (isResumed) {
            WarningDialogFragment.show(
                title = getString(R.string.pending_payment),
                message = getString(R.string.pending_payment_description),
                actionTitle = getString(R.string.view_order_list),
                fragmentManager = childFragmentManager,
                true,
                shouldSendResult = false
            )
        }
    }

    private fun cancelOrderConfirmation(orderId: Int) {
        // The decision comes back as a fragment result on childFragmentManager, handled in
        // initObservers.
        CancelOrderDialogFragment.show(orderId, childFragmentManager)
    }

    private fun orderCancelledSnackbar() {
        val snackbar = Snackbar.make(
            requireView(), R.string.order_cancelled, Snackbar.LENGTH_LONG
        )

        // The action only closes the snackbar; it takes no other step.
        snackbar.setAction(R.string.close) {
            snackbar.dismiss()
        }

        // The styles must be applied before show; they target the action and message views by id.
        snackbar.applyStyleToSnackbarView(
            com.amplitude.android.R.id.snackbar_action, R.style.Text_Bold_White_XSmall
        )
        snackbar.applyStyleToSnackbarView(
            com.amplitude.android.R.id.snackbar_text, R.style.Text_Light_White_Small
        )

        snackbar.show()
    }

    /**
     * Runs after the wallet balance loads for a pay-now tap. The chosen methods return through the
     * "payment_method" result.
     */
    private fun selectPaymentMethod(
        totalDue: Double,
        orderId: Int,
        creditBalance: CreditBalance
    ) {
        ChooseToPayDialogFragment.show(
            childFragmentManager,
            totalDue,
            orderId,
            creditBalance
        )
    }

    private fun reorderUnavailable() {
        WarningDialogFragment.show(
            title = getString(R.string.reorder),
            message = getString(R.string.reorder_unavailable_message),
            actionTitle = getString(R.string.got_it),
            fragmentManager = childFragmentManager,
            true,
            false
        )
    }

    /**
     * Looks two parents up and is null if that fragment is missing or is not a MainFragment.
     */
    private val mainFragment: MainFragment?
        get() = parentFragment?.parentFragment as? MainFragment

    override fun onResume() {
        super.onResume()

        // Reloads the list on every return to this screen, for example after order details or a
        // payment flow.
        ordersAdapter.refresh()
        // Registered in onResume and removed in onPause, so the listener only runs while the
        // screen is resumed. A language change made elsewhere is still picked up by the refresh
        // above on the next resume.
        preferencesManager.registerOnSharedPreferenceChangeListener(onLanguageChanged)
    }

    override fun onPause() {
        super.onPause()

        preferencesManager.unregisterOnSharedPreferenceChangeListener(onLanguageChanged)
    }
}
