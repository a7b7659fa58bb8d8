package ixrador.store.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ixrador.store.R
import ixrador.store.common.SessionManager
import ixrador.store.common.extension.tickerFlow
import ixrador.store.common.extension.updateEnabledWithAlpha
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.presentation.DateHelper
import ixrador.store.common.presentation.base.BaseFullScreenDialogFragment
import ixrador.store.common.presentation.base.BaseViewModel
import ixrador.store.common.presentation.viewBinding
import ixrador.store.databinding.DialogOrderPaymentFailedBinding
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Shown when a card payment fails, from checkout or from the order history. The order stays
 * placed and waits for its payment for the configured window (failed_payment_orders_duration
 * minutes) from its submission. Pay now asks the screen below to choose a payment method again.
 * When the submission time came with the result (0 means none was sent), the timer counts the
 * window down and Pay now is offered only while it lasts, as on the order list.
 */
class OrderPaymentFailedFragment : BaseFullScreenDialogFragment<BaseViewModel>() {

    private val binding by viewBinding(DialogOrderPaymentFailedBinding::inflate)
    private val args: OrderPaymentFailedFragmentArgs by navArgs()
    private val sessionManager: SessionManager by inject()

    override fun initViewModel(savedInstanceState: Bundle?): BaseViewModel = BaseViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivFailure.setImageResource(R.drawable.ic_error_red_64dp)
        binding.tvPaymentFailed.text = getString(R.string.payment_failed_title)
        binding.tvPaymentFailureDescription.text = getString(R.string.payment_failed_description)

        binding.btnPayNow.setOnClickListener {
            // The bundle is empty; the request key alone tells the listener to reopen payment
            // method choice.
            setFragmentResult(CheckoutFragment.OPEN_CHANGE_PAYMENT_REQUEST_KEY, bundleOf())
            findNavController().popBackStack()
        }

        // Same window as the order list's pending payments: submission plus the configured
        // minutes, counted down in whole seconds. Without a submission time there is no timer.
        binding.tvPaymentTimer.updateVisibility(false)
        if (args.orderSubmittedInMillis == 0L) return
        // With no configuration or duration the window is zero, so the time left is zero or less:
        // the timer stays hidden and Pay now is disabled.
        val window = sessionManager.getConfiguration()?.failedPaymentOrdersDuration?.minutes ?: Duration.ZERO
        // Example: submitted at 1,000,000 ms with a 15 minute window, the end is 1,900,000 ms. At
        // 1,899,400 ms that leaves 600 ms, truncated to 0 s, which already counts as expired.
        val left = ((args.orderSubmittedInMillis + window.inWholeMilliseconds) - System.currentTimeMillis())
            .milliseconds.inWholeSeconds.seconds
        // Drawn once before any tick, so an expired window disables Pay now straight away.
        showTimeLeft(left)
        if (left > Duration.ZERO) {
            // Collected in the view lifecycle's scope, so the countdown stops when the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
                tickerFlow(left, 1.seconds).collect { showTimeLeft(it) }
            }
        }
    }

    private fun showTimeLeft(left: Duration) {
        // Within one update the timer is shown exactly when Pay now is enabled.
        binding.tvPaymentTimer.updateVisibility(left > Duration.ZERO)
        binding.tvPaymentTimer.text = DateHelper.convertSecondsToMinutes(left.inWholeSeconds)
        binding.btnPayNow.updateEnabledWithAlpha(left > Duration.ZERO)
    }
}
