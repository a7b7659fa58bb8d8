package ixrador.store.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import ixrador.store.R
import ixrador.store.common.SessionManager
import ixrador.store.common.presentation.base.BaseFullScreenDialogFragment
import ixrador.store.common.presentation.base.BaseViewModel
import ixrador.store.common.presentation.viewBinding
import ixrador.store.databinding.DialogOrderSubmittedBinding
import ixrador.store.main.MainFragment
import org.koin.android.ext.android.inject

/**
 * Shown once an order is placed (with cash, or after its card payment went through), from
 * checkout or from the order history. It thanks the shopper and leads to a new order on the home
 * tab or to the order list on the account tab.
 */
class OrderSubmittedDialog : BaseFullScreenDialogFragment<BaseViewModel>() {

    private val binding by viewBinding(DialogOrderSubmittedBinding::inflate)
    private val sessionManager: SessionManager by inject()

    // The hosting MainFragment sits two levels up: this dialog's manager is the nav host's.
    private val mainFragment: MainFragment?
        get() = parentFragment?.parentFragment as? MainFragment

    /**
     * The dialog keeps no state of its own, so a plain BaseViewModel is all the base class needs.
     */
    override fun initViewModel(savedInstanceState: Bundle?): BaseViewModel = BaseViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no shopper in the session the greeting gets an empty name instead of the text
        // "null".
        binding.tvThankYou.text = getString(R.string.thank_you_with_name, sessionManager.shopper?.userDisplayName.orEmpty())
        binding.ivOrderHasBeenPlace.text = getString(R.string.order_has_been_placed)
        binding.ivSuccess.setImageResource(R.drawable.ic_success_check_64dp)

        binding.btnStartNewOrder.setOnClickListener {
            leaveCheckout()
            // mainFragment is null when the dialog is not hosted under MainFragment; the click
            // then only closes the dialog.
            mainFragment?.switchToHomeTab()
        }
        // The order list is on the account tab, which opens it on this result (as checkout's
        // pending-payment warning does).
        binding.btnViewOrderList.setOnClickListener {
            leaveCheckout()
            mainFragment?.switchToAccountTab()
            // The bundle is empty: the request key alone tells the account tab to open the order
            // list.
            setFragmentResult("to_order_history_request_key", bundleOf())
        }
    }

    /** Closes this dialog and, when it was opened from checkout, checkout too: its cart is spent. */
    private fun leaveCheckout() {
        // popBackStack(checkoutFragment, true) returns false when checkout is not on the back
        // stack, as when the dialog was opened from the order history; only the dialog is popped
        // then.
        if (!findNavController().popBackStack(R.id.checkoutFragment, true)) findNavController().popBackStack()
    }
}
