/*
 * Shows the shop's pharmacy and owner details from the Koin-provided SessionManager as plain text.
 * It also wires a back button and a change-password action. onCreateView hands back the binding's
 * root, and onViewCreated then fills every field once through setupView, so later changes in the
 * session are not shown.
 */
package ixrador.store.account.profile_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import ixrador.store.common.SessionManager
import ixrador.store.common.extension.setOnClickWithDebounce
import ixrador.store.common.presentation.base.BaseFragment
import ixrador.store.common.presentation.viewBinding
import ixrador.store.databinding.FragmentProfileDetailsBinding
import ixrador.store.main.MainFragment
import org.koin.android.ext.android.getKoinScope

class ProfileDetailsFragment : BaseFragment<ProfileDetailsViewHolder>() {
    override val viewModel: ProfileDetailsViewHolder by viewModels()

    private val binding by viewBinding(FragmentProfileDetailsBinding::inflate)

    /**
     * Resolved from the fragment's Koin scope on first use, which happens in setupView;
     * SYNCHRONIZED ensures the lookup runs only once.
     */
    private val sessionManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get<SessionManager>() }

    // MainFragment sits two levels above this fragment
    private val mainFragment: MainFragment? get() = parentFragment?.parentFragment as? MainFragment

    /**
     * Ignores inflater and container and returns the root of the binding created by the
     * viewBinding delegate.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    private fun setupView() {
        binding.apply {
                // A null shop or field sets null text, which leaves that view empty instead of
                // throwing.
                tvPharmacyNameValue.text = sessionManager.getShop()?.name
                tvPharmacyPhoneValue.text = sessionManager.getShop()?.pharmacyPhones
                tvGovernorateValue.text = sessionManager.getShop()?.governorateName
                tvAreaValue.text = sessionManager.getShop()?.regionName
                tvAddressValue.text = sessionManager.getShop()?.address

                tvFirstNameValue.text = sessionManager.getShop()?.shopper?.firstName
                tvLastNameValue.text = sessionManager.getShop()?.shopper?.lastName
                tvEmailValue.text = sessionManager.getShop()?.shopper?.email
                // The mobile number comes from getShopper(), not from the shop's nested shopper
                // used for the lines above.
                tvMobileNumberValue.text = sessionManager.getShopper()?.phoneNumber

                ivBack.setOnClickWithDebounce { findNavController().popBackStack() }
                // If this fragment is not nested two levels under MainFragment, mainFragment is
                // null and the tap does nothing.
                tvChangePassword.setOnClickWithDebounce { mainFragment?.launchChangePasswordScreen() }
            }
    }
}
