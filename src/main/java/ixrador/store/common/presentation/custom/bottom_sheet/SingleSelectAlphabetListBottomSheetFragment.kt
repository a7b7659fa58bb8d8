/*
 * Shows a bottom sheet of names grouped under letter headers, lets the user narrow them by prefix
 * search, and sends the chosen name (or null) back to the caller as a fragment result under
 * args.requestKey. The names come from the navigation args, or from the session's lookups when a
 * lookup type is given and lookups are present. setupView runs after the view exists: it builds
 * the adapter, loads the items, wires the search and clear actions, and marks any preselected
 * name. Selecting, unselecting or clearing each posts one result and then dismisses the sheet.
 */
package ixrador.store.common.presentation.custom.bottom_sheet

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.amplitude.android.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ixrador.store.common.SessionManager
import ixrador.store.common.extension.setupSearchClearButtonWithAction
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.model.lookups.LookupType
import ixrador.store.common.presentation.adapter.SelectableItemAdapter
import ixrador.store.common.presentation.base.BaseRoundedBottomSheetFragment
import ixrador.store.common.presentation.custom.alphabet.AlphabetListUtils
import ixrador.store.common.presentation.custom.alphabet.HeaderViewHolder
import ixrador.store.common.presentation.custom.alphabet.NamesModel
import ixrador.store.common.presentation.custom.alphabet.NamesModelDiffUtilCallback
import ixrador.store.common.presentation.custom.alphabet.SelectableAlphabetTitleViewHolder
import ixrador.store.common.presentation.viewBinding
import ixrador.store.databinding.SearchSingleSelectListBottomSheetFragmentBinding
import org.koin.android.ext.android.inject

class SingleSelectAlphabetListBottomSheetFragment : BaseRoundedBottomSheetFragment() {

    companion object {
        /**
         * Bundle key for the result value, which is either the selected name or null when the
         * selection is cleared.
         */
        const val SELECTED_RESULT_KEY = "selected result"
    }


    private val binding by viewBinding(SearchSingleSelectListBottomSheetFragmentBinding::inflate)
    private val args by navArgs<SingleSelectAlphabetListBottomSheetFragmentArgs>()
    private val sessionManager by inject<SessionManager>()

    private lateinit var adapter: SelectableItemAdapter<NamesModel>
    /**
     * Holds the unfiltered source names; each search filters this list and rebuilds the headers
     * from the matches.
     */
    private lateinit var items: List<String>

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
    }

    private fun setupView() {
        (dialog as? BottomSheetDialog)?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            ?.let { bottomSheet ->
                BottomSheetBehavior.from(bottomSheet).apply {
                    // In the half-expanded state the sheet fills 70% of its parent's height.
                    halfExpandedRatio = 0.7f
                }
            }
        adapter = SelectableItemAdapter(
            viewHolderProvider = { parent, viewType ->
                if (viewType == 1) {
                    HeaderViewHolder(layoutInflater, parent)
                } else {
                    SelectableAlphabetTitleViewHolder(
                        layoutInflater,
                        parent
                    ) { position, selected ->
                        if (selected) {
                            onSelected(position)
                        } else {
                            onUnSelected()
                        }
                    }
                }
            },
            viewHolderTypeProvider = { if (it.isHeader) 1 else 2 },
            diffCallback = NamesModelDiffUtilCallback
        )
        items = when (args.lookupType) {
            // Without a lookup type, the names come only from args.items, and an absent array
            // gives an empty list.
            null -> args.items?.toList().orEmpty()
            else -> {
                val lookups = sessionManager.getLookups()
                if (lookups != null) {
                    // Safe here because the null case was handled by the outer when.
                    when (args.lookupType!!) {
                        LookupType.COMPANY -> lookups.companies.map { it.name }
                        LookupType.DIVISION -> lookups.divisions.map { it.name }
                        LookupType.DOSAGE_FORM -> lookups.dosageForms.map { it.name }
                    }
                } else {
                    // If the session has no lookups, the code falls back to the names passed in
                    // the args.
                    args.items?.toList().orEmpty()
                }
            }
        }
        // The flat names are turned into NamesModel rows, and isHeader on each row picks its view
        // type.
        adapter.submitList(AlphabetListUtils.getHeaderListLetter(items))
        binding.rvItems.adapter = adapter
        binding.tvTitle.text = args.title
        binding.tvClearSelection.setOnClickListener {
            // Clearing sends a null value, so the caller can tell it apart from a chosen name.
            setFragmentResult(args.requestKey, bundleOf(SELECTED_RESULT_KEY to null))
            dismiss()
        }
        binding.etSearchQuery.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty().not()) {
                    // The match is a case-insensitive prefix, so "ab" matches "Abacus" but not
                    // "Cab". Headers are rebuilt only from the matching names.
                    val searchTerm = items.filter { it.startsWith(s.toString(), ignoreCase = true) }
                    adapter.submitList(AlphabetListUtils.getHeaderListLetter(searchTerm))
                } else {
                    // An emptied query restores the full list.
                    adapter.submitList(AlphabetListUtils.getHeaderListLetter(items))
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
        binding.etSearchQuery.setupSearchClearButtonWithAction()
        if (args.selectedItem != null) {
            // Finds the row whose name equals the preselected value, or -1 when it is absent, for
            // example because it is not in the current source list.
            adapter.selectedPos = adapter.currentList.indexOfFirst { it.name == args.selectedItem }
            // A full refresh is used because changing selectedPos alone does not redraw the rows.
            adapter.notifyDataSetChanged()
            // The clear action is shown only when the preselected name was found.
            binding.tvClearSelection.updateVisibility(adapter.selectedPos != -1)
        }
    }

    private fun onSelected(pos: Int) {
        setFragmentResult(
            args.requestKey, bundleOf(SELECTED_RESULT_KEY to adapter.currentList[pos].name)
        )
        dismiss()
    }

    private fun onUnSelected() {
        // Unselecting the current row produces the same null result as the clear action.
        setFragmentResult(args.requestKey, bundleOf(SELECTED_RESULT_KEY to null))
        dismiss()
    }
}
