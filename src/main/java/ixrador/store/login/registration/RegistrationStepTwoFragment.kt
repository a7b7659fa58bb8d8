/*
 * Second step of shop registration: collects the shopper's name, email, mobile number, password
 * and how they heard of the shop. It validates the fields and passes them, together with the shop
 * from the navigation arguments, to the fragment-scoped view model's register call. Loading state
 * and success arrive as flows collected on the view's lifecycle. On success it may switch the
 * locale, identifies the user to analytics, posts a result and moves on to document verification.
 * The how-did-you-hear choice comes through an activity-scoped view model. Going back hands a
 * password-free draft to the previous screen as a fragment result.
 */
package ixrador.store.login.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ixrador.store.R
import ixrador.store.common.Language
import ixrador.store.common.LocaleHelper
import ixrador.store.common.domain.PreferencesManager
import ixrador.store.common.extension.setOnClickWithDebounce
import ixrador.store.common.extension.setupLanguageButton
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.model.Country
import ixrador.store.common.model.aggregate.ShopRequest
import ixrador.store.common.model.aggregate.Shopper
import ixrador.store.common.presentation.base.BaseFragment
import ixrador.store.common.presentation.custom.dialog.WarningDialogFragment
import ixrador.store.common.presentation.viewBinding
import ixrador.store.common.presentation.widget.AfterTextChangedWatcher
import ixrador.store.databinding.FragmentRegistrationStepTwoBinding
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegistrationStepTwoFragment : BaseFragment<RegistrationViewModel>() {
    private val binding by viewBinding(FragmentRegistrationStepTwoBinding::inflate)
    private val args: RegistrationStepTwoFragmentArgs by navArgs()
    private val preferencesManager: PreferencesManager by inject()
    override val viewModel: RegistrationViewModel by viewModel()
    /**
     * Key of the chosen how-did-you-hear option, set by the activity view model observer and sent
     * as knowAboutUsFrom. It stays null until a choice arrives.
     */
    private var howToKnowKeys: String? = null

    /**
     * Activity-scoped instance, separate from viewModel above, so it is shared across the
     * activity's fragments. Only its how-to-know value is used here.
     */
    private val registerationActivityVm by activityViewModel<RegistrationViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        initCallbacks()
    }

    private fun setupView() {
        // Fields are restored before the text watchers are added, so filling them does not trigger
        // the hideError callbacks.
        restoreFields()
        binding.tvLanguage.setupLanguageButton(
            amplitudeAnalyticsExecutor,
            cleverTapAnalyticsExecutor
        )
        preferencesManager.country?.let { country ->
            binding.tvPhoneStart.text = country.countryCode
            binding.tvPhoneStart.setCompoundDrawablesWithIntrinsicBounds(country.icon, 0, 0, 0)
            // The language toggle is hidden for Tanzania. For that country, the success handler
            // moves the user off Arabic instead.
            binding.tvLanguage.updateVisibility(country != Country.TANZANIA)
        }
        binding.etFirstName.addOnTextChangedWatcher(AfterTextChangedWatcher {
            binding.etFirstName.hideError()
        })
        binding.etLastName.addOnTextChangedWatcher(AfterTextChangedWatcher {
            binding.etLastName.hideError()
        })
        binding.etEmail.addOnTextChangedWatcher(AfterTextChangedWatcher {
            binding.etEmail.hideError()
        })
        binding.etMobileNumber.addOnTextChangedWatcher(AfterTextChangedWatcher {
            binding.etMobileNumber.hideError()
        })
        binding.etPassword.addOnTextChangedWatcher(AfterTextChangedWatcher {
            binding.etPassword.hideError()
        })
        binding.etConfirmPassword.addOnTextChangedWatcher(AfterTextChangedWatcher {
            binding.etConfirmPassword.hideError()
        })
        binding.containerHowToHear.setOnClickListener {
            HowDidUKnowSheet().show(requireActivity().supportFragmentManager, "sheet")
        }
        binding.tvHaveAccountLogin.setOnClickWithDebounce {
            amplitudeAnalyticsExecutor.trackEvent("Signup_HaveAccountLogin")
            findNavController().navigate(
                RegistrationStepTwoFragmentDirections.actionRegistrationStepTwoFragmentToLoginFragment()
            )
        }
        binding.tvCancel.setOnClickWithDebounce {
            amplitudeAnalyticsExecutor.trackEvent("Signup_Cancel")
            WarningDialogFragment.show(
                title = getString(R.string.cancel_registration),
                message = getString(R.string.cancel_registration_message),
                actionTitle = getString(R.string.exit),
                fragmentManager = childFragmentManager
            )
        }
        binding.tvPrevious.setOnClickWithDebounce {
            amplitudeAnalyticsExecutor.trackEvent("Signup_Back")
            // The draft is posted before popping so the previous screen can hold on to these
            // fields if the user comes forward again. See saveShopper for what it leaves out.
            setFragmentResult(
                SHOPPER_REQUEST_KEY,
                bundleOf(SHOPPER_KEY to saveShopper())
            )
            findNavController().popBackStack()
        }
        binding.btnRegister.setOnClickWithDebounce {
            // validate runs every check and shows all errors. Registration also needs a stored
            // country; without one the click does nothing after validation.
            if (validate()) {
                preferencesManager.country?.let { country ->
                    amplitudeAnalyticsExecutor.trackEvent("Signup_CreateAccount")
                    cleverTapAnalyticsExecutor.trackEvent("Signup_CreateAccount")
                    viewModel.register(
                        ShopRequest(
                            shop = args.shopRequest.shop,
                            shopper = collectShopperData(country, howToKnowKeys)
                        ), country
                    )
                }
            }
        }
        // Listens on the child manager because the warning dialog was shown there. Binding to
        // viewLifecycleOwner drops the listener with the view.
        childFragmentManager.setFragmentResultListener(
            "warning_dialog_fragment_request_key",
            viewLifecycleOwner
        ) { _, _ ->
            amplitudeAnalyticsExecutor.trackEvent("Signup_PopupExit")
            // The inclusive pop removes registrationFragment and every screen above it, leaving
            // the whole registration flow.
            findNavController().popBackStack(R.id.registrationFragment, true)
        }
    }

    private fun initCallbacks() {
        // Collectors run in the view lifecycle scope, so they stop when the view is destroyed and
        // restart with a new view.
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.isLoading.collect { isLoading ->
                if (isLoading) {
                    showProgress()
                } else {
                    hideProgress()
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.isRegistered.collect {
                val shortLanguage = preferencesManager.shortLanguage
                // Only the Arabic plus Tanzania combination changes anything: the stored language
                // is flipped to its opposite and applied to the activity.
                if (shortLanguage == Language.ARABIC && preferencesManager.country == Country.TANZANIA) {
                    val oppositeLanguage = shortLanguage.oppositeLanguage
                    preferencesManager.shortLanguage = oppositeLanguage
                    LocaleHelper.setLocale(
                        requireActivity(),
                        oppositeLanguage.lang
                    )
                }
                amplitudeAnalyticsExecutor.identify()
                cleverTapAnalyticsExecutor.identify()
                amplitudeAnalyticsExecutor.trackEvent("Signup_Success")
                cleverTapAnalyticsExecutor.trackEvent("Signup_Success")
                // The empty bundle means the key alone signals success to whichever fragment
                // listens for it.
                setFragmentResult(REGISTRATION_IS_SUCCESSFUL, Bundle())
                findNavController().navigate(
                    RegistrationStepTwoFragmentDirections.actionRegistrationStepTwoFragmentToVerifyDoc()
                )
            }
        }

        // Observed with the activity as owner, so this observer outlives the view. onDestroyView
        // removes it.
        registerationActivityVm.howToKnowLiveData.observe(requireActivity()) {
            it?.let {
                binding.howKnowAboutUs.setText(getString(it.value))
                howToKnowKeys = it.key;
                binding.errorHowDidYouHear.updateVisibility(false)
                // Clearing the value after use stops LiveData from replaying the same choice to
                // the next observer, such as one added when this view is recreated.
                registerationActivityVm.setHowToKnowAboutUs(null)
            }

        }
    }

    /**
     * Runs only when the arguments carry a shopper. The confirm password field is not among those
     * refilled.
     */
    private fun restoreFields() = args.shopRequest.shopper?.let { shopper ->
        binding.etFirstName.setText(shopper.firstName.orEmpty())
        binding.etLastName.setText(shopper.lastName.orEmpty())
        binding.etEmail.setText(shopper.email.orEmpty())
        binding.etPassword.setText(shopper.password.orEmpty())
        binding.etMobileNumber.setText(shopper.mobile.orEmpty())
    }

    private fun collectShopperData(
        country: Country,
        howToKnowAboutUs: String?
    ): Shopper {
        val countryCode = country.countryCode
        val phoneNumber = binding.etMobileNumber.text
        // Egyptian numbers typed with the local leading zero lose it after the country code
        val phoneNumberForEgypt =
            country == Country.EGYPT && phoneNumber.length == country.digitsAmount && phoneNumber[0] == '0'
        // Example: with digitsAmount N, input of 0 followed by N-1 digits keeps those N-1 digits,
        // so mobile is countryCode plus N-1 digits. Any other length, a first digit other than 0,
        // or Tanzania keeps the text as typed.
        val trimmedPhoneNumber = phoneNumber.substring(1).takeIf { phoneNumberForEgypt } ?: phoneNumber

        return Shopper(
            password = binding.etPassword.text,
            firstName = binding.etFirstName.text,
            lastName = binding.etLastName.text,
            email = binding.etEmail.text,
            mobile = "$countryCode$trimmedPhoneNumber",
            knowAboutUsFrom = howToKnowAboutUs
        )
    }

    /**
     * Draft for the back navigation. The password is null, and mobile is the raw field text
     * without the country code or the Egyptian zero trimming.
     */
    private fun saveShopper(): Shopper {
        return Shopper(
            password = null,
            firstName = binding.etFirstName.text,
            lastName = binding.etLastName.text,
            email = binding.etEmail.text,
            mobile = binding.etMobileNumber.text
        )
    }

    /**
     * Each check is stored before the final AND, so every invalid field shows its error in one
     * pass rather than stopping at the first failure. Fields with two rules test the second only
     * when the first passes, so one message shows per field.
     */
    private fun validate(): Boolean {
        // Email only has an upper bound of EMAIL_LIMIT characters. An empty email passes this
        // check.
        val isEmailValid = binding.etEmail.validate(
            getString(R.string.email_limit)
        ) { it.length <= EMAIL_LIMIT }

        // Checks the displayed option text, not howToKnowKeys. This error label is shown here and
        // hidden again when the observer receives a choice.
        val isHowDidYouKnowValid = binding.howKnowAboutUs.text.length > 0
        binding.errorHowDidYouHear.updateVisibility(!isHowDidYouKnowValid)

        var isFirstNameValid = binding.etFirstName.validate(
            getString(R.string.first_name_is_required)
        ) { it.isNotEmpty() }
        if (isFirstNameValid) {
            isFirstNameValid = binding.etFirstName.validate(
                getString(R.string.first_name_limit)
            ) { it.length <= FIRST_NAME_LIMIT }
        }

        var isLastNameValid = binding.etLastName.validate(
            getString(R.string.last_name_is_required)
        ) { it.isNotEmpty() }
        if (isLastNameValid) {
            isLastNameValid = binding.etLastName.validate(
                getString(R.string.last_name_limit)
            ) { it.length <= LAST_NAME_LIMIT }
        }

        var isMobileNumberValid = binding.etMobileNumber.validate(
            getString(R.string.mobile_number_is_required)
        ) { it.isNotEmpty() }
        val country = preferencesManager.country
        // The length check needs both a stored country and a non-empty number. With no country,
        // only presence is required.
        if (country != null && isMobileNumberValid) {
            val warningMessage = when (country) {
                Country.TANZANIA -> getString(R.string.mobile_number_size_9)
                else -> getString(R.string.mobile_number_size_10)
            }
            isMobileNumberValid = binding.etMobileNumber.validate(
                warningMessage
            ) {
                // The country is read again inside the rule, and a null passes. Tanzania needs
                // exactly digitsAmount digits. Egypt accepts digitsAmount - 1 or digitsAmount,
                // which matches collectShopperData trimming a leading zero only at full length.
                preferencesManager.country.run {
                    this ?: return@validate true
                    when (this) {
                        Country.TANZANIA -> {
                            it.length == digitsAmount
                        }
                        Country.EGYPT -> {
                            digitsAmount - 1 <= it.length && it.length <= digitsAmount
                        }
                    }
                }
            }
        }

        val isPasswordValid = binding.etPassword.validate(
            getString(R.string.password_least_size)
        ) { it.length >= PASSWORD_LEAST_SIZE }

        // The confirm password first needs PASSWORD_LEAST_SIZE characters and then must equal the
        // password field's current text. So the mismatch error appears only once the length rule
        // is met.
        var isConfirmPasswordValid = binding.etConfirmPassword.validate(
            getString(R.string.password_least_size)
        ) { it.length >= PASSWORD_LEAST_SIZE }
        if (isConfirmPasswordValid) {
            isConfirmPasswordValid = binding.etConfirmPassword.validate(
                getString(R.string.password_is_not_matching)
            ) { it == binding.etPassword.text }
        }

        return isFirstNameValid && isLastNameValid && isEmailValid && isMobileNumberValid &&
            isPasswordValid && isConfirmPasswordValid && isHowDidYouKnowValid
    }

    companion object {
        /**
         * Limits in characters, checked in validate.
         */
        private const val FIRST_NAME_LIMIT = 20
        private const val LAST_NAME_LIMIT = 20
        private const val EMAIL_LIMIT = 50
        private const val PASSWORD_LEAST_SIZE = 6
        /**
         * Public fragment-result keys. REGISTRATION_IS_SUCCESSFUL is posted on success;
         * SHOPPER_REQUEST_KEY carries the draft under SHOPPER_KEY when going back.
         */
        const val REGISTRATION_IS_SUCCESSFUL = "registration_is_successful"
        const val SHOPPER_REQUEST_KEY = "shopper_request_key"
        const val SHOPPER_KEY = "shopper_key"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Needed because the observer was registered with the activity as owner. Without this it
        // would stay attached, and another would be added on each view creation.
        registerationActivityVm.howToKnowLiveData.removeObservers(requireActivity())
    }
}
