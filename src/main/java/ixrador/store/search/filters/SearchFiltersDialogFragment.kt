/*
 * Shows a full-screen dialog where the user edits the filters and sort order of a ShopperRequest,
 * then returns the edited request to the caller as a fragment result. The request comes from the
 * navigation arguments, or from the saved copy after recreation. Each widget listener then changes
 * it in place: the active-substance field, the category multi-select, the sort chips, and three
 * result flows fed by a separate multi-select dialog for dosage forms, manufacturers and brands.
 * Codes and display names are converted through Lookups using the session's lookup tables, while
 * the picker option lists come from the lookupsData argument. Apply logs analytics, sets the
 * result and pops; close only pops.
 */
package ixrador.store.search.filters

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ixrador.store.R
import ixrador.store.common.SessionManager
import ixrador.store.common.StringHelper
import ixrador.store.common.domain.PreferencesManager
import ixrador.store.common.extension.getNavigationResult
import ixrador.store.common.extension.getProperParcelable
import ixrador.store.common.extension.setNavigationValue
import ixrador.store.common.extension.setupClearButtonWithAction
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.model.Country
import ixrador.store.common.model.ShopperRequest
import ixrador.store.common.model.SortFilter
import ixrador.store.common.model.lookups.Lookups
import ixrador.store.common.presentation.adapter.SelectableItemAdapter
import ixrador.store.common.presentation.base.BaseFullScreenDialogFragment
import ixrador.store.common.presentation.base.BaseViewModel
import ixrador.store.common.presentation.viewBinding
import ixrador.store.databinding.DialogSearchFiltersBinding
import ixrador.store.databinding.ItemFilterChipBinding
import ixrador.store.search.data.Filters
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class SearchFiltersDialogFragment : BaseFullScreenDialogFragment<BaseViewModel>() {

    companion object {

        /**
         * The caller listens on this key, and the bundle holds the request under
         * "search_request_key".
         */
        const val FILTERS_REQUEST_KEY = "filters_request_key"

        /**
         * Each private key is passed to the multi-select dialog as its request key and is also the
         * key this fragment collects the answer on, so the three pickers' results stay apart.
         */
        private const val SELECT_DOSAGE_FORM_REQUEST_KEY = "select_pharmaceutical_form_request_key"
        private const val SELECT_MANUFACTURER_REQUEST_KEY = "select_manufacturer_request_key"
        private const val SELECT_BRAND_REQUEST_KEY = "select_brand_request_key"

    }

    /**
     * The dialog keeps no state in a view model; all edits live in searchRequest, which is saved
     * and restored through the instance state bundle.
     */
    override fun initViewModel(savedInstanceState: Bundle?): BaseViewModel {
        return BaseViewModel()
    }

    private val binding by viewBinding(DialogSearchFiltersBinding::inflate)

    private val args: SearchFiltersDialogFragmentArgs by navArgs()

    private val sessionManager: SessionManager by inject()
    private val preferencesManager: PreferencesManager by inject()

    /**
     * The request under edit. It is replaced wholesale by clearFilters and by a restored copy, so
     * listeners must read the property each time rather than hold an earlier reference.
     */
    internal lateinit var searchRequest: ShopperRequest

    private var filtersAdapter: SelectableItemAdapter<Filters>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // A value assigned before onCreate is kept, because the argument is only read while the
        // property is still unset.
        if (!this::searchRequest.isInitialized) {
            searchRequest = args.searchRequest
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ScrollView {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs after onCreate, so after recreation the saved copy overrides the argument
        // copy; the key must match the one written in onSaveInstanceState.
        savedInstanceState?.let { savedInstanceState ->
            savedInstanceState.getProperParcelable("search_request_key", ShopperRequest::class.java)?.let { searchRequest = it }
        }

        binding.apply {
            ivClose.setOnClickListener {
                findNavController().popBackStack()
            }

            etActiveSubstance.apply {
                // A null substance shows as an empty field.
                setText(searchRequest.activeSubstance.orEmpty())
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(s: Editable?) {
                        // Clearing the field stores an empty string, not null. clearFilters calls
                        // setText("") first, which runs this, and its copy then sets the field to
                        // null, so after a clear the value is null.
                        searchRequest.activeSubstance = if (!s.isNullOrEmpty()) s.toString() else ""
                        // Only non-empty text is logged, and it is logged on every edit, so typing
                        // "abc" sends three events.
                        if(!s.isNullOrEmpty()) amplitudeAnalyticsExecutor.trackEvent("Filters_ActiveIngredient", mapOf("Active Ingredient" to s.toString()))
                    }
                })
                setupClearButtonWithAction()
            }

            btnClearFilters.setOnClickListener {
                clearFilters()
            }
            btnApply.setOnClickListener {
                // Records the whole filter state as it stands when Apply is pressed, including
                // values set by pickers and chips.
                amplitudeAnalyticsExecutor.trackEvent(
                    "Productslist_Filters",
                    mapOf(
                        "Cat" to searchRequest.divisionCodes,
                        "ActiveIn" to searchRequest.activeSubstance,
                        "DForm" to searchRequest.dosageFormCodes,
                        "Manfu" to searchRequest.companyCodes,
                        "BRANDS" to searchRequest.brandCodes,
                        "SortBy" to searchRequest.sortBy,
                        "SortDirection" to searchRequest.sortDirection
                    )
                )

                amplitudeAnalyticsExecutor.trackEvent("Filters_Apply")
                // The bundle carries the current searchRequest object, including any copy made by
                // clearFilters.
                setFragmentResult(FILTERS_REQUEST_KEY, bundleOf("search_request_key" to searchRequest))
                findNavController().popBackStack()
            }

            // The codes are rebuilt from the full selectedItems list on every change rather than
            // from the single item passed in. Names with no code are dropped, and a null selection
            // leaves divisionCodes null.
            multiSelectCategories.onSelectUnSelectListener = { position, selectedItem, isSelected ->
                searchRequest.divisionCodes = multiSelectCategories.selectedItems?.mapNotNull {
                    Lookups.getCode(
                        it,
                        sessionManager.lookups?.divisions
                    )
                }
            }

            chipGroup.apply {
                // With single selection and a required check, at most one sort chip is checked and
                // a checked one cannot be unchecked by tapping it.
                isSingleSelection = true
                isSelectionRequired = true

                setOnCheckedStateChangeListener { _, checkedIds ->
                    if (checkedIds.isEmpty()) return@setOnCheckedStateChangeListener
                    // Each chip's id is its entry's ordinal. An id with no matching enum entry is
                    // ignored, leaving the previous sortBy and sortDirection in place.
                    val sortFilter = SortFilter.values().getOrNull(checkedIds.first()) ?: return@setOnCheckedStateChangeListener
                    // Both codes come from the same entry, so sortBy and sortDirection always
                    // change together.
                    searchRequest.sortBy = sortFilter.sortByCode
                    searchRequest.sortDirection = sortFilter.sortDirectionCode

                    amplitudeAnalyticsExecutor.trackEvent("ProductList_Sort", mapOf(
                        "SORT_SELECTED" to SortFilter.getSortFilterNameByCodes(sortFilter.sortByCode, sortFilter.sortDirectionCode)))
                }
            }

            // Discount sorting is left out for Tanzania
            var sortFilters = if(preferencesManager.country == Country.TANZANIA) SortFilter.values().filter { it != SortFilter.DISCOUNT_LOW_HIGH && it != SortFilter.DISCOUNT_HIGH_LOW} else SortFilter.values().toList()
            // Without a keyword there is nothing to sort by relevance
            if(searchRequest.keyword.isNullOrEmpty()) {
                // This applies to the list of chips only; a request already holding the relevance
                // sort keeps it, and then no chip is shown as checked.
                sortFilters = sortFilters.filter { it != SortFilter.MOST_RELEVANT }
            }

            // Chips are added in sortFilters order, and each chip's id is its entry's ordinal, which
            // the checked-state listener looks up in SortFilter.values().
            sortFilters.forEach { sortFilter ->
                val navigationButton = ItemFilterChipBinding.inflate(layoutInflater, binding.root, false)
                // The match is on the resolved display text. A chip is checked when its name
                // equals the name found for the request's sortBy and sortDirection pair; if the
                // pair matches no entry, no chip starts checked.
                val filterName = getString(sortFilter.sortName)
                val isChecked = filterName == SortFilter.getSortNameByCodes(
                    searchRequest.sortBy,
                    searchRequest.sortDirection
                )?.let { getString(it) }
                navigationButton.chFilter.apply {
                    text = filterName
                    id = sortFilter.ordinal
                    this.isChecked = isChecked
                }
                binding.chipGroup.addView(navigationButton.root)
            }
        }

        // Runs after the views are set up, since the observers write into the same labels and
        // counts.
        initObservers()
    }

    /**
     * Resets the labels, counts and category selection, then swaps in a copy of the request with
     * the filter fields nulled.
     */
    private fun clearFilters() {
        binding.apply {
            amplitudeAnalyticsExecutor.trackEvent("Filters_ClearFilters")
            etActiveSubstance.setText("")
            tvSelectedDosageForm.updateVisibility(false)
            tvSelectedManufacturer.updateVisibility(false)
            tvPharmaceuticalFormCount.updateVisibility(false)
            tvManufacturerCount.updateVisibility(false)
            // Null clears the category selection on screen; divisionCodes is reset by the copy
            // below.
            multiSelectCategories.selectedItems = null
            filtersAdapter?.submitList(emptyList())
            // A copy with the filters reset keeps the search itself: the keyword, the sort (whose
            // checked chip is not updated here) and the kind of results, such as similar items.
            searchRequest = searchRequest.copy(
                divisionCodes = null, brandCodes = null, companyCodes = null,
                dosageFormCodes = null, activeSubstance = null, isZoneZero = null
            )
        }
    }

    private fun initObservers() {
        // Each block runs on the view lifecycle scope, so it is cancelled when the view is
        // destroyed and restarted with the next view.
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            args.lookupsData.let { lookupsData ->
                binding.apply {
                    // Options come from the lookupsData argument, while the preselected names are
                    // resolved from the session's lookup tables; a code missing from those tables
                    // is left unselected.
                    multiSelectCategories.init(lookupsData?.divisions?.map { it.name } ?: emptyList())
                    multiSelectCategories.selectedItems =
                        searchRequest.divisionCodes?.mapNotNull {
                            Lookups.getName(
                                it,
                                sessionManager.lookups?.divisions
                            )
                        }

                    tvDosageForm.setOnClickListener {
                        val title = getString(R.string.dosage_form)
                        // Turns the stored codes into names for the picker's preselection. Unknown
                        // codes are dropped, and a null code list gives an empty array.
                        val selectedList = searchRequest.dosageFormCodes?.mapNotNull {
                            Lookups.getNameByCode(
                                sessionManager.lookups?.dosageForms,
                                it
                            )
                        }?.toTypedArray() ?: emptyArray()
                        // If lookupsData or its list is null, the picker gets null options.
                        val optionsList = lookupsData?.dosageForms?.map { it.name }?.toTypedArray()

                        // The picker gets the title, the current selection, the request key it
                        // must answer on, and the options.
                        val directions = SearchFiltersDialogFragmentDirections.actionSearchFiltersDialogFragmentToSearchMultiSelectDialogFragment(title, selectedList, SELECT_DOSAGE_FORM_REQUEST_KEY, optionsList)
                        setNavigationValue(directions)
                        findNavController().navigate(directions)
                    }
                    tvManufacturer.setOnClickListener {
                        val title = getString(R.string.manufacturer)
                        val selectedList = searchRequest.companyCodes?.mapNotNull {
                            Lookups.getNameByCode(
                                sessionManager.lookups?.companies,
                                it
                            )
                        }?.toTypedArray() ?: emptyArray()
                        val optionsList = lookupsData?.companies?.map { it.name }?.toTypedArray()

                        val directions = SearchFiltersDialogFragmentDirections.actionSearchFiltersDialogFragmentToSearchMultiSelectDialogFragment(title, selectedList, SELECT_MANUFACTURER_REQUEST_KEY, optionsList)
                        setNavigationValue(directions)
                        findNavController().navigate(directions)
                    }
                    tvBrand.setOnClickListener {
                        val title = getString(R.string.brand)
                        val selectedList = searchRequest.brandCodes?.mapNotNull {
                            Lookups.getNameByCode(
                                sessionManager.lookups?.brands,
                                it
                            )
                        }?.toTypedArray() ?: emptyArray()
                        val optionsList = lookupsData?.brands?.map { it.name }?.toTypedArray()

                        val directions = SearchFiltersDialogFragmentDirections.actionSearchFiltersDialogFragmentToSearchMultiSelectDialogFragment(title, selectedList, SELECT_BRAND_REQUEST_KEY, optionsList)
                        setNavigationValue(directions)
                        findNavController().navigate(directions)
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            // The current company codes are passed as the starting value. If no flow is returned,
            // the coroutine ends without ever updating the manufacturer fields; otherwise each
            // emitted list updates the label, count and codes.
            getNavigationResult<List<String>>(SELECT_MANUFACTURER_REQUEST_KEY, searchRequest.companyCodes.orEmpty())?.collect { manufacturers ->
                binding.apply {
                    // The label is shown only when at least one entry maps to a name through the
                    // session's company table.
                    tvSelectedManufacturer.updateVisibility(
                        StringHelper.joinToString(
                            manufacturers.mapNotNull {
                                Lookups.getName(
                                    it,
                                    sessionManager.lookups?.companies
                                )
                            }
                        ).isNotEmpty()
                    )
                    tvSelectedManufacturer.text =    StringHelper.joinToString(
                        manufacturers.mapNotNull {
                            Lookups.getName(
                                it,
                                sessionManager.lookups?.companies
                            )
                        }
                    )
                    // The count uses the raw list size while the label and codes use mapNotNull,
                    // so a list of 3 entries where only 2 resolve shows "3" but stores 2 codes.
                    tvManufacturerCount.updateVisibility(manufacturers.size > 0)
                    tvManufacturerCount.text = manufacturers.size.toString()
                    // Replaces companyCodes with a new list on each emission, so a later picker
                    // answer overwrites rather than adds.
                    searchRequest.companyCodes = manufacturers.mapNotNull {
                        Lookups.getCode(
                            it,
                            sessionManager.lookups?.companies
                        )
                    }

                    amplitudeAnalyticsExecutor.trackEvent("Filters_Manufacturer", mapOf("Manufacturer" to manufacturers))
                }
            } ?: return@launch
        }
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            // Works like the manufacturer flow, but against the brand table and brandCodes.
            getNavigationResult<List<String>>(SELECT_BRAND_REQUEST_KEY, searchRequest.brandCodes.orEmpty())?.collect { brands ->
                binding.apply {
                    tvSelectedBrand.updateVisibility(
                        StringHelper.joinToString(
                            brands.mapNotNull {
                                Lookups.getName(
                                    it,
                                    sessionManager.lookups?.brands
                                )
                            }
                        ).isNotEmpty()
                    )
                    tvSelectedBrand.text = StringHelper.joinToString(
                        brands.mapNotNull {
                            Lookups.getName(
                                it,
                                sessionManager.lookups?.brands
                            )
                        }
                    )
                    // As with manufacturers, the count is the raw list size, which may exceed the
                    // number of resolved names.
                    tvBrandCount.updateVisibility(brands.size > 0)
                    tvBrandCount.text = brands.size.toString()
                    // Each emission replaces brandCodes; entries that resolve to no code are
                    // dropped.
                    searchRequest.brandCodes = brands.mapNotNull {
                        Lookups.getCode(
                            it,
                            sessionManager.lookups?.brands
                        )
                    }
                }
            } ?: return@launch
        }
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            // Works like the manufacturer flow, but against the dosage-form table and
            // dosageFormCodes, with its own analytics event.
            getNavigationResult<List<String>>(SELECT_DOSAGE_FORM_REQUEST_KEY, searchRequest.dosageFormCodes.orEmpty())?.collect { forms ->
                binding.apply {
                    tvSelectedDosageForm.updateVisibility(
                        StringHelper.joinToString(
                            forms.mapNotNull {
                                Lookups.getName(
                                    it,
                                    sessionManager.lookups?.dosageForms
                                )
                            }
                        ).isNotEmpty()
                    )
                    tvSelectedDosageForm.text = StringHelper.joinToString(
                        forms.mapNotNull {
                            Lookups.getName(
                                it,
                                sessionManager.lookups?.dosageForms
                            )
                        }
                    )
                    // The count view for dosage forms is tvPharmaceuticalFormCount, the same view
                    // clearFilters hides.
                    tvPharmaceuticalFormCount.updateVisibility(forms.size > 0)
                    tvPharmaceuticalFormCount.text = forms.size.toString()
                    // Each emission replaces dosageFormCodes with the codes that resolve.
                    searchRequest.dosageFormCodes = forms.mapNotNull {
                        Lookups.getCode(
                            it,
                            sessionManager.lookups?.dosageForms
                        )
                    }

                    amplitudeAnalyticsExecutor.trackEvent("Filters_DosageForm", mapOf("Dosage Form" to forms))
                }
            } ?: return@launch
        }
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written under the same key that onViewCreated reads, so the edited request, not the
        // original argument, survives recreation.
        outState.putParcelable("search_request_key", searchRequest)
    }
}
