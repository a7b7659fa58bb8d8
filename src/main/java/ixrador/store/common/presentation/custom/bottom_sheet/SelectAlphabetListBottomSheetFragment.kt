/*
 * Shows a bottom sheet of names grouped under letter headers, returns the tapped entry to the
 * caller as a navigation result under requestKey, and then closes. onViewCreated calls setupView,
 * which sets the sheet's half-expanded ratio, builds a two-type adapter, submits the grouped list
 * built from args.items and fills the title. The click handler reads the lateinit adapter, which
 * setupView assigns before submitting any rows.
 */
package ixrador.store.common.presentation.custom.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.navigation.fragment.navArgs

import com.amplitude.android.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import ixrador.store.common.extension.setNavigationResult
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.presentation.viewBinding
import ixrador.store.common.presentation.adapter.DefaultAdapter
import ixrador.store.common.presentation.base.BaseRoundedBottomSheetFragment
import ixrador.store.common.presentation.custom.alphabet.AlphabetListUtils
import ixrador.store.common.presentation.custom.alphabet.AlphabetTitleViewHolder
import ixrador.store.common.presentation.custom.alphabet.HeaderViewHolder
import ixrador.store.common.presentation.custom.alphabet.NamesModel
import ixrador.store.common.presentation.custom.alphabet.NamesModelDiffUtilCallback
import ixrador.store.databinding.SelectListBottomSheetFragmentBinding

class SelectAlphabetListBottomSheetFragment : BaseRoundedBottomSheetFragment() {

    private val binding by viewBinding(SelectListBottomSheetFragmentBinding::inflate)
    private val args: SelectAlphabetListBottomSheetFragmentArgs by navArgs()
    /**
     * Assigned in setupView; the title click lambda reads it, and that lambda runs only after
     * assignment.
     */
    private lateinit var adapter: DefaultAdapter<NamesModel>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    /**
     * If the dialog is not a BottomSheetDialog or the sheet view is not found, the ratio is left
     * at its default; 0.7 makes the half-expanded state take 70% of the parent height.
     */
    private fun setupView() = with(binding) {
        (dialog as? BottomSheetDialog)?.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let { layout ->
            BottomSheetBehavior.from(layout).halfExpandedRatio = 0.7f
        }
        adapter = DefaultAdapter(
            viewHolderProvider = { parent, viewType ->
                when (viewType) {
                    // Header rows get no click callback, so only title rows can produce a result.
                    TYPE_HEADER -> HeaderViewHolder(layoutInflater, parent)
                    else -> AlphabetTitleViewHolder(layoutInflater, parent) { position ->
                        setNavigationResult(
                            result = adapter.currentList[position],
                            key = args.requestKey,
                        )
                        // Dismissing right after posting the result means one tap selects exactly
                        // one entry.
                        dismiss()
                    }
                }
            },
            viewHolderTypeProvider = { if (it.isHeader) TYPE_HEADER else TYPE_TITLE },
            diffCallback = NamesModelDiffUtilCallback,
        )
        // The grouped list returned here is what currentList holds, so it is what click positions
        // index into.
        adapter.submitList(AlphabetListUtils.getHeaderListLetterRegions(args.items.toList()))
        rvItems.adapter = adapter
        tvTitle.text = args.title
        // The text is set even when empty, but an empty title hides the view.
        tvTitle.updateVisibility(args.title.isNotEmpty())
    }

    companion object {
        // View types used by the adapter: letter headers and selectable titles
        private const val TYPE_HEADER = 1
        /**
         * The two values only need to differ; every model whose isHeader is false maps to this
         * type and takes the else branch of the view holder provider.
         */
        private const val TYPE_TITLE = 2
    }
}
