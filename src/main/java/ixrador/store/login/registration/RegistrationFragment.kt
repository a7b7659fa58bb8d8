/*
 * Runs the first registration step: it collects pharmacy name, phone numbers, address, governorate
 * and area, validates them and navigates to step two with a ShopRequest. Governorate and area are
 * picked in a bottom sheet whose choices come back as navigation results, collected in coroutines
 * tied to the view lifecycle. A country change arrives as a fragment result that resets both
 * picks, stores the country and tells the view model, whose country state then refreshes the
 * country field and the language. Phone rows live in an adapter whose items are written to and
 * read back from the saved state bundle.
 */
package ixrador.store.login.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import ixrador.store.R
import ixrador.store.common.Language
import ixrador.store.common.LocaleHelper
import ixrador.store.common.SessionManager
import ixrador.store.common.domain.PreferencesManager
import ixrador.store.common.extension.getNavigationResult
import ixrador.store.common.extension.getProperParcelable
import ixrador.store.common.extension.getProperParcelableArrayList
import ixrador.store.common.extension.hideKeyboard
import ixrador.store.common.extension.navigate
import ixrador.store.common.extension.setNavigationResult
import ixrador.store.common.extension.setOnClickWithDebounce
import ixrador.store.common.extension.setupLanguageButton
import ixrador.store.common.extension.updateEnabledWithAlpha
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.model.Country
import ixrador.store.common.model.aggregate.Shop
import ixrador.store.common.model.aggregate.ShopRequest
import ixrador.store.common.model.aggregate.Shopper
import ixrador.store.common.presentation.base.BaseFragment
import ixrador.store.common.presentation.custom.alphabet.NamesModel
import ixrador.store.common.presentation.custom.dialog.WarningDialogFragment
import ixrador.store.common.presentation.viewBinding
import ixrador.store.common.presentation.widget.AfterTextChangedWatcher
import ixrador.store.databinding.FragmentRegistrationBinding
import ixrador.store.more.ChangeCountryBottomSheetFragmentDirections
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Location picks, the shopper result and the phone rows are fragment fields, so
 * `collectRegistrationData` reads them at the moment Next is pressed.
 */
class RegistrationFragment : BaseFragment<RegistrationViewModel>() {

    private val binding by viewBinding(FragmentRegistrationBinding::inflate)
    override val viewModel by viewModel<RegistrationViewModel>()
    private val preferencesManager by inject<PreferencesManager>()
    private val sessionManager by inject<SessionManager>()
    /**
     * Created with the fragment rather than the view, so its rows outlive a view rebuilt from the
     * back stack; process death is covered by `onSaveInstanceState`.
     */
    private val numberAdapter = PharmacyNumberAdapter()
    private var governorateModel: NamesModel? = null
    /**
     * Only the area's code reaches the request, as `regionCode`; the governorate only decides
     * which areas the picker lists.
     */
    private var areaModel: NamesModel? = null
    /**
     * Filled by the "shopper_request_key" result and sent with at most one ShopRequest, since Next
     * resets it to null after navigating.
     */
    private var shopper: Shopper? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ScrollView {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bundle is null on first creation, so the adapter keeps its current rows; on
        // recreation the saved rows replace them.
        savedInstanceState?.let {
            it.getProperParcelableArrayList(
                NUMBER_ITEMS_KEY,
                PharmacyNumber::class.java
            )?.let(numberAdapter::setItems)
        }
        // Loading runs in the background; the `areLookupsLoaded` collector below enables the
        // governorate field once it emits.
        viewModel.loadOrderingLookups()
        setupView()
    }

    /**
     * A new governorate always clears the area, because the area list depends on the governorate's
     * code.
     */
    private fun updateGovernorate(chosenGovernorate: NamesModel?) {
        governorateModel = chosenGovernorate
        binding.etGovernorate.setText(governorateModel?.name ?: "")
        updateArea(null)
    }

    private fun updateArea(chosenArea: NamesModel?) {
        areaModel = chosenArea
        binding.etArea.setText(areaModel?.name ?: "")
    }

    private fun setupView() = with(binding) {
        tvLanguage.setupLanguageButton(amplitudeAnalyticsExecutor, cleverTapAnalyticsExecutor)
        // The field stays disabled until lookups load, and the area stays disabled until the
        // governorate text is non-empty.
        etGovernorate.updateEnabledWithAlpha(enabled = false)
        // When the governorate is cleared, for example by a null result after a country change,
        // the empty text disables the area field again.
        etGovernorate.addOnTextChangedWatcher(AfterTextChangedWatcher { text ->
            binding.etArea.updateEnabledWithAlpha(enabled = text.isNotEmpty())
            binding.etGovernorate.hideError()
        })
        etCountry.addOnTextChangedWatcher(AfterTextChangedWatcher { binding.etCountry.hideError() })
        etArea.updateEnabledWithAlpha(enabled = false)
        etArea.addOnTextChangedWatcher(AfterTextChangedWatcher {
            binding.etArea.hideError()
        })
        etAddress.addOnTextChangedWatcher(AfterTextChangedWatcher {
            binding.etAddress.hideError()
        })
        etPharmacyName.addOnTextChangedWatcher(AfterTextChangedWatcher {
            binding.etPharmacyName.hideError()
        })
        tvHaveAccountLogin.setOnClickWithDebounce {
            amplitudeAnalyticsExecutor.trackEvent("Signup_HaveAccountLogin")
            navigate(
                RegistrationFragmentDirections.actionRegistrationFragmentToLoginFragment(),
                R.id.registrationFragment
            )
        }
        tvCancel.setOnClickWithDebounce {
            amplitudeAnalyticsExecutor.trackEvent("Signup_Cancel")
            WarningDialogFragment.show(
                title = getString(R.string.cancel_registration),
                message = getString(R.string.cancel_registration_message),
                actionTitle = getString(R.string.exit),
                fragmentManager = childFragmentManager
            )
        }
        // Focus is cleared and the keyboard hidden before validating; navigation happens only if
        // every field passes.
        btnNext.setOnClickWithDebounce {
            amplitudeAnalyticsExecutor.trackEvent("Signup_Next")
            requireView().clearFocus()
            requireView().hideKeyboard()
            if (validate()) {
                navigate(
                    RegistrationFragmentDirections.actionRegistrationFragmentToRegistrationStepTwoFragment(
                        shopRequest = ShopRequest(
                            shop = collectRegistrationData(),
                            shopper = shopper
                        )
                    ),
                    R.id.registrationFragment
                )
                shopper = null
            }
        }
        rvPhoneNumbers.adapter = numberAdapter
        // A result under this key on the child fragment manager, the same manager the cancel
        // dialog is shown on, leaves registration by popping this screen.
        childFragmentManager.setFragmentResultListener(
            "warning_dialog_fragment_request_key", viewLifecycleOwner
        ) { _: String, _: Bundle ->
            amplitudeAnalyticsExecutor.trackEvent("Signup_Back")
            findNavController().popBackStack()
        }
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            var isRestoredResult = true
            // The flow is nullable, so nothing is collected if it is missing; `collectLatest`
            // drops the handling of an older pick when a newer one arrives.
            getNavigationResult<NamesModel?>(SELECT_GOVERNORATE_REQUEST_KEY, null)?.collectLatest { chosenGovernorate ->
                updateGovernorate(chosenGovernorate = chosenGovernorate)
                // The first emission replays the stored governorate, whose area still applies. A
                // later governorate also clears the stored area result.
                if (!isRestoredResult) {
                    setNavigationResult(null, RegistrationFragment.SELECT_AREA_REQUEST_KEY)
                }
                isRestoredResult = false
                // The listener is replaced on each emission, so the area picker always lists the
                // areas of the latest governorate; a null governorate passes a null code.
                binding.etArea.setOnClickWithDebounce {
                    navigate(
                        RegistrationFragmentDirections.actionRegistrationFragmentToSelectAlphabetListBottomSheetFragment(
                            title = getString(R.string.region),
                            items = viewModel.getAreaListForGovernorate(
                                chosenGovernorate?.code
                            ),
                            emptyArray<String>(),
                            requestKey = SELECT_AREA_REQUEST_KEY
                        ),
                        R.id.registrationFragment
                    )
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            getNavigationResult<NamesModel?>(SELECT_AREA_REQUEST_KEY, null)?.collectLatest { chosenArea ->
                updateArea(chosenArea = chosenArea)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            // Collection restarts on each resume, so the country field and language are refreshed
            // after returning to the screen; null country states are skipped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.countryState.mapNotNull { it }.collect { country ->
                    setupChangeCountryButton(binding, country)
                    binding.tvLanguage.updateVisibility(show = country != Country.TANZANIA)
                    val currentLanguage = preferencesManager.shortLanguage
                    // The check reads the stored country, not the emitted one; Arabic with
                    // Tanzania switches to the opposite language, matching the hidden language
                    // button for Tanzania.
                    if (currentLanguage == Language.ARABIC && preferencesManager.country == Country.TANZANIA) {
                        val newLanguage = currentLanguage.oppositeLanguage
                        preferencesManager.shortLanguage = newLanguage
                        LocaleHelper.setLocale(
                            activity = requireActivity(),
                            language = newLanguage.lang
                        )
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            // Any emitted value, whatever it is, enables the governorate field and wires its
            // picker.
            viewModel.areLookupsLoaded.collect {
                binding.etGovernorate.updateEnabledWithAlpha(true)
                binding.etGovernorate.setOnClickWithDebounce {
                    navigate(
                        RegistrationFragmentDirections.actionRegistrationFragmentToSelectAlphabetListBottomSheetFragment(
                            title = getString(R.string.governorate),
                            items = viewModel.getGovernorateList(),
                            emptyArray<String>(),
                            requestKey = SELECT_GOVERNORATE_REQUEST_KEY
                        ), R.id.registrationFragment
                    )
                }
            }
        }
        // A bundle without a country falls back to EGYPT. Both location results are nulled first,
        // so the collectors above clear the governorate and area before the new country's lookups
        // apply.
        setFragmentResultListener("change_country_request_key") { _, bundle: Bundle ->
            val countryResult =
                bundle.getProperParcelable("selected_result_key", Country::class.java)
                    ?: Country.EGYPT
            setNavigationResult(null, RegistrationFragment.SELECT_GOVERNORATE_REQUEST_KEY)
            setNavigationResult(null, RegistrationFragment.SELECT_AREA_REQUEST_KEY)
            preferencesManager.country = countryResult
            viewModel.countryChanged(countryResult)
        }
        // The stored shopper is replaced by each result, including with null when the bundle lacks
        // one.
        setFragmentResultListener("shopper_request_key") { _, bundle: Bundle ->
            shopper = bundle.getProperParcelable("shopper_key", Shopper::class.java)
        }
    }

    private fun setupChangeCountryButton(binding: FragmentRegistrationBinding, country: Country) {
        updateCountryButton(binding, country)
        // Logged-in users get no click handler, so the field only shows the country; the click
        // also does nothing while the view model's country state is null.
        if (!sessionManager.isLoggedIn()) {
            binding.etCountry.setOnClickWithDebounce {
                val countryState = viewModel.countryState.value ?: return@setOnClickWithDebounce
                navigate(
                    ChangeCountryBottomSheetFragmentDirections.actionGlobalChangeCountryBottomSheetFragment(
                        countryState
                    ),
                    R.id.registrationFragment
                )
            }
        }
    }

    private fun updateCountryButton(binding: FragmentRegistrationBinding, country: Country) {
        binding.etCountry.setText(getString(country.countryName))
        binding.etCountry.setCompoundDrawablesRelativeWithIntrinsicBounds(
            ContextCompat.getDrawable(requireContext(), country.icon),
            null,
            null,
            null
        )
    }

    /**
     * Every field is checked before the results are combined, so each invalid field shows its
     * error at once. The length check runs only after the emptiness check passes, so a field shows
     * one error: a 51-character name passes `isNotEmpty` and then fails the 50 limit.
     */
    private fun validate(): Boolean {
        var isValidPharmacyName =
            binding.etPharmacyName.validate(getString(R.string.pharmacy_name_is_required)) {
                it.isNotEmpty()
            }
        if (isValidPharmacyName) {
            isValidPharmacyName =
                binding.etPharmacyName.validate(getString(R.string.pharmacy_name_limit_error)) {
                    it.length <= PHARMACY_NAME_LIMIT
                }
        }
        var isValidAddress =
            binding.etAddress.validate(getString(R.string.address_is_required)) {
                it.isNotEmpty()
            }
        if (isValidAddress) {
            isValidAddress = binding.etAddress.validate(getString(R.string.address_limit_error)) {
                it.length <= ADDRESS_LIMIT
            }
        }
        val isValidGovernorate =
            binding.etGovernorate.validate(getString(R.string.governorate_is_required)) {
                it.isNotEmpty()
            }
        val isValidArea = binding.etArea.validate(getString(R.string.region_is_required)) {
            it.isNotEmpty()
        }
        val isValidPhone = numberAdapter.validate()
        return isValidPharmacyName && isValidPhone && isValidGovernorate && isValidArea && isValidAddress
    }

    /**
     * `regionCode` is null when no area is chosen, but `validate` requires the area text first;
     * payment terms are fixed to cash on delivery.
     */
    private fun collectRegistrationData(): Shop {
        return Shop(
            name = binding.etPharmacyName.text,
            phoneNumbers = numberAdapter.getNumbers(),
            address = binding.etAddress.text,
            regionCode = areaModel?.code,
            paymentTerms = "CashOnDelivery"
        )
    }

    /**
     * The adapter rows are stored under the key that `onViewCreated` reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelableArrayList(NUMBER_ITEMS_KEY, numberAdapter.items)
        super.onSaveInstanceState(outState)
    }

    /**
     * Limits count characters; the two select keys are passed to the bottom sheet as `requestKey`
     * and are also the keys nulled on a country change.
     */
    companion object {
        const val PHARMACY_NAME_LIMIT = 50
        const val ADDRESS_LIMIT = 70
        const val NUMBER_ITEMS_KEY = "number_items_key"
        const val SELECT_GOVERNORATE_REQUEST_KEY = "select_governorate"
        const val SELECT_AREA_REQUEST_KEY = "select_area"
    }
}
