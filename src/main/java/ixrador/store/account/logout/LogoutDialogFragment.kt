/*
 * Shows a confirmation dialog for signing out, runs the logout through its view model and reports
 * the outcome to whoever opened it as a fragment result. Once the view exists, it wires both
 * buttons and starts two collectors scoped to the view lifecycle. One collector shows or hides a
 * non-cancelable progress dialog from the loading flag. The other publishes each logged-out value
 * and closes the dialog. Each button press is logged as an analytics event before it acts.
 */
package ixrador.store.account.logout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import ixrador.store.common.presentation.base.BaseCenterDialogFragment
import ixrador.store.common.presentation.custom.dialog.ProgressDialogFragment
import ixrador.store.common.presentation.viewBinding
import ixrador.store.databinding.DialogLogoutBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel

class LogoutDialogFragment : BaseCenterDialogFragment<LogoutViewModel>() {

    companion object {

        fun show(fragmentManager: FragmentManager) {
            // The canonical class name serves as the fragment tag for this dialog.
            LogoutDialogFragment().show(fragmentManager, LogoutDialogFragment::class.java.canonicalName)
        }

        /**
         * A listener registers for LOGOUT_RESULT_REQUEST_KEY and reads the logged-out value from
         * the result Bundle under LOGOUT_RESULT.
         */
        const val LOGOUT_RESULT = "logout_result"
        const val LOGOUT_RESULT_REQUEST_KEY = "logout_result_request_key"
    }

    private val binding: DialogLogoutBinding by viewBinding(DialogLogoutBinding::inflate)
    private var progressDialogFragment: ProgressDialogFragment? = null

    override fun initViewModel(savedInstanceState: Bundle?): LogoutViewModel {
        return getViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout =
            binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        initObservers()
    }

    private fun setupView() {
        binding.btnCancel.setOnClickListener {
            amplitudeAnalyticsExecutor.trackEvent("Signup_DismissPopup")
            dismiss()
        }
        binding.btnLogout.setOnClickListener {
            amplitudeAnalyticsExecutor.trackEvent("Signup_PopupExit")
            viewModel.logout()
        }
    }

    private fun initObservers() {
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // never updates a dead view.
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.isLoading.collect {
                if (it) showProgress() else hideProgress()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.isLoggedOut().collect {
                val result = bundleOf(LOGOUT_RESULT to it)
                setFragmentResult(LOGOUT_RESULT_REQUEST_KEY, result)
                // The result can arrive after the host has saved its state. A plain dismiss would
                // throw an IllegalStateException there, so this variant is used.
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Only acts while resumed. Hiding first means at most one progress dialog reference is held,
     * and the old one is closed before the new one opens.
     */
    fun showProgress() {
        if (isResumed) {
            hideProgress()
            progressDialogFragment = ProgressDialogFragment.show(childFragmentManager)
            progressDialogFragment?.apply {
                isCancelable = false
            }
        }
    }

    /**
     * When not resumed, the reference is kept, so an open progress dialog stays up until a later
     * call runs while resumed.
     */
    fun hideProgress() {
        if (isResumed) {
            progressDialogFragment?.dismiss()
            progressDialogFragment = null
        }
    }
}
