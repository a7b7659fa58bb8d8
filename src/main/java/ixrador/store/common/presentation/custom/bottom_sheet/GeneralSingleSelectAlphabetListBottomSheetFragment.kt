package ixrador.store.common.presentation.custom.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import ixrador.store.R
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.presentation.adapter.DefaultAdapter
import ixrador.store.common.presentation.adapter.DefaultViewHolder
import ixrador.store.common.presentation.base.BaseRoundedBottomSheetFragment
import ixrador.store.common.presentation.custom.alphabet.AlphabetListUtils
import ixrador.store.common.presentation.custom.alphabet.HeaderViewHolder
import ixrador.store.common.presentation.custom.alphabet.NamesModel
import ixrador.store.common.presentation.custom.alphabet.NamesModelDiffUtilCallback
import ixrador.store.common.presentation.viewBinding
import ixrador.store.databinding.GeneralSelectListBottomSheetFragmentBinding
import ixrador.store.databinding.ItemGeneralSelectBinding

/**
 * A titled list of names to pick one from, with an optional description and counter (a return
 * request passes the item's name and quantity). The names keep the order they are passed in, or
 * are sorted under letter headers when is_header is set. The pick goes back through the fragment
 * result for args.requestKey, as the index of the name in args.items under [SELECTED_INDEX_KEY].
 */
class GeneralSingleSelectAlphabetListBottomSheetFragment : BaseRoundedBottomSheetFragment() {

    companion object {
        /**
         * Result readers look up the index under this exact key.
         */
        const val SELECTED_INDEX_KEY = "reason_id"
    }

    private val binding by viewBinding(GeneralSelectListBottomSheetFragmentBinding::inflate)
    private val args by navArgs<GeneralSingleSelectAlphabetListBottomSheetFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no items passed the list is empty and nothing can be picked.
        val items = args.items?.toList().orEmpty()
        binding.tvTitle.text = args.title
        binding.tvDescription.text = args.description
        // Only null hides the description; an empty string still takes its place.
        binding.tvDescription.updateVisibility(args.description != null)
        binding.tvCount.text = args.counter
        binding.tvCount.updateVisibility(args.counter != null)
        val adapter = DefaultAdapter(
            viewHolderProvider = { parent, viewType ->
                if (viewType == AlphabetListUtils.HEADER_VIEW) HeaderViewHolder(layoutInflater, parent)
                else GeneralSelectViewHolder(layoutInflater, parent, args.selectedItem) { name -> onSelected(items.indexOf(name)) }
            },
            viewHolderTypeProvider = { if (it.isHeader) AlphabetListUtils.HEADER_VIEW else AlphabetListUtils.CONTENT_VIEW },
            diffCallback = NamesModelDiffUtilCallback
        )
        binding.rvItems.adapter = adapter
        adapter.submitList(
            if (args.isHeader) AlphabetListUtils.getHeaderListLetter(items) else AlphabetListUtils.getHeaderList(items)
        )
    }

    private fun onSelected(index: Int) {
        // One pick sends one result and closes the sheet.
        setFragmentResult(args.requestKey, bundleOf(SELECTED_INDEX_KEY to index))
        dismiss()
    }

    /** One name of the list; the one passed as selected shows selected. */
    private class GeneralSelectViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        private val selectedItem: String?,
        private val onItemClicked: (String) -> Unit
    ) : DefaultViewHolder<NamesModel>(layoutInflater, parent, R.layout.item_general_select) {

        private val binding = ItemGeneralSelectBinding.bind(itemView)

        override fun bind(item: NamesModel) {
            binding.tvTitle.text = item.name
            // Matched by name, so every duplicate of the selected name shows selected, and a null
            // selectedItem marks none.
            binding.tvTitle.isSelected = item.name == selectedItem
            // Set on each bind so a recycled row reports the name it now shows.
            binding.root.setOnClickListener { onItemClicked(item.name) }
        }
    }
}
