/*
 * Builds the candidate names once, from the session's lookups or the passed items, and seeds the
 * pick set from the arguments. The adapter's view type separates letter headers from titles. A tap
 * on a title adds or removes its name in selectedItems and redraws only that row, and the bind
 * override turns set membership into each row's selected state. Because the set, not the rows,
 * holds the selection, a search can rebuild the list freely and picks survive it. Saving sends the
 * set as a list in pick order.
 */
package ixrador.store.common.presentation.custom

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import ixrador.store.common.SessionManager
import ixrador.store.common.extension.setNavigationResult
import ixrador.store.common.extension.setupSearchClearButtonWithAction
import ixrador.store.common.model.lookups.LookupType
import ixrador.store.common.presentation.adapter.DefaultAdapter
import ixrador.store.common.presentation.adapter.DefaultViewHolder
import ixrador.store.common.presentation.base.BaseFullScreenDialogFragment
import ixrador.store.common.presentation.base.BaseViewModel
import ixrador.store.common.presentation.custom.alphabet.AlphabetListUtils
import ixrador.store.common.presentation.custom.alphabet.HeaderViewHolder
import ixrador.store.common.presentation.custom.alphabet.NamesModel
import ixrador.store.common.presentation.custom.alphabet.NamesModelDiffUtilCallback
import ixrador.store.common.presentation.custom.alphabet.SelectableAlphabetTitleViewHolder
import ixrador.store.common.presentation.viewBinding
import ixrador.store.databinding.DialogSearchMultiSelectBinding
import org.koin.android.ext.android.inject

/**
 * Full-screen, searchable, alphabetically grouped list where several names can be picked (the
 * search filters use it for dosage forms, manufacturers and brands). Saving hands the picked names
 * back as a list through the navigation result under args.requestKey; cancel and back hand nothing.
 */
@SuppressLint("NotifyDataSetChanged")
class MultiSelectAlphabetFullScreenDialogFragment : BaseFullScreenDialogFragment<BaseViewModel>() {

    /**
     * No screen-specific view model is needed, because the dialog keeps its state in its own
     * fields.
     */
    override fun initViewModel(savedInstanceState: Bundle?): BaseViewModel {
        return BaseViewModel()
    }

    private val binding by viewBinding(DialogSearchMultiSelectBinding::inflate)
    private val args by navArgs<MultiSelectAlphabetFullScreenDialogFragmentArgs>()
    private val sessionManager by inject<SessionManager>()

    /**
     * Holds the full candidate list. It is assigned once in onViewCreated and every search filters
     * it, so it must be set before the search field's watcher can fire.
     */
    private lateinit var items: List<String>

    // Names picked so far, in the order they were picked; kept across searches in the list.
    private val selectedItems = linkedSetOf<String>()

    /**
     * Built when the fragment is constructed. Its provider lambda calls createViewHolder only when
     * rows are created, and createViewHolder reads this field only when a title is tapped.
     */
    private val adapter = object : DefaultAdapter<NamesModel>(
        viewHolderProvider = { parent, viewType -> createViewHolder(parent, viewType) },
        viewHolderTypeProvider = { if (it.isHeader) TYPE_HEADER else TYPE_TITLE },
        diffCallback = NamesModelDiffUtilCallback
    ) {
        override fun onBindViewHolder(holder: DefaultViewHolder<NamesModel>, position: Int) {
            // The title holder shows its mark from isSelected, which is set before it binds.
            holder.itemView.isSelected = getItem(position).name in selectedItems
            super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // As in the single-select sheet, a lookup type takes priority over the passed items.
        items = when (val lookupType = args.lookupType) {
            // With no lookup type, the list is the passed array, or an empty list when none was
            // passed.
            null -> args.items?.toList().orEmpty()
            else -> sessionManager.getLookups()?.let { lookups ->
                when (lookupType) {
                    // When the session has lookups, the type picks which table's names are listed,
                    // and the passed items are ignored. For example, DIVISION with lookups loaded
                    // lists every division name. When the session returns no lookups, the passed
                    // items are used instead.
                    LookupType.COMPANY -> lookups.companies.map { it.name }
                    LookupType.DIVISION -> lookups.divisions.map { it.name }
                    LookupType.DOSAGE_FORM -> lookups.dosageForms.map { it.name }
                }
            } ?: args.items?.toList().orEmpty()
        }
        // A set drops duplicates. If onViewCreated runs again on the same instance, nothing is
        // added twice, and the given names stay ahead of later picks.
        selectedItems.addAll(args.selectedItems)

        with(binding) {
            tvToolbarTitle.text = args.title
            rvItems.adapter = adapter
            adapter.submitList(AlphabetListUtils.getHeaderListLetter(items))

            ivBack.setOnClickListener { dismiss() }
            tvCancel.setOnClickListener { dismiss() }
            // Clears picks for every name, including names hidden by the current search, then
            // redraws all rows, since any visible row may have been marked.
            tvClearSelection.setOnClickListener {
                selectedItems.clear()
                adapter.notifyDataSetChanged()
            }
            btnSaveSelection.setOnClickListener {
                // The list follows the set's order: the preset names first, then new picks in tap
                // order.
                setNavigationResult(result = selectedItems.toList(), key = args.requestKey)
                dismiss()
            }
            etSearchQuery.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Prefix match, case-insensitive, always against the full list.
                    val shown = if (s.isNullOrEmpty()) items else items.filter { it.startsWith(s.toString(), ignoreCase = true) }
                    // For example, typing "ap" keeps "Apple" and "apricot" but drops "Grape".
                    // Clearing the field restores the full list.
                    adapter.submitList(AlphabetListUtils.getHeaderListLetter(shown))
                }

                // Only the final text matters, so the other two callbacks do nothing.
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            etSearchQuery.setupSearchClearButtonWithAction()
        }
    }

    /**
     * Rows of TYPE_HEADER get a header holder. Every other row gets a title holder that reports
     * toggles back here.
     */
    private fun createViewHolder(parent: ViewGroup, viewType: Int): DefaultViewHolder<NamesModel> =
        if (viewType == TYPE_HEADER) {
            HeaderViewHolder(layoutInflater, parent)
        } else {
            SelectableAlphabetTitleViewHolder(layoutInflater, parent) { position, selected ->
                val name = adapter.currentList[position].name
                if (selected) selectedItems.add(name) else selectedItems.remove(name)
                // Only this row is redrawn, and its bind reads the updated set to show the mark.
                adapter.notifyItemChanged(position)
            }
        }

    /**
     * The two values only need to differ. Both the adapter's type provider and createViewHolder
     * rely on them.
     */
    companion object {
        private const val TYPE_HEADER = 1
        private const val TYPE_TITLE = 2
    }
}
