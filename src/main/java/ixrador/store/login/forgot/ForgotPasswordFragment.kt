/*
 * Collects a mobile number and country for a forgot-password flow, then either asks the view model
 * to send a reset OTP or goes straight to the OTP screen. setupView wires the clicks and the text
 * watcher, and initObservers collects the view model's success, loading and country flows. It also
 * forwards country-picker results to the view model. currentCountry is set only by the
 * countryState collector, and the send, skip and success paths do nothing while it is null. Each
 * number passes through parsePhoneNumber, which prefixes the country code, before it leaves the
 * fragment.
 */
package ixrador.store.login.forgot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import ixrador.store.R
import ixrador.store.common.extension.getProperParcelable
import ixrador.store.common.extension.setNavigationValue
import ixrador.store.common.extension.setOnClickWithDebounce
import ixrador.store.common.model.Country
import ixrador.store.common.presentation.base.BaseFragment
import ixrador.store.common.presentation.viewBinding
import ixrador.store.common.presentation.widget.AfterTextChangedWatcher
import ixrador.store.databinding.FragmentForgotPasswordBinding
import ixrador.store.more.ChangeCountryBottomSheetFragmentDirections
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgotPasswordFragment : BaseFragment<ForgotPasswordViewModel>() {

    private val binding: FragmentForgotPasswordBinding by viewBinding(FragmentForgotPasswordBinding::inflate)
    override val viewModel by viewModel<ForgotPasswordViewModel>()

    /**
     * Last non-null country seen by the countryState collector while resumed; read later by the
     * click handlers and the success collector.
     */
    private var currentCountry: Country? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        initObservers()
    }

    private fun setupView() {
        binding.apply {
            btnSendOtp.setOnClickListener {
                // Disabled before validation. It is enabled again by the text watcher once the
                // field validates, or by isLoading emitting false; a failed validation or null
                // country leaves it disabled until the text changes.
                btnSendOtp.isEnabled = false
                if (validate()) {
                    val country = currentCountry ?: return@setOnClickListener
                    amplitudeAnalyticsExecutor.trackEvent("Login_FPSendOTP")
                    cleverTapAnalyticsExecutor.trackEvent("Login_FPSendOTP")
                    val parsedMobile = parsePhoneNumber(country, etMobileNumber.text)
                    viewModel.sendResetPasswordOtp(parsedMobile, country)
                }
            }

            // Skips the OTP request and navigates with the same parsed number the send path would
            // produce, passing the same direction to setNavigationValue and to navigate.
            tvAlreadyHaveOtp.setOnClickListener {
                if (validate()) {
                    val country = currentCountry ?: return@setOnClickListener
                    amplitudeAnalyticsExecutor.trackEvent("Login_FPHaveOTPSkip")
                    val parsedMobile = parsePhoneNumber(country, etMobileNumber.text)
                    setNavigationValue(
                        ForgotPasswordFragmentDirections.actionForgotPasswordFragmentToOTPFragment(parsedMobile, country)
                    )
                    findNavController().navigate(
                        ForgotPasswordFragmentDirections.actionForgotPasswordFragmentToOTPFragment(parsedMobile, country)
                    )
                }
            }

            // Only enables the button on a valid change; an invalid change leaves its current
            // state as is.
            etMobileNumber.addOnTextChangedWatcher(
                AfterTextChangedWatcher {
                    if (validate()) {
                        btnSendOtp.isEnabled = true
                    }
                }
            )

            tvBackToLogin.setOnClickListener {
                amplitudeAnalyticsExecutor.trackEvent("Login_FPBackToLogin")
                findNavController().navigateUp()
            }
        }
    }

    private fun initObservers() {
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            // Clears any progress indicator once when this collector starts, before the first
            // success value arrives.
            hideProgress()
            // Each emitted value is an already parsed number from the view model, and each one
            // navigates to the OTP screen if a country is known.
            viewModel.isPasswordReset.collect { parsedMobileNumber ->
                currentCountry?.let { country ->
                    setNavigationValue(
                        ForgotPasswordFragmentDirections.actionForgotPasswordFragmentToOTPFragment(parsedMobileNumber, country)
                    )
                    findNavController().navigate(
                        ForgotPasswordFragmentDirections.actionForgotPasswordFragmentToOTPFragment(parsedMobileNumber, country)
                    )
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.isLoading.collect { isLoading ->
                if (isLoading) {
                    showProgress()
                } else {
                    // Loading turning false enables the send button again after a request, undoing
                    // the disable done on click.
                    binding.btnSendOtp.isEnabled = true
                    hideProgress()
                }
            }
        }

        setFragmentResultListener("change_country_request_key") { _, bundle ->
            val country: Country? = bundle.getProperParcelable(
                "selected_result_key",
                Country::class.java
            )
            // A missing or null parcel falls back to Country.EGYPT; the choice goes through the
            // view model so that countryState alone drives the UI.
            viewModel.countryChanged(country ?: Country.EGYPT)
        }

        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            // Collection restarts on every resume, and mapNotNull drops null states. Each emission
            // rebinds the picker click, redraws the label and icon, and caps the input at
            // country.digitsAmount characters.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.countryState.mapNotNull { it }.collect { country ->
                    setupChangeCountryButton(binding, country)
                    currentCountry = country
                    binding.etMobileNumber.setMaxLength(country.digitsAmount)
                }
            }
        }
    }

    private fun setupChangeCountryButton(binding: FragmentForgotPasswordBinding, country: Country) {
        updateCountryButton(binding, country)
        // Reads countryState.value when clicked, not the captured country; a null value returns
        // before either navigation call.
        binding.tvCountryWithCode.setOnClickWithDebounce {
            setNavigationValue(
                ChangeCountryBottomSheetFragmentDirections.actionGlobalChangeCountryBottomSheetFragment(
                    viewModel.countryState.value ?: return@setOnClickWithDebounce,
                    true
                )
            )
            findNavController().navigate(
                ChangeCountryBottomSheetFragmentDirections.actionGlobalChangeCountryBottomSheetFragment(
                    viewModel.countryState.value ?: return@setOnClickWithDebounce,
                    true
                )
            )
        }
    }

    private fun updateCountryButton(binding: FragmentForgotPasswordBinding, country: Country) {
        binding.tvCountryWithCode.text = country.countryCode
        // Puts the country icon at the start and the dropdown arrow at the end; 0 leaves top and
        // bottom empty.
        binding.tvCountryWithCode.setCompoundDrawablesWithIntrinsicBounds(
            country.icon, 0, R.drawable.ic_arrow_dropdown_blue_8dp, 0
        )
    }

    private fun parsePhoneNumber(country: Country, number: String): String {
        val countryCode = country.countryCode
        // The leading zero is stripped only for Egypt and only when the input fills all
        // digitsAmount characters. With digitsAmount 11, an 11-character input starting with '0'
        // loses the zero before the country code is prefixed, while a 10-character input is kept
        // whole.
        val hasLeadingZero = country == Country.EGYPT && number.length == country.digitsAmount && number[0] == '0'
        val normalizedMobileNumber = number.substring(1).takeIf { hasLeadingZero } ?: number
        return countryCode + normalizedMobileNumber
    }

    private fun validate(): Boolean {
        // Checks only that the field is not empty, showing the required-number message otherwise;
        // setMaxLength is what limits the length.
        return binding.etMobileNumber.validate(getString(R.string.mobile_number_is_required)) {
            it.isNotEmpty()
        }
    }

}
