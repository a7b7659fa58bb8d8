/*
 * Shows the account tab in a logged-in or logged-out layout and sends taps to other screens.
 * onViewCreated starts the observers, then builds one layout from the session's current login
 * flag. Later auth and shop emissions, logout dialog results and fragment results from other
 * screens can switch to the logged-out layout, refresh the inactive-account notice, or navigate.
 * Both layouts toggle views on the same binding, so each setup function hides the other group.
 * onStart reads an order-details deep link from the grandparent fragment's arguments.
 */
package ixrador.store.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import ixrador.store.R
import ixrador.store.account.logout.LogoutDialogFragment
import ixrador.store.common.SessionManager
import ixrador.store.common.domain.PreferencesManager
import ixrador.store.common.extension.navigate
import ixrador.store.common.extension.setNavigationValue
import ixrador.store.common.extension.setOnClickWithDebounce
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.model.Country
import ixrador.store.common.presentation.base.BaseFragment
import ixrador.store.common.presentation.viewBinding
import ixrador.store.databinding.FragmentAccountBinding
import ixrador.store.deep_link.DeepLink
import ixrador.store.main.MainFragment
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountFragment : BaseFragment<AccountViewModel>() {
    private val binding by viewBinding(FragmentAccountBinding::inflate)
    private val sessionManager: SessionManager by inject()
    override val viewModel: AccountViewModel by viewModel()
    private val preferencesManager: PreferencesManager by inject()

    /**
     * Grandparent cast to MainFragment; null when not hosted two levels below one, in which case
     * the login, registration and reset calls are skipped.
     */
    private val mainFragment: MainFragment?
        get() = parentFragment?.parentFragment as? MainFragment
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        // Returns the root inflated by the viewBinding delegate; the container is not used here.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are registered before the first layout is chosen, so later emissions can
        // replace it.
        initObservers()

        if (sessionManager.isLoggedIn) {
            setupLoggedInState()
        } else {
            setupLoggedOutState()
        }
    }

    /**
     * Most rows navigate through the navigate extension with R.id.menu_account, while the document
     * preview uses setNavigationValue followed by findNavController directly.
     */
    private fun setupLoggedInState() {
        with(binding) {
            groupLoggedIn.updateVisibility(true)
            groupLoggedOut.updateVisibility(false)

            tvLogOut.setOnClickWithDebounce {
                amplitudeAnalyticsExecutor.trackEvent("Profile_LogOut")
                LogoutDialogFragment.show(parentFragmentManager)
            }

            tvOrders.setOnClickWithDebounce {
                navigate(AccountFragmentDirections.actionMenuAccountToOrderHistoryFragment(), R.id.menu_account)
            }

            tvDashboard.setOnClickWithDebounce {
                amplitudeAnalyticsExecutor.trackEvent("Profile_Dashboard")
                navigate(AccountFragmentDirections.actionMenuAccountToDashboardFragment(), R.id.menu_account)
            }

            tvWallet.setOnClickWithDebounce {
                amplitudeAnalyticsExecutor.trackEvent("Profile_Wallet")
                navigate(AccountFragmentDirections.actionMenuAccountToWalletFragment(), R.id.menu_account)
            }

            // The upload row and its divider read the same shop flag, so they show and hide
            // together.
            tvUploadFile.updateVisibility(sessionManager.shop?.canRequestOrderByFiles)
            dividerUploadFile.updateVisibility(sessionManager.shop?.canRequestOrderByFiles)

            tvUploadFile.setOnClickWithDebounce {
                navigate(AccountFragmentDirections.actionMenuAccountToUploadOrder(), R.id.menu_account)
            }

            tvProfileDetails.setOnClickWithDebounce {
                navigate(AccountFragmentDirections.actionMenuAccountToProfileDetailsFragment(), R.id.menu_account)
            }

            tvShortageList.setOnClickWithDebounce {
                navigateToShortageList()
            }

            // True when logged in and the shop is null or not active; for example, a null shop
            // gives null != true, which shows the notice.
            val showShopApproveStatus = sessionManager.isLoggedIn && sessionManager.shop?.isActive != true

            tvAccountVerify.updateVisibility(showShopApproveStatus)
            // The text is set here without the contact phone; each shopFlow emission later sets
            // the same string with the phone filled in.
            tvAccountVerify.text = getString(R.string.account_is_inactive)

            if (sessionManager.isLoggedIn) {
                docStatusContainer.updateVisibility(true)
                docStatusContainer.setOnClickWithDebounce {
                    // setNavigationValue runs before navigating, the same order used by the helper
                    // functions below.
                    setNavigationValue(AccountFragmentDirections.actionAccountToDocumentPreview())
                    findNavController().navigate(AccountFragmentDirections.actionAccountToDocumentPreview())
                }
                // The card shows only on an explicit true, so a null shop hides it.
                docStatusCard.updateVisibility(sessionManager.shop?.isVerficationRequired == true)
            } else {
                docStatusContainer.updateVisibility(false)
            }

            etSearchQuery.setOnClickWithDebounce {
                navigate(AccountFragmentDirections.actionMenuAccountToSearchProductDialogFragment(), R.id.menu_account)
            }

            clHintContainer.updateVisibility(false)
        }
    }

    /**
     * Also called after a null auth emission and after a successful logout, so it must hide the
     * inactive notice itself. These two buttons use plain listeners, without debounce.
     */
    private fun setupLoggedOutState() {
        with(binding) {
            groupLoggedIn.updateVisibility(false)
            groupLoggedOut.updateVisibility(true)
            tvAccountVerify.updateVisibility(false)

            btnLogin.setOnClickListener {
                mainFragment?.launchLoginScreen()
            }

            btnRegister.setOnClickListener {
                mainFragment?.launchRegistrationScreen()
            }

            // A null stored country makes the comparison false, which hides the container.
            clSuperContainer.updateVisibility(
                preferencesManager.country?.countryCode == Country.TANZANIA.countryCode
            )
        }
    }

    private fun initObservers() {
        // Collectors run in the view lifecycle scope, so they stop when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.authFlow.collect {
                // Only a null emission is handled; non-null values do not rebuild the logged-in
                // layout.
                if (it == null) {
                    setupLoggedOutState()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.shopFlow.collect { shop ->
                with(binding.tvAccountVerify) {
                    // Recomputed for each shop emission; the contact phone comes from the
                    // configuration and may be null when formatted into the string.
                    updateVisibility(sessionManager.isLoggedIn && shop?.isActive != true)
                    val contactPhone = sessionManager.configuration?.orderingIxradorContactPhoneNumber
                    text = getString(R.string.account_is_inactive, contactPhone)
                }
            }
        }

        // Listens on the parent manager where the logout dialog is shown. A missing key reads as
        // false and shows the error message.
        parentFragmentManager.setFragmentResultListener("logout_result_request_key", viewLifecycleOwner) { _, bundle ->
            if (bundle.getBoolean("logout_result")) {
                setupLoggedOutState()
                mainFragment?.resetDestinations()
            } else {
                showErrorMessage(getString(R.string.error_has_occurred))
            }
        }

        // The androidx extension registers this listener on the parent manager too, but it is tied
        // to the fragment's lifecycle, not the view's.
        setFragmentResultListener("to_order_history_request_key") { _, _ ->
            navigateToOrderHistory()
        }

        setFragmentResultListener(OPEN_SHORTAGE_LIST_REQUEST_KEY) { _, _ ->
            navigateToShortageList()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start. Clearing the arguments after handling keeps the same link from
        // navigating again.
        handleDeepLink()
    }

    private fun handleDeepLink() {
        // getInt returns 0 when orderId is absent.
        parentFragment?.parentFragment?.arguments?.let { args ->
            args.getParcelable<DeepLink>("deep_link")?.let { deepLink ->
                val orderId = args.getInt("orderId")
                when (deepLink) {
                    DeepLink.ORDER_DETAILS -> {
                        setNavigationValue(AccountFragmentDirections.actionMenuAccountToOrderDetailsFragment(orderId))
                        findNavController().navigate(
                            AccountFragmentDirections.actionMenuAccountToOrderDetailsFragment(orderId)
                        )
                        // Cleared only for ORDER_DETAILS; any other deep link stays in the
                        // arguments.
                        args.clear()
                    }
                    else -> Unit
                }
            }
        }
    }

    private fun navigateToOrderHistory() {
        setNavigationValue(AccountFragmentDirections.actionMenuAccountToOrderHistoryFragment())
        findNavController().navigate(AccountFragmentDirections.actionMenuAccountToOrderHistoryFragment())
    }

    private fun navigateToShortageList() {
        setNavigationValue(AccountFragmentDirections.actionMenuAccountToShortageListFragment())
        findNavController().navigate(AccountFragmentDirections.actionMenuAccountToShortageListFragment())
    }

    companion object {
        /**
         * Public so other screens can post this key to open the shortage list.
         */
        const val OPEN_SHORTAGE_LIST_REQUEST_KEY = "open_shortage"
    }
}
