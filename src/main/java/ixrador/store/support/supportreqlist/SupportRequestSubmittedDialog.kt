/*
 * Full-screen dialog that confirms a submitted request. It intercepts the back key to return to
 * the order history screen. Its button removes order history from the back stack and switches the
 * enclosing MainFragment to its home tab.
 */
package ixrador.store.support.supportreqlist

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import ixrador.store.R
import ixrador.store.common.presentation.base.BaseFullScreenDialogFragment
import ixrador.store.common.presentation.base.BaseViewModel
import ixrador.store.common.presentation.viewBinding
import ixrador.store.databinding.DialogComplaintSubmittedBinding
import ixrador.store.main.MainFragment

class SupportRequestSubmittedDialog : BaseFullScreenDialogFragment<BaseViewModel>() {

    override fun initViewModel(savedInstanceState: Bundle?): BaseViewModel {
        // The dialog keeps no state of its own, so a plain BaseViewModel satisfies the base class.
        return BaseViewModel()
    }

    private val binding by viewBinding(DialogComplaintSubmittedBinding::inflate)

    // The hosting MainFragment sits two levels up in the fragment hierarchy
    private val mainFragment: MainFragment?
        get() = parentFragment?.parentFragment as? MainFragment

    companion object {
        const val TO_COMPLAINT_SUBMITTED_REQUEST_KEY = "to_complaint_submitted_request_key"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back key arrives as a down and an up event. Both are consumed by returning true, but
        // navigation runs only on up, so it happens once.
        dialog?.setOnKeyListener { _, keyCode, event ->
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    if (event.action == KeyEvent.ACTION_UP) popBackStackToOrders()
                    true
                }
                else -> false
            }
        }

        binding.btnStartNewOrder.setOnClickListener {
            amplitudeAnalyticsExecutor.trackEvent("Confirmation_NewOrder")
            startNewOrder()
        }

        binding.tvThankYou.text = getString(R.string.complaint_request_successfully)
    }

    private fun popBackStackToOrders() {
        // false keeps orderHistoryFragment on the stack, so it becomes the visible screen.
        findNavController().popBackStack(R.id.orderHistoryFragment, false)
    }

    private fun startNewOrder() {
        // true removes orderHistoryFragment as well; if no MainFragment sits two levels up, only
        // this pop happens.
        findNavController().popBackStack(R.id.orderHistoryFragment, true)
        mainFragment?.switchToHomeTab()
    }
}
