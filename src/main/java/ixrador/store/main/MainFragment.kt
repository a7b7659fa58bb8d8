/*
 * Hosts the app's bottom-navigation shell: it finds the nested NavHostFragment, binds the bottom
 * bar to that host's NavController, and routes tab selection, reselection and back presses through
 * it. Fragment results sent by other screens switch tabs, open login and show confirmation
 * snackbars. Two coroutines tied to the view lifecycle update the cart badge from the view model
 * and open login or registration when the activity-scoped view model emits a selection. A
 * destination listener, attached only between onResume and onPause, syncs the cart and hides the
 * bar on checkout screens. navController is lateinit, so every tab helper relies on onViewCreated
 * having run first.
 */
package ixrador.store.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import ixrador.store.R
import ixrador.store.common.extension.getProperParcelable
import ixrador.store.common.extension.navigate
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.model.ordering.details.Order
import ixrador.store.common.presentation.base.BaseFragment
import ixrador.store.common.presentation.custom.IconSnackbar
import ixrador.store.common.presentation.viewBinding
import ixrador.store.data.model.WhichSelection
import ixrador.store.databinding.FragmentMainBinding
import ixrador.store.databinding.LayoutNewsBadgeBinding
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.activityViewModel

internal class MainFragment : BaseFragment<MainContainerViewModel>() {

    private companion object {
        const val FRAGMENT_HOME_LABEL = "fragment_home"
        const val FRAGMENT_CART_LABEL = "fragment_cart"
        const val FRAGMENT_CHECKOUT_LABEL = "CheckoutFragment"
    }

    /**
     * viewModel is resolved from the Koin scope while viewModelShared comes from the activity's
     * view model store, so the two need not be the same instance; the cart count and sync go
     * through the first and the login or register requests through the second.
     */
    override val viewModel: MainContainerViewModel = getKoinScope().get()
    val viewModelShared: MainContainerViewModel by activityViewModel()

    private val binding: FragmentMainBinding by viewBinding(FragmentMainBinding::inflate)

    /**
     * Holds the NavHostFragment found in onViewCreated; resetDestinations reads its child
     * fragments on each tab selection.
     */
    private var fragmentContainer: Fragment? = null
    private lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(childFragmentManager) {
            fragmentContainer = findFragmentById(R.id.main_fragment_container_view)
        }
        // The cast throws if the container view holds no NavHostFragment or the lookup returned
        // null.
        navController = (fragmentContainer as NavHostFragment).navController

        // This installs the default item-selected handling, but resetDestinations later calls
        // setOnItemSelectedListener, which replaces it; that order must stay.
        binding.bottomNavigationView.setupWithNavController(navController)

        (binding.bottomNavigationView.findViewById<View>(R.id.bottom_offers_nav_graph) as BottomNavigationItemView).apply {
        }

        // Example: reselecting Cart pops back to menu_cart and keeps it, because inclusive is
        // false; ids that match no branch fall back to menu_more.
        binding.bottomNavigationView.setOnItemReselectedListener {
            // pop to the tab's start destination when its item is reselected
            navController.popBackStack(
                when (it.itemId) {
                    R.id.bottom_home_nav_graph -> R.id.menu_home
                    R.id.bottom_offers_nav_graph -> R.id.menu_more
                    R.id.bottom_account_nav_graph -> R.id.menu_account
                    R.id.bottom_cart_nav_graph -> R.id.menu_cart
                    else -> R.id.menu_more
                },
                false
            )
        }

        // The callback is added disabled, so it handles back presses only once something sets it
        // enabled; then, if navigateUp finds nothing to pop, the activity is finished.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            if (navController.navigateUp() != true) {
                requireActivity().finish()
            }
        }

        // Registered on this fragment's parent fragment manager under its own key, unlike the
        // show_login listener below, which sits on the activity's manager.
        setFragmentResultListener("registration_is_successful") { _, _ ->
            switchToHomeTab()
            IconSnackbar.make(
                requireView(),
                R.drawable.ic_tick_white_24_dp,
                getString(R.string.new_pharmacy_registered_successfully)
            ).show()
        }

        // show the login screen on the account tab when another screen requests it
        requireActivity().supportFragmentManager
            .setFragmentResultListener("show_login", viewLifecycleOwner) { _, _ ->
                if (navController.currentBackStackEntry?.destination?.id != R.id.loginFragment) {
                    // The tab selection listener is re-installed before switching, so the account
                    // tab's first selection pops to its start screen again; clearing the key drops
                    // any result still stored under it. If login is already on top, nothing
                    // happens.
                    resetDestinations()
                    switchToAccountTab()
                    launchLoginScreen()
                    requireActivity().supportFragmentManager.clearFragmentResult("show_login")
                }
            }

        // Login success leaves the cart tab alone when it is selected; otherwise an Order under
        // "orderId" sends the user to the account tab and its absence to home. The snackbar shows
        // in every case.
        setFragmentResultListener("login_is_successful") { _, bundle ->
            if (binding.bottomNavigationView.selectedItemId != R.id.bottom_cart_nav_graph) {
                if (bundle.getProperParcelable("orderId", Order::class.java) != null) {
                    switchToAccountTab()
                } else {
                    switchToHomeTab()
                }
            }
            IconSnackbar.make(
                requireView(),
                R.drawable.ic_tick_white_24_dp,
                getString(R.string.logged_in_successfully)
            ).show()
        }

        setFragmentResultListener("change_password_is_successful") { _, _ ->
            IconSnackbar.make(
                requireView(),
                R.drawable.ic_tick_white_24_dp,
                getString(R.string.password_changed_successfully)
            ).show()
        }

        // Collection runs only while the view is at least STARTED and restarts on each return to
        // STARTED.
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                viewModel.onCartItemsCount.collect {
                    updateCartItemsCount(it)
                }
            }
        }

        // Installs the tab selection listener after setupWithNavController so it wins, then starts
        // the action collector.
        resetDestinations()

        observeListenerChange()
    }

    private fun setCustomOffersBottomBadge(
        itemView: BottomNavigationItemView,
        badge: LayoutNewsBadgeBinding
    ) {
        val params = FrameLayout.LayoutParams(badge.root.layoutParams).apply {
            // Set custom position relative to the itemView
            leftMargin = 130
        }
        itemView.addView(badge.root, params)
    }


    /**
     * Builds the ids of the graph's direct nodes. The first selection of a tab whose item id is in
     * that list pops to the tab's start screen, and navigates with onNavDestinationSelected only
     * if that screen is not on the back stack; the id is then removed, so later selections of that
     * tab navigate directly. Example: first Cart tap pops to menu_cart, the second calls
     * onNavDestinationSelected. Calling this again refills the list.
     */
    fun resetDestinations() {
        val destinationsToHandle = ArrayList<Int>().apply {
            val nodes = navController.graph.nodes
            for (i in 0 until nodes.size()) {
                val key = nodes.keyAt(i)
                val destination = nodes.valueAt(i)
                add(destination.id)
            }
        }
        binding.bottomNavigationView.setOnItemSelectedListener {
            // The controller is taken from the host's first child fragment rather than the
            // navController field; with no child it is null, and the listener only tracks
            // analytics and still returns true.
            val controller = fragmentContainer?.childFragmentManager?.fragments?.firstOrNull()?.findNavController()
            if (it.itemId == R.id.bottom_offers_nav_graph) {
                amplitudeAnalyticsExecutor.trackEvent("Promotion_Tab")
            }
            controller?.run {
                if (destinationsToHandle.contains(it.itemId)) {
                    if (!popBackStack(
                            when (it.itemId) {
                                R.id.bottom_home_nav_graph -> R.id.menu_home
                                R.id.bottom_offers_nav_graph -> R.id.offers_list
                                R.id.bottom_account_nav_graph -> R.id.menu_account
                                R.id.bottom_cart_nav_graph -> R.id.menu_cart
                                else -> R.id.menu_more
                            },
                            false
                        )
                    ) {
                        NavigationUI.onNavDestinationSelected(it, this)
                    }
                    // removeIf drops every entry equal to the item id.
                    destinationsToHandle.removeIf { id -> id == it.itemId }
                } else {
                    NavigationUI.onNavDestinationSelected(it, this)
                    // After the More tab's navigation, the stack is trimmed back to menu_more.
                    if (it.itemId == R.id.bottom_more_nav_graph) {
                        popBackStack(R.id.menu_more, false)
                    }
                }
            }
            // Returning true shows the tapped item as selected.
            true
        }


    }


    fun launchLoginScreen() {
        amplitudeAnalyticsExecutor.trackEvent("Header_Login")
        navigate(
            MainFragmentDirections.actionMainFragmentToLoginFragment(),
            R.id.mainFragment
        )
    }

    /**
     * These launch helpers use findNavController(), the controller that holds MainFragment itself,
     * not the inner tab controller.
     */
    fun launchRegistrationScreen() {
        amplitudeAnalyticsExecutor.trackEvent("RegisterNewAccountButton")
        findNavController().navigate(
            MainFragmentDirections.actionMainFragmentToRegistrationFragment()
        )
    }

    fun launchChangePasswordScreen() {
        findNavController().navigate(
            MainFragmentDirections.actionMainFragmentToChangePasswordFragment()
        )
    }

    fun launchForgotPasswordScreen() {
        findNavController().navigate(
            MainFragmentDirections.actionMainFragmentToForgotPasswordFragment()
        )
    }

    /**
     * Setting selectedItemId runs the item-selected listener from resetDestinations; the returned
     * value reports whether menu_home was on the inner back stack to pop to.
     */
    fun switchToHomeTab(): Boolean {
        amplitudeAnalyticsExecutor.trackEvent("Nav_Home")
        amplitudeAnalyticsExecutor.trackEvent("Nav_Home")
        binding.bottomNavigationView.selectedItemId = R.id.bottom_home_nav_graph
        return navController.popBackStack(R.id.menu_home, false)
    }

    fun switchToAccountTab(): Boolean {
        amplitudeAnalyticsExecutor.trackEvent("Account")
        binding.bottomNavigationView.selectedItemId = R.id.bottom_account_nav_graph
        return navController.popBackStack(R.id.menu_account, false)
    }

    fun switchToCartTab(): Boolean {
        amplitudeAnalyticsExecutor.trackEvent("Cart")
        binding.bottomNavigationView.selectedItemId = R.id.bottom_cart_nav_graph
        return navController.popBackStack(R.id.menu_cart, false)
    }

    /**
     * The badge number is formatted with Locale.US digits and hidden when the count is zero or
     * below.
     */
    internal fun updateCartItemsCount(count: Int) {
        binding.bottomNavigationView.getOrCreateBadge(R.id.bottom_cart_nav_graph).apply {
            this.setBadgeNumberLocale(Locale.US)
            number = count
            isVisible = count > 0
        }
    }

    /**
     * Runs only while the view is RESUMED; collectLatest cancels the handling of a value when a
     * newer one arrives, and null values are ignored.
     */
    fun observeListenerChange() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
               viewModelShared.sharedFlowActionMain.collectLatest { typeAction ->
                   typeAction?.let {
                       when (it) {
                           WhichSelection.Login -> launchLoginScreen()
                           WhichSelection.Register -> launchRegistrationScreen()
                       }
                    }
               }
            }
        }
    }

    /**
     * Any destination whose label is none of the three constants, including a null label, triggers
     * a cart sync; the bar is hidden only on checkout and payment-failed screens.
     */
    private val onDestinationChangedListener =
        NavController.OnDestinationChangedListener { _, destination, _ ->
            if (destination.label != FRAGMENT_CART_LABEL &&
                destination.label != FRAGMENT_HOME_LABEL &&
                destination.label != FRAGMENT_CHECKOUT_LABEL
            ) {
                viewModel.syncCart()
            }

        when (destination.id) {
            R.id.checkoutFragment,
            R.id.orderPaymentFailedFragment -> binding.bottomNavigationView.updateVisibility(false)
            else -> binding.bottomNavigationView.updateVisibility(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Adding the listener makes NavController call it at once with the current destination, so
        // each resume re-syncs the cart and the bar's visibility; onPause removes it, so changes
        // made while paused are not seen.
        navController.addOnDestinationChangedListener(onDestinationChangedListener)
    }

    override fun onPause() {
        super.onPause()
        navController.removeOnDestinationChangedListener(onDestinationChangedListener)
    }
}
