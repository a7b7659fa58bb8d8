/*
 * Shows a login bottom sheet that takes a phone number and password, prefixes the number with the
 * selected country's code and passes it to LoginViewModel.login. The view model's country state
 * sets the country button, the phone field's maximum length and the country used on submit. A
 * country chosen in the picker comes back as a fragment result and is passed to countryChanged.
 * The loading and error flows show or hide progress and show messages. On success the sheet may
 * switch the locale, posts LOGIN_IS_SUCCESSFUL as a fragment result and dismisses itself.
 */
package ixrador.store.common.presentation.custom.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import ixrador.store.R
import ixrador.store.common.Language
import ixrador.store.common.LocaleHelper
import ixrador.store.common.domain.PreferencesManager
import ixrador.store.common.extension.getProperParcelable
import ixrador.store.common.extension.setNavigationValue
import ixrador.store.common.extension.setOnClickWithDebounce
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.model.Country
import ixrador.store.common.presentation.base.BaseRoundedBottomSheetFragment
import ixrador.store.common.presentation.viewBinding
import ixrador.store.databinding.LoginBottomSheetFragmentBinding
import ixrador.store.login.LoginViewModel
import ixrador.store.main.MainFragment
import ixrador.store.more.ChangeCountryBottomSheetFragmentDirections
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginBottomSheetFragment : BaseRoundedBottomSheetFragment() {

    private val binding by viewBinding(LoginBottomSheetFragmentBinding::inflate)

    private val viewModel by viewModel<LoginViewModel>()

    private val preferencesManager by inject<PreferencesManager>()

    /**
     * Set only by the countryState collector below; until the first non-null country arrives, a
     * valid login click does nothing.
     */
    private var currentCountry: Country? = null

    /**
     * Null when the grandparent is not a MainFragment, in which case the register and
     * forgot-password links do nothing.
     */
    private val mainFragment: MainFragment? get() = parentFragment?.parentFragment as? MainFragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    private fun setupView() {
        // The initial visibility comes from the stored country; after that it changes only through
        // the change-country result listener, not through the countryState collector.
        binding.clSuperContainer.updateVisibility(preferencesManager.country?.countryCode == Country.TANZANIA.countryCode)

        binding.btnLogin.setOnClickListener {
            amplitudeAnalyticsExecutor.trackEvent("Login_LoginButton")
            cleverTapAnalyticsExecutor.trackEvent("Login_LoginButton")
            // Login runs only when both fields are non-empty and a country has been received.
            if (validate()) {
                currentCountry?.also { country ->
                    viewModel.login(
                        phoneNumber = parsePhoneNumber(country, binding.etMobileNumber.text),
                        password = binding.etPassword.text,
                        country = country
                    )
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            // This is collected for the whole view lifecycle without repeatOnLifecycle, so
            // progress is toggled even while the sheet is not resumed.
            viewModel.isLoading.collect { isLoading ->
                if (isLoading) showProgress()
                else hideProgress()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.isLoggedInSuccessfully.collect {
                    val lang = preferencesManager.shortLanguage
                    // The switch happens only when the language is Arabic and the stored country
                    // is Tanzania; the new language is saved and applied to the activity before
                    // the result is posted.
                    if (lang == Language.ARABIC && preferencesManager.country == Country.TANZANIA) {
                        val newLang = lang.oppositeLanguage
                        preferencesManager.shortLanguage = newLang
                        LocaleHelper.setLocale(requireActivity(), newLang.lang)
                    }
                    // The bundle is empty: the result key alone signals success. It is set before
                    // dismiss so the listener gets it as the sheet closes.
                    setFragmentResult(LOGIN_IS_SUCCESSFUL, Bundle())
                    dismiss()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.errorFlow.collect { errorText ->
                showErrorMessage(errorText.getString(requireContext()))
                // Progress is hidden here as well, so an error ends the spinner even if isLoading
                // does not change.
                hideProgress()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // filterNotNull skips the empty initial state. Each emission rebinds the country
                // button's click listener.
                viewModel.countryState.filterNotNull().collect { country ->
                    setupChangeCountryButton(binding, country)
                    currentCountry = country
                    // The phone field's limit tracks the country; for example, a country with
                    // digitsAmount 10 allows 10 typed characters.
                    binding.etMobileNumber.setMaxLength(maxLength = country.digitsAmount)
                }
            }
        }

        binding.tvRegisterNewPharmacy.setOnClickListener {
            amplitudeAnalyticsExecutor.trackEvent("Login_Signup")
            cleverTapAnalyticsExecutor.trackEvent("Login_Signup")

            mainFragment?.launchRegistrationScreen()
        }

        binding.tvForgotPassword.setOnClickListener {
            amplitudeAnalyticsExecutor.trackEvent("Login_ForgetPassword")
            mainFragment?.launchForgotPasswordScreen()
        }

        setFragmentResultListener("change_country_request_key") { _, bundle ->
            val newCountry =
                bundle.getProperParcelable("selected_result_key", Country::class.java) ?: Country.EGYPT
            binding.clSuperContainer.updateVisibility(newCountry.countryCode == Country.TANZANIA.countryCode)
            viewModel.countryChanged(newCountry)
        }
    }

    // Egyptian numbers typed with a leading zero drop it before the country code is prepended.
    private fun parsePhoneNumber(country: Country, number: String): String {
        // The zero is stripped only for Egypt and only at full length. For example, if
        // digitsAmount were 11, "01012345678" becomes "1012345678", while a shorter input keeps
        // its zero.
        val rawMobile =
            if (country == Country.EGYPT && number.length == country.digitsAmount && number[0] == '0') {
                number.substring(1)
            } else null
        // The code and number are joined with no separator.
        return country.countryCode + (rawMobile ?: number)
    }

    private fun setupChangeCountryButton(
        binding: LoginBottomSheetFragmentBinding,
        country: Country
    ) {
        updateCountryButton(binding, country)

        binding.tvCountryWithCode.setOnClickWithDebounce {
            // With no country known yet, the click is ignored.
            val selectedCountry = viewModel.countryState.value ?: return@setOnClickWithDebounce
            setNavigationValue(
                ChangeCountryBottomSheetFragmentDirections.actionGlobalChangeCountryBottomSheetFragment(
                    selectedCountry = selectedCountry,
                    isUsedInRegistration = true
                )
            )

            findNavController().navigate(
                ChangeCountryBottomSheetFragmentDirections.actionGlobalChangeCountryBottomSheetFragment(
                    selectedCountry = viewModel.countryState.value ?: return@setOnClickWithDebounce,
                    isUsedInRegistration = true
                )
            )
        }
    }

    private fun updateCountryButton(
        binding: LoginBottomSheetFragmentBinding,
        country: Country
    ) {
        binding.tvCountryWithCode.text = country.countryCode
        // The flag goes at the start and the dropdown arrow at the end; 0 leaves the top and
        // bottom without a drawable.
        binding.tvCountryWithCode.setCompoundDrawablesWithIntrinsicBounds(
            country.icon, 0, R.drawable.ic_arrow_dropdown_blue_8dp, 0
        )
    }

    private fun validate(): Boolean {
        val isValidMobileNumber = binding.etMobileNumber.validate(
            errorMessage = getString(R.string.mobile_number_is_required)
        ) {
            it.isNotEmpty()
        }

        // Both fields are validated before the results are combined, so each empty field shows its
        // own error instead of the check stopping at the first failure.
        val isValidPassword = binding.etPassword.validate(
            errorMessage = getString(R.string.password_is_required)
        ) {
            it.isNotEmpty()
        }

        return isValidPassword && isValidMobileNumber
    }

    companion object {
        /**
         * This is the fragment result key posted on a successful login.
         */
        const val LOGIN_IS_SUCCESSFUL = "login_is_successful"
    }
}
