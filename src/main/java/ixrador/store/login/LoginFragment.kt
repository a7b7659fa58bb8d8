/*
 * Shows the login screen, checks that mobile number and password are filled in, and passes an
 * international phone string, the password and the selected country to the view model's login. The
 * country arrives through viewModel.countryState, collected while the view is resumed, and is
 * cached in currentCountry for the login button. The country picker bottom sheet reports back
 * through the fragment result API; the result is saved to preferences and forwarded to
 * viewModel.countryChanged. Each isLoggedInSuccessfully emission publishes LOGIN_IS_SUCCESSFUL,
 * opens the main screen and may switch the language away from Arabic.
 */
package ixrador.store.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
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
import ixrador.store.common.extension.setupLanguageButton
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.model.Country
import ixrador.store.common.presentation.base.BaseFragment
import ixrador.store.common.presentation.viewBinding
import ixrador.store.common.presentation.widget.AfterTextChangedWatcher
import ixrador.store.databinding.FragmentLoginBinding
import ixrador.store.deep_link.DeepLink
import ixrador.store.more.ChangeCountryBottomSheetFragmentDirections
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginFragment : BaseFragment<LoginViewModel>() {
    override val viewModel by viewModel<LoginViewModel>()
    private val binding by viewBinding(FragmentLoginBinding::inflate)
    /**
     * Latest country from countryState. It stays null until the first emission, and while it is
     * null a login click passes validation but sends nothing.
     */
    private var currentCountry: Country? = null

    private val preferencesManager: PreferencesManager by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ConstraintLayout {
        // The viewBinding delegate inflates the layout. The narrowed return type means the
        // layout's root must be a ConstraintLayout.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    private fun setupView() {
        binding.apply {
            // Compares country codes, not objects. A null stored country gives false, so the
            // container stays hidden.
            clSuperContainer.updateVisibility(preferencesManager.country?.countryCode == Country.TANZANIA.countryCode)
            tvLanguage.setupLanguageButton(
                amplitudeAnalyticsExecutor = amplitudeAnalyticsExecutor,
                cleverTapAnalyticsExecutor = cleverTapAnalyticsExecutor,
            )
            // Typing clears the error that validate() set on this field.
            etMobileNumber.addOnTextChangedWatcher(AfterTextChangedWatcher {
                etMobileNumber.hideError()
            })
            etPassword.addOnTextChangedWatcher(AfterTextChangedWatcher {
                etPassword.hideError()
            })
            tvForgotPassword.setOnClickListener {
                amplitudeAnalyticsExecutor.trackEvent("Login_ForgetPassword")
                cleverTapAnalyticsExecutor.trackEvent("Login_ForgetPassword")
                findNavController().navigate(LoginFragmentDirections.actionLoginFragmentToForgotPasswordFragment())
            }
            tvRegisterNewPharmacy.setOnClickListener {
                amplitudeAnalyticsExecutor.trackEvent("Login_Signup")
                cleverTapAnalyticsExecutor.trackEvent("Login_Signup")
                findNavController().navigate(LoginFragmentDirections.actionLoginFragmentToRegistrationFragment())
            }
            // Guest exit just pops back without logging in. Unlike the other links, only Amplitude
            // records it.
            tvLoginLater.setOnClickListener {
                amplitudeAnalyticsExecutor.trackEvent("Login_ContinueGuest")
                findNavController().navigateUp()
            }
            btnLogin.setOnClickListener {
                amplitudeAnalyticsExecutor.trackEvent("Login_LoginButton")
                if (validate()) {
                    currentCountry?.let { country ->
                        val phone = parsePhoneNumber(country, etMobileNumber.text)
                        viewModel.login(phone, etPassword.text, country)
                    }
                }
            }
        }

        // collectLatest switches the progress indicator on each loading change for as long as the
        // view exists.
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.isLoading.collectLatest {
                if (it) showProgress() else hideProgress()
            }
        }

        // Result from the change-country bottom sheet. A missing parcelable falls back to Egypt.
        // The preference is written before countryChanged is called, so code that reads
        // preferencesManager.country afterwards sees the new value.
        setFragmentResultListener("change_country_request_key") { _, bundle ->
            val country = bundle.getProperParcelable("selected_result_key", Country::class.java) ?: Country.EGYPT

            binding.clSuperContainer.updateVisibility(country.countryCode == Country.TANZANIA.countryCode)
            preferencesManager.country = country
            // The language button is hidden for Tanzania, matching the Arabic switch below.
            binding.tvLanguage.updateVisibility(country != Country.TANZANIA)
            viewModel.countryChanged(country)
        }

        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.isLoggedInSuccessfully.collect {
                // The result is set before navigating away so a listener registered for
                // LOGIN_IS_SUCCESSFUL can react. If arguments is null, both entries are null. If
                // arguments exists but has no "orderId", Bundle.getInt yields 0.
                setFragmentResult(
                    LOGIN_IS_SUCCESSFUL,
                    bundleOf(
                        "deep_link" to arguments?.getProperParcelable("deep_link", DeepLink::class.java),
                        "orderId" to arguments?.getInt("orderId"),
                    ),
                )
                findNavController().navigate(LoginFragmentDirections.actionLoginFragmentToMainFragment())
                // Switch away from Arabic when the selected country is Tanzania
                val language = preferencesManager.shortLanguage
                // Uses object equality with TANZANIA, unlike the code comparison used for
                // visibility.
                if (language == Language.ARABIC && preferencesManager.country == Country.TANZANIA) {
                    val oppositeLang = language.oppositeLanguage
                    preferencesManager.shortLanguage = oppositeLang
                    LocaleHelper.setLocale(requireActivity(), oppositeLang.lang)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            // repeatOnLifecycle cancels collection when the view leaves RESUMED and restarts it on
            // return, for example after the bottom sheet closes. The current country is then
            // reapplied to the button, the length limit and currentCountry.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.countryState.filterNotNull().collect { country ->
                    binding.apply {
                        // Runs on every emission, replacing the click handler and refreshing the
                        // button's text and icons.
                        setupChangeCountryButton(binding, country)
                        currentCountry = country
                        // Limits input to the country's digit count. This is the same length
                        // parsePhoneNumber checks.
                        etMobileNumber.setMaxLength(country.digitsAmount)
                        tvLanguage.updateVisibility(country != Country.TANZANIA)

                        // Switch away from Arabic when the selected country is Tanzania
                        val language = preferencesManager.shortLanguage
                        if (language == Language.ARABIC && preferencesManager.country == Country.TANZANIA) {
                            val oppositeLang = language.oppositeLanguage
                            preferencesManager.shortLanguage = oppositeLang
                            LocaleHelper.setLocale(requireActivity(), oppositeLang.lang)
                        }
                    }
                }
            }
        }
    }

    /**
     * Precondition: number is non-empty, which validate() ensures. substring(1) is computed before
     * the takeIf condition runs. Example: if Egypt's digitsAmount were 11, "01234567890" would
     * become the country code followed by "1234567890". A 10-digit entry is kept whole after the
     * code.
     */
    private fun parsePhoneNumber(country: Country, number: String): String {
        val code = country.countryCode
        // Drop the leading zero of a full-length Egyptian number
        val num = number.substring(1).takeIf {
            country == Country.EGYPT && number.length == country.digitsAmount && number[0] == '0'
        } ?: number
        return "$code$num"
    }

    private fun setupChangeCountryButton(binding: FragmentLoginBinding, country: Country) {
        updateCountryButton(binding, country)
        with(binding) {
            tvCountryWithCode.setOnClickWithDebounce {
                // Both calls build the same directions from the view model's current country. If
                // that value is null, the click returns early and nothing is stored or navigated.
                setNavigationValue(
                    ChangeCountryBottomSheetFragmentDirections.actionGlobalChangeCountryBottomSheetFragment(
                        viewModel.countryState.value ?: return@setOnClickWithDebounce,
                        true,
                    ),
                )
                findNavController().navigate(
                    ChangeCountryBottomSheetFragmentDirections.actionGlobalChangeCountryBottomSheetFragment(
                        viewModel.countryState.value ?: return@setOnClickWithDebounce,
                        true,
                    ),
                )
            }
        }
    }

    private fun updateCountryButton(binding: FragmentLoginBinding, country: Country) {
        binding.tvCountryWithCode.apply {
            // The button shows the dialing code, with the country icon on the left and a dropdown
            // arrow on the right.
            text = country.countryCode
            setCompoundDrawablesWithIntrinsicBounds(country.icon, 0, R.drawable.ic_arrow_dropdown_blue_8dp, 0)
        }
    }

    private fun validate(): Boolean {
        // Each validate call shows its message when the predicate fails and returns whether it
        // passed.
        val isNumberValid = binding.etMobileNumber.validate(getString(R.string.mobile_number_is_required)) {
            it.isNotEmpty()
        }
        val isPasswordValid = binding.etPassword.validate(getString(R.string.password_is_required)) {
            it.isNotEmpty()
        }
        // Both fields are validated into separate vals before combining, so errors appear on both
        // fields at once rather than stopping at the first.
        return (isNumberValid and isPasswordValid)
    }

    companion object {
        /**
         * Fragment result key. Its bundle carries "deep_link" and "orderId" copied from this
         * fragment's arguments.
         */
        const val LOGIN_IS_SUCCESSFUL = "login_is_successful"
    }
}
