/*
 * Runs the shortage-list screen: a RecyclerView that stacks a title row, an optional search row
 * and a paged list of dated shortage items. The view model's flows drive the rows and menus.
 * Predictions open a dropdown, the total count toggles the empty state, paging data fills the
 * list, and selection mode sets the bottom button and title controls. Search, edit and selection
 * state live in viewModel.shortageState, which the holders and the fragment read and change
 * directly. initAdapters must run before setupView and initObservers, because both use the
 * adapters it builds.
 */
package ixrador.store.shortage_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import com.google.android.material.snackbar.Snackbar
import ixrador.store.R
import ixrador.store.common.extension.applyStyleToSnackbarView
import ixrador.store.common.extension.navigate
import ixrador.store.common.extension.setOnClickWithDebounce
import ixrador.store.common.extension.updateEnabled
import ixrador.store.common.extension.updateEnabledWithAlpha
import ixrador.store.common.extension.updateSoftVisibility
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.model.ShopperRequest
import ixrador.store.common.model.common.PaginationData
import ixrador.store.common.model.product.Product
import ixrador.store.common.presentation.viewBinding
import ixrador.store.common.presentation.adapter.DefaultAdapter
import ixrador.store.common.presentation.adapter.DefaultViewHolder
import ixrador.store.common.presentation.adapter.UnitDiffUtilCallback
import ixrador.store.common.presentation.base.BaseFragment
import ixrador.store.common.presentation.base.SelectablePagingAdapter
import ixrador.store.common.presentation.widget.LinearSpacingItemDecoration
import ixrador.store.databinding.FragmentShortageListBinding
import ixrador.store.databinding.ItemShortageSearchBinding
import ixrador.store.databinding.ItemShortageTitleBinding
import ixrador.store.main.MainFragment
import ixrador.store.shortage_list.model.ShortageState
import ixrador.store.shortage_list.model.ShortageType
import ixrador.store.shortage_list.presentation.CustomDropdownMenu
import ixrador.store.shortage_list.presentation.DeleteShortageDialogFragment
import ixrador.store.shortage_list.view_holder.DateViewHolder
import ixrador.store.shortage_list.view_holder.ShortageDiffUtil
import ixrador.store.shortage_list.view_holder.ShortageSelectionMode
import ixrador.store.shortage_list.view_holder.ShortageViewHolder
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Holds the view-side flags that survive view recreation. isSearchVisible and the adapters are
 * fields of the fragment instance, not of the view.
 */
internal class ShortageListFragment : BaseFragment<ShortageListViewModel>() {

    override val viewModel: ShortageListViewModel by viewModel()
    private val binding: FragmentShortageListBinding by viewBinding(FragmentShortageListBinding::inflate)

    internal lateinit var titleAdapter: DefaultAdapter<Unit>
    private lateinit var searchAdapter: DefaultAdapter<Unit>
    internal lateinit var shortageListAdapter: SelectablePagingAdapter<ShortageType>
    private lateinit var concatAdapter: ConcatAdapter
    internal var dropdownMenu: CustomDropdownMenu? = null
    private var isSearchVisible: Boolean = false
    private var searchView: EditText? = null

    /**
     * Grandparent fragment cast to MainFragment; null when the screen is nested under anything
     * else.
     */
    internal val mainFragment: MainFragment?
        get() = parentFragment?.parentFragment as? MainFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    /**
     * Order matters: setupView assigns concatAdapter to the RecyclerView and initObservers
     * collects into the adapters, so both would hit uninitialized lateinit fields if initAdapters
     * ran later.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapters()
        setupView()
        initObservers()
    }

    private fun setupView() {
        with(binding) {
            ivBack.setOnClickWithDebounce {
                findNavController().navigateUp()
            }
            btnAddNewItemEmpty.setOnClickListener {
                showSearch()
                amplitudeAnalyticsExecutor.trackEvent("SL_AddItem")
            }

            rvShortageContent.apply {
                adapter = concatAdapter
                addItemDecoration(
                    LinearSpacingItemDecoration(
                        size = resources.getDimension(R.dimen.gap_smedium).toInt(),
                        edgeEnabled = false,
                    )
                )
            }
            fabOpenSearch.setOnClickListener {
                amplitudeAnalyticsExecutor.trackEvent("SL_AddItem")
                showSearch()
            }
            btnBottom.setOnClickWithDebounce {
                // The mode is read back from the button's own label, which setBottomButton builds
                // from the delete or add-to-cart string, so "Delete (2) " takes the dialog branch.
                if (binding.btnBottom.text.contains(getString(R.string.delete))) {
                    DeleteShortageDialogFragment.show(childFragmentManager)
                } else {
                    // Selected bodies are merged into editedItems with putIfAbsent, so a row the
                    // user already edited keeps its edited quantity. For example, if rows 3 and 5
                    // are selected and 5 was edited to quantity 4, row 3 is added as is and row 5
                    // stays at 4. Every edited value, selected or not, is then sent to the cart.
                    val shortageState = viewModel.shortageState
                    val itemsBody = shortageListAdapter.selectedItems.value
                        .mapNotNull { entry ->
                            (entry.value as? ShortageType.Body)?.shortage?.let { shortage -> entry.key to shortage }
                        }
                    itemsBody.forEach {
                        shortageState.editedItems.putIfAbsent(it.first, it.second)
                    }
                    amplitudeAnalyticsExecutor.trackEvent("SL_MOAddToCart")
                    viewModel.addShortageToCart(shortageState.editedItems.values.toList())
                }
            }
        }
    }

    /**
     * Opens the search row by giving searchAdapter its single Unit item and scrolls to the top.
     * Passing false to updateEmptyState keeps the list visible and hides the add button.
     */
    private fun showSearch() {
        searchAdapter.submitList(listOf(Unit))
        binding.rvShortageContent.smoothScrollToPosition(0)
        isSearchVisible = true
        updateEmptyState(false)
    }

    private fun initObservers() {
        with(viewModel) {
            viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
                predictionState.collect {
                    with(it) {
                        // Only a non-null empty list closes the menu; a null list reaches
                        // openDropdownMenu, which ignores it.
                        if (list?.isEmpty() == true) {
                            dropdownMenu?.dismiss()
                        } else {
                            openDropdownMenu(this)
                        }
                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
                // The list's total count decides the empty state and the title.
                totalCount.collect(ShortageCountCollector(this@ShortageListFragment))
            }

            viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
                shortageListState.collect {
                    titleAdapter.notifyItemChanged(0)
                    shortageListAdapter.submitData(it)
                }
            }

            viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
                shortageListAdapter.selectedItems.collect {
                    // Headers are dropped before counting. In deletion mode the badge counts rows;
                    // otherwise it sums quantities, so two items of quantity 3 and 2 show 2 when
                    // deleting and 5 when ordering.
                    val itemsBody = it.map { it.value }
                        .filterIsInstance<ShortageType.Body>()
                    val selectedCount = selectionMode.value.let {
                        if (it is ShortageSelectionMode.Deletion) {
                            itemsBody.size
                        } else {
                            itemsBody.mapNotNull { it.shortage }.sumOf { it.quantity.toInt() }
                        }
                    }
                    setBottomButton(selectionMode.value, selectedCount)
                }
            }

            viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
                selectionMode.collect(SelectionModeCollector(this@ShortageListFragment))
            }

            viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
                shortageEventState.collect(ShortageEventCollector(this@ShortageListFragment))
            }

            // The delete dialog reports back through this request key. Confirming passes every
            // selected entry's value on to deleteItems.
            childFragmentManager.setFragmentResultListener(
                "delete_shortage_request_key",
                viewLifecycleOwner
            ) { _, _ ->
                deleteItems(shortageListAdapter.selectedItems.value.values)
            }
        }
    }

    private fun initAdapters() {
        // One-row adapter whose holder reads everything from shortageState on bind, so callers
        // refresh it with notifyItemChanged(0). Its itemCount also serves as the "list has items"
        // signal in discardSearch and setBottomButton.
        titleAdapter = DefaultAdapter(
            viewHolderProvider = { parent, _ -> ShortageTitleViewHolder(layoutInflater, parent) },
            diffCallback = UnitDiffUtilCallback
        )
        // Each search callback becomes an autocomplete request for at most PREDICTION_SIZE
        // products, with the express switch sent as isZoneZero.
        searchAdapter = DefaultAdapter(
            viewHolderProvider = { parent, _ -> ShortageSearchViewHolder(layoutInflater, parent, { products, isExpress ->
                viewModel.loadPredictions(predictionRequest = ShopperRequest(
                    keyword = products,
                    autoComplete = true,
                    pageSize = PREDICTION_SIZE,
                    isZoneZero = isExpress,
                ))})},
            diffCallback = UnitDiffUtilCallback
        ).also { adapter ->
            if (isSearchVisible) {
                adapter.submitList(listOf(Unit))
            }
            searchAdapter = adapter
        }
        shortageListAdapter = SelectablePagingAdapter(
            onCreateViewHolder = { parent, viewType ->
                if (viewType == BODY_VIEW_TYPE) {
                    ShortageViewHolder(
                        layoutInflater = layoutInflater,
                        parent = parent,
                        onItemClickListener = {
                            it.itemId?.let {
                                navigate(
                                    direction = ShortageListFragmentDirections.actionShortageListFragmentToItemDetailsFragment(
                                        product = Product(id = it)
                                    ),
                                    curDestination = R.id.shortageListFragment
                                )
                            }
                        },
                        onItemEdited = { shortage, id ->
                            viewModel.shortageState.editedItems[id] = shortage
                            if (viewModel.shortageState.editedItems.size <= 1) {
                                binding.rvShortageContent.post {
                                    titleAdapter.notifyItemChanged(0)
                                }
                            }
                        },
                        isEditMode = { viewModel.shortageState.editedItems.isEmpty().not() },
                        amplitudeAnalyticsExecutor = amplitudeAnalyticsExecutor,
                    )
                } else {
                    DateViewHolder(
                        layoutInflater = layoutInflater,
                        parent = parent,
                    )
                }
            },
            getItemViewType = {
                when (it) {
                    is ShortageType.Header -> HEADER_VIEW_TYPE
                    is ShortageType.Body -> BODY_VIEW_TYPE
                }
            },
            selectionModeListener = {
                titleAdapter.notifyItemChanged(0)
            },
            diffCallback = ShortageDiffUtil,
        )
        // Adapter order fixes the layout: the title sits at position 0, the search row below it,
        // then the paged items.
        concatAdapter = ConcatAdapter(titleAdapter, searchAdapter, shortageListAdapter)
    }

    /**
     * Replaces any open menu with one built from the latest predictions, sized to the search field
     * and anchored under it. Picking a product stores it in shortageState, fills the field with
     * the cursor at the end, and locks the field until enableAndClearSearch unlocks it. A null
     * list shows nothing.
     */
    internal fun openDropdownMenu(paginationData: PaginationData<Product>) {
        paginationData.list?.let {
            dropdownMenu?.dismiss()
            dropdownMenu = CustomDropdownMenu(
                requireContext(),
                it
            ) { thisMenu, itemName ->
                requireView().clearFocus()
                (itemName as? Product)?.let { item ->
                    with(viewModel.shortageState) {
                        product = item
                    }
                    searchView?.setText(item.name)
                    searchView?.setSelection(item.name?.length ?: 0)
                    searchView?.apply {
                        isFocusable = false
                        isFocusableInTouchMode = false
                        updateEnabledWithAlpha(false)
                    }
                }
            }.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                searchView?.let {
                    width = it.width
                }
                isOutsideTouchable = true
                elevation = 10f
                showAsDropDown(searchView)
            }
        }
    }

    /**
     * The list stays visible while search is open even if empty, so the search row is reachable.
     * With isEmpty true and search open, the list and empty views both show and the FAB hides; the
     * FAB only shows for a non-empty list with search closed.
     */
    internal fun updateEmptyState(isEmpty: Boolean) {
        with(binding) {
            rvShortageContent.updateVisibility(isEmpty.not() or this@ShortageListFragment.isSearchVisible)
            tvShortageListEmpty.updateVisibility(isEmpty)
            btnAddNewItemEmpty.updateVisibility(isEmpty)
            ivShortageEmpty.updateVisibility(isEmpty)
            fabOpenSearch.updateVisibility(isEmpty.not() && this@ShortageListFragment.isSearchVisible.not())
        }
    }

    /**
     * Reverses the lock applied when a product is picked from the dropdown.
     */
    private fun enableAndClearSearch() {
        searchView?.let {
            it.setText("")
            it.isFocusable = true
            it.isFocusableInTouchMode = true
            it.updateEnabledWithAlpha(true)
        }
    }

    private fun resetSearchData() {
        with(viewModel.shortageState) {
            searchQuantity = 0
            product = null
        }
    }

    /**
     * Does nothing when search is closed. Afterwards the empty state is judged by whether the
     * title adapter holds a row.
     */
    internal fun discardSearch() {
        if (isSearchVisible) {
            enableAndClearSearch()
            resetSearchData()
            viewModel.shortageState.isSearchExpress = false
            searchAdapter.submitList(emptyList())
            isSearchVisible = false
            updateEmptyState(titleAdapter.itemCount <= 0)
        }
    }

    /**
     * The plural resource gets count both to pick the form and as the format argument. The two
     * style calls restyle the snackbar's own text and action views by their Material ids.
     */
    internal fun showItemsDeletedSnackbar(count: Int) {
        val snackBar = Snackbar.make(
            requireView(),
            this.resources.getQuantityString(R.plurals.item_deleted_count, count, count),
            Snackbar.LENGTH_LONG
        ).apply {
            setAction(R.string.close) {
                dismiss()
            }
        }
        snackBar.applyStyleToSnackbarView(
            id = com.google.android.material.R.id.snackbar_text,
            style = R.style.Text_Light_White_Small
        )
        snackBar.applyStyleToSnackbarView(
            id = com.google.android.material.R.id.snackbar_action,
            style = R.style.Text_Bold_White_XSmall_AllCaps
        )
        snackBar.show()
    }

    /**
     * Label is the mode text plus a count suffix, such as "Add to cart (5) ". A null mode with a
     * zero count gives an empty label. The button is enabled only for a positive count and its
     * container only shows while a mode is set. The FAB returns only with no mode, a title row
     * present and search closed.
     */
    internal fun setBottomButton(mode: ShortageSelectionMode?, count: Int) {
        with(binding) {
            btnBottom.text = when (mode) {
                ShortageSelectionMode.Deletion -> getString(R.string.delete)
                ShortageSelectionMode.MakeOrder -> getString(R.string.add_to_cart)
                null -> ""
            } + if (count != 0) " ($count) " else ""
            btnBottom.updateEnabled(count > 0)
            flBottom.updateVisibility(mode != null)
            fabOpenSearch.updateVisibility(mode == null && titleAdapter.itemCount > 0 && !isSearchVisible)
        }
    }

    /**
     * Inner class, so it reads and writes the fragment's viewModel, searchView and analytics
     * directly. onSearchProduct receives the typed text and the express flag.
     */
    inner class ShortageSearchViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        internal val onSearchProduct: (String, Boolean) -> Unit
    ) : DefaultViewHolder<Unit>(
        layoutInflater = inflater,
        parent = parent,
        layoutRes = R.layout.item_shortage_search
    ) {
        private val searchBinding = ItemShortageSearchBinding.bind(itemView)
        /**
         * One watcher per holder. bind removes it before adding it, so rebinding the same holder
         * never stacks duplicate watchers.
         */
        private val searchTextWatcher = ShortageSearchTextWatcher(this@ShortageListFragment, searchBinding, this)

        override fun bind(item: Unit) {
            with(searchBinding) {
                val shortageState = viewModel.shortageState
                // Exposes this holder's field to the fragment, which anchors the dropdown on it
                // and fills or clears it.
                searchView = etShortageSearch

                switchExpress.isChecked = shortageState.isSearchExpress

                etShortageSearch.removeTextChangedListener(searchTextWatcher)
                etShortageSearch.addTextChangedListener(searchTextWatcher)
                btnPlus.setOnClickListener {
                    amplitudeAnalyticsExecutor.trackEvent("SL_IncrementQuantity")
                    // Quantity lives in shortageState, so it survives rebinding. updateCounter
                    // then refreshes which buttons are usable.
                    shortageState.searchQuantity += 1
                    updateCounter()
                }
                btnMinus.setOnClickListener {
                    amplitudeAnalyticsExecutor.trackEvent("SL_DecrementQuantity")
                    shortageState.searchQuantity -= 1
                    updateCounter()
                }

                tvSave.setOnClickWithDebounce {
                    amplitudeAnalyticsExecutor.trackEvent("SL_ItemSave")
                    viewModel.saveShortage()
                }

                tvDiscard.setOnClickListener {
                    amplitudeAnalyticsExecutor.trackEvent("SL_AddItemDiscard")
                    discardSearch()
                }
                switchExpress.setOnCheckedChangeListener { buttonView, isChecked ->
                    amplitudeAnalyticsExecutor.trackEvent("SL_UrgentToggle")
                    shortageState.isSearchExpress = isChecked
                }
                // The clear icon shows only when the field already has text at bind time.
                ivClearSearch.updateVisibility(etShortageSearch.text.isNullOrEmpty().not())
                // Clearing forgets both the chosen product and the quantity, then unlocks the
                // field.
                ivClearSearch.setOnClickListener {
                    resetSearchData()
                    enableAndClearSearch()
                }
                updateCounter()
            }
        }

        /**
         * Save needs both a positive quantity and a chosen product. Plus needs a product, and
         * minus needs a quantity above 1. With no product and quantity 0, all three are passed
         * false; after picking a product and pressing plus once, save and plus are enabled and
         * minus is not. Returns the shared state for callers that want it.
         */
        internal fun updateCounter(): ShortageState {
            return with(searchBinding) {
                val shortageState = viewModel.shortageState
                tvSave.updateEnabledWithAlpha(shortageState.searchQuantity > 0 && shortageState.product != null)
                tvCounter.text = shortageState.searchQuantity.toString()
                btnMinus.updateEnabledWithAlpha(shortageState.searchQuantity > 1)
                btnPlus.updateEnabledWithAlpha(shortageState.product != null)

                shortageState
            }
        }
    }

    private inner class ShortageTitleViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ) : DefaultViewHolder<Unit>(
        layoutInflater = inflater,
        parent = parent,
        layoutRes = R.layout.item_shortage_title
    ) {
        private val titleBinding = ItemShortageTitleBinding.bind(itemView)

        override fun bind(item: Unit) {
            with(titleBinding) {
                // The whole title row hides when itemsCount is 0.
                root.updateVisibility(viewModel.shortageState.itemsCount > 0)
                // Entering deletion mode closes any open search first.
                tvDeleteItems.setOnClickWithDebounce {
                    viewModel.postSelectionMode(ShortageSelectionMode.Deletion)
                    discardSearch()
                }

                tvShortageListTitle.text = getString(R.string.shortage_list_amount, viewModel.shortageState.itemsCount)
                btnMakeOrder.setOnClickListener {
                    amplitudeAnalyticsExecutor.trackEvent("SL_MakeAnOrder")
                    viewModel.postSelectionMode(ShortageSelectionMode.MakeOrder)
                    discardSearch()
                }
                // Sends every pending edit to the view model.
                btnSaveEdits.setOnClickWithDebounce {
                    viewModel.editItems(viewModel.shortageState.editedItems.values)
                }
                // Drops pending edits, closes search and restores the order and delete controls.
                tvDiscard.setOnClickWithDebounce {
                    notifyShortageToResetEdit()
                    discardSearch()
                    updateEditMode(false)
                }
                // Leaving make-order mode also drops edits, since the order path merges selections
                // into editedItems.
                tvCancel.setOnClickListener {
                    if (viewModel.selectionMode.value is ShortageSelectionMode.MakeOrder) {
                        notifyShortageToResetEdit()
                    }
                    amplitudeAnalyticsExecutor.trackEvent("SL_MOCancel")
                    viewModel.postSelectionMode(null)
                }
                tvSelectAll.setOnClickListener {
                    // The label doubles as the current state: it reads select-all until every item
                    // is selected.
                    if (tvSelectAll.text == getString(R.string.select_all)) {
                        amplitudeAnalyticsExecutor.trackEvent("SL_MOSelectAll")
                        // Builds a position-to-item map from the loaded snapshot and keeps only
                        // bodies. For example, [Header, Body, Body] becomes {1: Body, 2: Body}.
                        shortageListAdapter.selectAll(
                            shortageListAdapter.snapshot().items.asSequence()
                                .mapIndexed { index, value -> index to value }
                                .associateBy { it.first }
                                .mapValues { it.value.second }
                                .filterValues { value -> value is ShortageType.Body }
                        )
                    } else {
                        amplitudeAnalyticsExecutor.trackEvent("SL_MOUnSelectAll")
                        shortageListAdapter.unselectAll()
                    }
                }
                updateSelectionMode(viewModel.selectionMode.value != null)
            }
        }

        /**
         * Without a selection mode, pending edits swap the order and delete controls for save and
         * discard. With a selection mode, all four hide.
         */
        private fun updateEditMode(isSelectionModeEnabled: Boolean) {
            with(titleBinding) {
                val isShortageSavedEnable = viewModel.shortageState.editedItems.isEmpty().not()
                btnMakeOrder.updateSoftVisibility(isSelectionModeEnabled.not() && isShortageSavedEnable.not())
                tvDeleteItems.updateVisibility(isSelectionModeEnabled.not() && isShortageSavedEnable.not())
                btnSaveEdits.updateSoftVisibility(isSelectionModeEnabled.not() && isShortageSavedEnable)
                tvDiscard.updateSoftVisibility(isSelectionModeEnabled.not() && isShortageSavedEnable)
            }
        }

        /**
         * Cancel and select-all only appear while a selection mode is active.
         */
        private fun updateSelectionMode(isSelectionModeEnabled: Boolean) {
            with(titleBinding) {
                updateEditMode(isSelectionModeEnabled)
                tvCancel.updateVisibility(isSelectionModeEnabled)
                tvSelectAll.updateVisibility(isSelectionModeEnabled)
                tvSelectAll.text = getString(
                    if (shortageListAdapter.allItemsSelected) R.string.unselect_all
                    else R.string.select_all
                )
            }
        }

        /**
         * Keys are copied before clear, because the cleared map has none left to iterate. Each id
         * is then converted to Int and used as the adapter position to rebind.
         */
        private fun notifyShortageToResetEdit() {
            viewModel.shortageState.editedItems.keys.toList().also {
                viewModel.shortageState.editedItems.clear()
                it.forEach { editedId -> shortageListAdapter.notifyItemChanged(editedId.toInt()) }
            }
        }
    }

    companion object {
        /**
         * PREDICTION_SIZE is the page size of each autocomplete request. The two view-type ids
         * only need to differ from each other.
         */
        private const val PREDICTION_SIZE = 6
        private const val BODY_VIEW_TYPE = 14
        private const val HEADER_VIEW_TYPE = 15
    }
}
