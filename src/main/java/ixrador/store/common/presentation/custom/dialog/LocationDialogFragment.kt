/*
 * Shows a non-cancelable center dialog where the user picks a governorate and then an area, each
 * from an alphabet-list bottom sheet, and saves the code and name of each pick in
 * PreferencesManager. Each bottom sheet is opened with a request key, and its pick comes back
 * through a navigation-result flow read under that same key, with one collector per key. The
 * governorate field becomes clickable, and saved names are shown again, once the lookups flow of
 * locationViewModel emits. Confirm validates both fields, closes the dialog and sends an empty
 * fragment result under SELECT_NEW_LOCATION_KEY.
 */
package ixrador.store.common.presentation.custom.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import ixrador.store.R
import ixrador.store.common.domain.PreferencesManager
import ixrador.store.common.extension.getNavigationResult
import ixrador.store.common.extension.navigate
import ixrador.store.common.extension.setNavigationValue
import ixrador.store.common.extension.updateEnabledWithAlpha
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.presentation.base.BaseCenterDialogFragment
import ixrador.store.common.presentation.base.BaseViewModel
import ixrador.store.common.presentation.custom.alphabet.NamesModel
import ixrador.store.common.presentation.viewBinding
import ixrador.store.common.presentation.widget.AfterTextChangedWatcher
import ixrador.store.databinding.DialogLocationBinding
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import org.koin.android.ext.android.inject

class LocationDialogFragment : BaseCenterDialogFragment<BaseViewModel>() {

    internal val binding by viewBinding(DialogLocationBinding::inflate)
    private val preferencesManager: PreferencesManager by inject()
    override fun initViewModel(savedInstanceState: Bundle?): BaseViewModel {
        return BaseViewModel()
    }

    internal var governorateModel: NamesModel? = null
    private var areaModel: NamesModel? = null


    /**
     * A second view model, separate from the one built by initViewModel; only its
     * areLookupsLoadedSuper flow is read here, while lists and names come from viewModel.
     */
    val locationViewModel: BaseViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses do not close the dialog; setupView decides separately whether outside taps
        // may.
        isCancelable = false
        binding.btnConfirm.setOnClickListener {
            if (validate()) {
                dismiss()
                // The result is set only when validation passes and the dialog closes.
                setFragmentResult(
                    SELECT_NEW_LOCATION_KEY, bundleOf()
                )
            }
        }

        setupView()
    }

    private fun setupView() {
        // Outside taps can close the dialog only when an area code is already saved, so a
        // first-time user has to finish through Confirm.
        dialog?.setCanceledOnTouchOutside(preferencesManager.areaCode != null)

        binding.etGovernorate.addOnTextChangedWatcher(
            AfterTextChangedWatcher {
                // The area field is enabled only while the governorate text is non-empty, so
                // clearing the governorate also disables the area field.
                binding.etArea.updateEnabledWithAlpha(it.isNotEmpty())
                binding.etGovernorate.hideError()
            })
        binding.etArea.addOnTextChangedWatcher(
            AfterTextChangedWatcher {
                binding.etArea.hideError()
            })
        binding.etGovernorate.updateEnabledWithAlpha(true)
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            // Result from the Alphabets List
            getNavigationResult<NamesModel?>(SELECT_GOVERNORATE_LOCATION_REQUEST_KEY, null)
                ?.collectLatest { navModel ->
                    if (navModel != null) {
                        // The code is saved before the area handler below runs, so that handler
                        // can fall back to the saved code when this emission is null.
                        preferencesManager.setGovCode(navModel)
                        preferencesManager.setGovName(navModel)
                        // updateGovernorate clears only the area text; the saved area code and
                        // name stay in preferences, so the old area is still passed as checked
                        // when the area list opens.
                        updateGovernorate(navModel)
                    }
                    // A new handler is installed on each emission and captures that emission's
                    // navModel, so area picking works only after this flow has emitted at least
                    // once.
                    binding.etArea.setOnClickWithDebounce {
                        // governorateModel is set only through updateGovernorate; after names are
                        // restored from preferences it stays null, and this check passes on the
                        // saved govCode.
                        if (governorateModel != null || preferencesManager.govCode != null) {
                            val title = getString(R.string.region)
                            val listData =
                                viewModel
                                    .getAreaListForGovernorateSuper(
                                        navModel?.code ?: preferencesManager.govCode
                                    )
                            // Always a one-element array: the saved area code, or an empty string
                            // when none is saved.
                            val checkedIDs = arrayOf(preferencesManager.areaCode ?: "")
                            // The extension is given this dialog's own destination id along with
                            // the directions.
                            navigate(
                                LocationDialogFragmentDirections.actionLocationDialogFragmentToSelectAlphabetListBottomSheetFragment(
                                    listData, checkedIDs, title, SELECT_AREA_LOCATION_REQUEST_KEY
                                ),
                                R.id.locationDialogFragment
                            )
                        }
                    }
                }
        }
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            // Result from the Alphabets List
            getNavigationResult<NamesModel?>(SELECT_AREA_LOCATION_REQUEST_KEY, null)
                ?.collectLatest { navModel ->
                    if (navModel != null) {
                        preferencesManager.setAreaCode(navModel)
                        preferencesManager.setAreaName(navModel)
                        updateArea(navModel)
                    }
                    // Confirm is re-evaluated only after a real area pick, and validate checks the
                    // text of both fields.
                    if (navModel != null) {
                        updateConfirmButtonView()
                    }
                }

        }
        observeLocationList()
    }

    private fun observeLocationList() {
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            runCatching {
                // The emitted isSuccess value is not read, so any emission hides the loader and
                // wires up the governorate field.
                locationViewModel.areLookupsLoadedSuper
                    .collectLatest { isSuccess ->
                        binding.ivLoadingAnimation.updateVisibility(false)
                        // The governorate handler is replaced on every emission of the lookups
                        // flow.
                        binding.etGovernorate.setOnClickWithDebounce {
                            try {
                                val title = getString(R.string.governorate)
                                val listData = viewModel.governorateListSuper
                                val checkedIDs = arrayOf(preferencesManager.govCode ?: "")
                                // The same directions are built twice: once for setNavigationValue
                                // and once for findNavController().navigate.
                                setNavigationValue(
                                    LocationDialogFragmentDirections.actionLocationDialogFragmentToSelectAlphabetListBottomSheetFragment(
                                        listData, checkedIDs, title, SELECT_GOVERNORATE_LOCATION_REQUEST_KEY
                                    )
                                )
                                findNavController().navigate(
                                    LocationDialogFragmentDirections.actionLocationDialogFragmentToSelectAlphabetListBottomSheetFragment(
                                        viewModel.governorateListSuper,
                                        arrayOf(preferencesManager.govCode ?: ""),
                                        getString(R.string.governorate),
                                        SELECT_GOVERNORATE_LOCATION_REQUEST_KEY
                                    )
                                )
                            } catch (e: Exception) {
                            }
                        }
                        val govName = preferencesManager.govName
                        val areaName = preferencesManager.areaName
                        // Both saved names must be non-empty to restore; for example, a saved
                        // governorate name with no area name leaves the fields blank and Confirm
                        // disabled.
                        if (!govName.isNullOrEmpty()) {
                            if (!areaName.isNullOrEmpty()) {
                                // The texts shown come from viewModel lookups by the saved codes,
                                // not from the saved names, and they are set in a posted task with
                                // area first. The governorate text bypasses updateGovernorate, so
                                // the area text is not cleared afterwards.
                                binding.etArea.post {
                                    binding.etArea.setText(
                                        viewModel.getRegion(preferencesManager.govCode,preferencesManager.areaCode)
                                    )
                                    binding.etGovernorate.setText(viewModel.getGov(preferencesManager.govCode))
                                }
                                // Confirm is enabled without calling validate, because both fields
                                // are about to be filled.
                                binding.btnConfirm.updateEnabledWithAlpha(true)
                            } else
                                binding.btnConfirm.updateEnabledWithAlpha(false)
                        } else {
                            binding.btnConfirm.updateEnabledWithAlpha(false)

                        }
                    }
            }
        }
    }

    /**
     * Stores the picked governorate, shows its name or an empty text for null, and resets the area
     * selection because an area belongs to one governorate.
     */
    internal fun updateGovernorate(model: NamesModel?) {
        governorateModel = model
        binding.etGovernorate.setText(governorateModel?.name ?: "")
        updateArea(null)
    }

    /**
     * Stores the picked area and shows its name, or clears the text when model is null.
     */
    internal fun updateArea(model: NamesModel?) {
        areaModel = model
        binding.etArea.setText(areaModel?.name ?: "")
    }

    private fun validate(): Boolean {
        // Both fields are validated so each one shows its own error
        val isGovernorateValid = binding.etGovernorate.validate(getString(R.string.governorate_is_required)) {
            it.isNotEmpty()
        }
        val isAreaValid = binding.etArea.validate(getString(R.string.region_is_required)) {
            it.isNotEmpty()
        }
        return isGovernorateValid && isAreaValid
    }

    internal fun updateConfirmButtonView() {
        // Enables Confirm exactly when both fields pass their non-empty checks; the same validate
        // call also runs the field checks.
        binding.btnConfirm.updateEnabledWithAlpha(validate())
    }

    /**
     * Request keys are shared between the bottom sheet and the result collectors, so governorate
     * and area picks reach separate collectors; SELECT_NEW_LOCATION_KEY names the fragment result
     * sent on Confirm.
     */
    companion object {
        const val SELECT_AREA_LOCATION_REQUEST_KEY = "select_area"
        const val SELECT_GOVERNORATE_LOCATION_REQUEST_KEY = "select_governorate"
        const val SELECT_NEW_LOCATION_KEY = "select_new_location"
        const val CANCEL_NEW_LOCATION_KEY = "cancel_new_location"
    }
}
