/*
 * Shows promotions to a logged-in user, or a login or register prompt to a logged-out one. On view
 * creation the fragment builds the adapter around a list it owns, requests offers only when logged
 * in, then starts observing the loader and offers state. Each non-null offers emission refills
 * that list, refreshes the adapter, title and empty state, then reapplies the login gate. Login
 * and register taps go to the activity-scoped shared view model.
 */
package ixrador.store.offers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import ixrador.store.R
import ixrador.store.common.data.model.offers.OffersResponse
import ixrador.store.common.extension.setNavigationValue
import ixrador.store.common.extension.setOnClickWithDebounce
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.presentation.adapter.RecycleAdaptor
import ixrador.store.common.presentation.base.BaseFragment
import ixrador.store.common.presentation.viewBinding
import ixrador.store.common.SessionManager
import ixrador.store.data.model.WhichSelection
import ixrador.store.databinding.FragmentOffersBinding
import ixrador.store.main.MainContainerViewModel
import ixrador.store.offers.viewholder.ViewHolderOffers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class OffersFragment : BaseFragment<OffersViewModel>(), KoinComponent {
    override val viewModel: OffersViewModel by viewModel()
    val viewModelShared by activityViewModel<MainContainerViewModel>()
    val sessionManger: SessionManager = get()
    private val binding by viewBinding(FragmentOffersBinding::inflate)
    /**
     * Filled by the offers collector and handed to the adapter as its backing list.
     */
    val arrayListOffers = ArrayList<OffersResponse>()
    var adaptorOffers: RecycleAdaptor<OffersResponse>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs before the request and the observers, so offersList has an adapter before any
        // results arrive.
        offersAdaptorSetup()
        if (sessionManger.isLoggedIn()) {
            viewModel.getOffersList()
        } else {
            // No request is made while logged out, so the list is still empty here and this shows
            // the login prompt.
            checkIfCanGetOffers(sessionManger.isLoggedIn(), arrayListOffers)
        }
        observeListener()
        binding.ivBack.setOnClickWithDebounce {
            findNavController().navigateUp()
        }

        return binding.root
    }

    private fun checkIfCanGetOffers(
        loggedIn: Boolean,
        arrayListOffers: ArrayList<OffersResponse>
    ) {
        binding.apply {
            if (loggedIn) {
                // An empty list leaves both containers untouched, so the empty state set by
                // checkIfListIsEmpty stays visible.
                if (arrayListOffers.isNotEmpty()) {
                    containerLoginButtons.updateVisibility(false)
                    containerNoResult.updateVisibility(false)
                }
            } else {
                containerNoResult.updateVisibility(true)
                noResult.text = getString(R.string.login_to_see_promotion)
                containerLoginButtons.updateVisibility(true)
                binding.titlePromotion.text = ""
                btnLogin.setOnClickWithDebounce {
                    viewModelShared.setSharedWhichOption(WhichSelection.Login)
                }
                btnRegister.setOnClickWithDebounce {
                    viewModelShared.setSharedWhichOption(WhichSelection.Register)
                }
            }
        }
    }

    fun offersAdaptorSetup() {
        adaptorOffers = RecycleAdaptor(
            viewHolderProvider = { p, _ ->
                ViewHolderOffers(layoutInflater, p,
                    onItemClick = { offer ->
                        amplitudeAnalyticsExecutor.trackEvent("Promotion_Details")
                        val bundle = Bundle().apply {
                            // The tapped offer travels as JSON under PRODUCT_MODEL, and the same
                            // bundle goes to setNavigationValue and to the navigate call.
                            putString("PRODUCT_MODEL", Gson().toJson(offer))
                        }
                        setNavigationValue(OffersFragmentDirections.actionOffersListToOfferDetails(), bundle)
                        findNavController().navigate(R.id.action_offers_list_to_offer_details, bundle)
                    })
            }, arrayListInstructions = arrayListOffers
        )
        binding.offersList.adapter = adaptorOffers
    }

    private fun observeListener() {
        viewModel.loaderLiveData.observe(viewLifecycleOwner) {
            it?.let {
                binding.loader.updateVisibility(it)
                // The value is handed back as null, which the let above skips.
                viewModel.setLoaderStatus(null)
            }
        }
        // Bound to the view lifecycle, so collection stops when the view is destroyed and restarts
        // with each new view.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            viewModel.offersStateFlow.collect {
                it?.let {
                    // Login is checked again on each emission. For example, three offers while
                    // logged in give a three-item list, a title built from "3", and a visible
                    // title with the no-result container hidden; while logged out the list is left
                    // as is.
                    if (sessionManger.isLoggedIn()) {
                        arrayListOffers.clear()
                        arrayListOffers.addAll(it)
                        adaptorOffers?.notifyDataSetChanged()
                        binding.titlePromotion.text =
                            getString(R.string.have_n_promotions, "${arrayListOffers.size}")
                        checkIfListIsEmpty(arrayListOffers.isEmpty())
                    }
                    // Runs for every non-null emission, after the list update when logged in.
                    checkIfCanGetOffers(sessionManger.isLoggedIn(), arrayListOffers)

                }
            }
        }
    }

    /**
     * Keeps the title and the no-result container in opposite states and always sets the no-result
     * text.
     */
    private fun checkIfListIsEmpty(emptyList: Boolean) {
        binding.titlePromotion.updateVisibility(!emptyList)
        binding.containerNoResult.updateVisibility(emptyList)
        binding.noResult.text = getString(R.string.no_result_promotion)
    }

}
