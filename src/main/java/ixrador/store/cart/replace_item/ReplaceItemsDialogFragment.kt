/*
 * Shows a non-cancellable paged dialog that steps through a list of SupplierItemsReplacement items
 * taken from its arguments, one page per item, with a row of indicator dots. The one-based
 * currentPage selects the item, and setupPage draws it. Replace, skip and add-to-shortage all move
 * the page forward, and once the page passes the list size the view model's item messages are
 * cleared and the dialog is dismissed. Replace and add-shortage go through the view model, and
 * their results come back on flows collected in initObservers, which then move the page forward.
 * Progress is shown as a child ProgressDialogFragment driven by isLoading.
 */
package ixrador.store.cart.replace_item

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import ixrador.store.R
import ixrador.store.cart.view_holder.ReplaceProductDiffUtils
import ixrador.store.cart.view_holder.ReplaceProductViewHolder
import ixrador.store.common.extension.applyStyleToSnackbarView
import ixrador.store.common.extension.getProperParcelableArrayList
import ixrador.store.common.extension.makeStrikethrough
import ixrador.store.common.extension.setOnClickWithDebounce
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.model.catalog.AvailableSupplier
import ixrador.store.common.model.catalog.SupplierItemsReplacement
import ixrador.store.common.presentation.adapter.DefaultAdapter
import ixrador.store.common.presentation.base.BaseCenterDialogFragment
import ixrador.store.common.presentation.custom.dialog.ProgressDialogFragment
import ixrador.store.common.presentation.viewBinding
import ixrador.store.common.presentation.widget.LinearSpacingItemDecoration
import ixrador.store.databinding.DialogReplaceItemsBinding
import ixrador.store.shortage_list.model.Shortage
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.util.Locale

class ReplaceItemsDialogFragment : BaseCenterDialogFragment<ReplaceItemsViewModel>() {
    override fun initViewModel(savedInstanceState: Bundle?): ReplaceItemsViewModel {
        return getViewModel()
    }

    private val binding by viewBinding(DialogReplaceItemsBinding::inflate)
    private var progressDialogFragment: ProgressDialogFragment? = null

    /**
     * One-based index: page n shows items[n - 1]. Each path that increments it compares it with
     * items.size before calling setupPage.
     */
    private var currentPage = 1

    /**
     * Assigned in onViewCreated, which dismisses on an empty list before any other member reads
     * it.
     */
    private lateinit var items: List<SupplierItemsReplacement>

    private lateinit var replacementAdapter: DefaultAdapter<AvailableSupplier>

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog cannot be closed by an outside tap or back press, only by the close icon or
        // by moving past the last page.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        // Missing arguments or a missing key become an empty list through orEmpty.
        items = arguments?.getProperParcelableArrayList(ITEMS_REPLACEMENT_KEY, SupplierItemsReplacement::class.java).orEmpty()

        // The early return keeps setupPage from reading items[0] on an empty list and from using
        // the adapter before it is initialized.
        if (items.isEmpty()) {
            dismiss()
            return
        }

        replacementAdapter = DefaultAdapter(
                viewHolderProvider = { parent, _ ->
                    ReplaceProductViewHolder(layoutInflater, parent)
                }, diffCallback = ReplaceProductDiffUtils
        )

        binding.rvReplaceItems.run {
            adapter = replacementAdapter
            addItemDecoration(
                    LinearSpacingItemDecoration(
                            resources.getDimension(R.dimen.gap_small).toInt(), false
                    )
            )
        }

        binding.ivClose.setOnClickWithDebounce {
            dismiss()
        }

        binding.btnSkipItem.setOnClickWithDebounce {
            skipItem()
        }

        binding.btnSkip.setOnClickWithDebounce {
            skipItem()
        }

        binding.btnReplace.setOnClickWithDebounce {
            amplitudeAnalyticsExecutor.trackEvent("AutoReplace_Replace")
            // With currentPage in 1..items.size, the current item goes to replaceItem. The page is
            // not advanced here but in the itemReplaced collector, after the result arrives.
            if (currentPage <= items.size) {
                if (items.isNotEmpty()) {
                    viewModel.replaceItem(items[currentPage - 1])
                } else {
                    viewModel.clearItemMessages()
                    dismiss()
                }
            } else {
                viewModel.clearItemMessages()
                dismiss()
            }
        }

        // fillIndicators must run before setupPage, because setupPage tints the child views it
        // creates.
        fillIndicators()
        setupPage()
        initObservers()
    }

    private fun setupPage() {
        // For example, with three items and currentPage 2, this shows items[1], and page_number is
        // filled with 2 and 3.
        val item = items[currentPage - 1]
        binding.tvPageNumber.text = getString(R.string.page_number, currentPage, items.size)

        var index = 0
        // Children with id view_empty are excluded, so index counts only the remaining children.
        // The one at position currentPage - 1 is tinted sapphire and all others gainsboro.
        binding.llIndicators.children.filter { it.id != R.id.view_empty }.forEach { view ->
            view.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                            requireContext(), if (index == currentPage - 1) R.color.sapphire else R.color.gainsboro
                    )
            )
            index++
        }
        // Both sections are driven by the same list with opposite conditions, and the adapter then
        // receives that list.
        binding.clProductAvailable.updateVisibility(item.availableSuppliers?.isNotEmpty())
        binding.clProductNoAvailable.updateVisibility(item.availableSuppliers?.isEmpty())
        replacementAdapter.submitList(item.availableSuppliers)

        // The listener is rebound on every page so that it captures the current item and replaces
        // the previous page's listener.
        binding.btnAddToShortageList.setOnClickWithDebounce {
            viewModel.addShortage(
                    Shortage(
                            quantity = item.unavailableQuantity, itemId = item.itemId,
                            isZoneZero = item.isZoneZero
                    )
            )
        }
        binding.tvProductName.text = item.itemDescription
        binding.tvSupplierName.text = item.supplierName
        binding.tvMarketplaceBadge.updateVisibility(item.isZoneZero)
        binding.tvFulfilledByIxrador.updateVisibility(item.isIxradorSupplier)
        binding.ivIxradorLogo.updateVisibility(item.isIxradorSupplier)
        // The plural form is chosen by unavailableQuantity, which is also the format argument.
        binding.tvQuantityUnits.text =
                resources.getQuantityString(R.plurals.units_count, item.unavailableQuantity, item.unavailableQuantity)
        // Locale.US keeps number formatting the same whatever the device locale.
        binding.tvDiscount.text = String.format(Locale.US, getString(R.string.offer_discount_off), item.supplierDiscount)
        binding.tvDiscount.makeStrikethrough()
        binding.tvQuantityUnits.makeStrikethrough()
    }

    /**
     * For each item, adds a gap_xsmall dot tinted gainsboro, followed by a gap_xxsmall spacer
     * inflated from divider_empty, so three items give six children. Only the number of items
     * matters, not their contents.
     */
    private fun fillIndicators() {
        for (i in items) {
            View(requireContext()).apply {
                layoutParams = ViewGroup.MarginLayoutParams(
                        resources.getDimension(R.dimen.gap_xsmall).toInt(),
                        resources.getDimension(R.dimen.gap_xsmall).toInt()
                )
                setBackgroundResource(R.drawable.bg_white_circle)
                backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                                requireContext(), R.color.gainsboro
                        )
                )
                binding.llIndicators.addView(this)
            }
            binding.llIndicators.addView(layoutInflater.inflate(R.layout.divider_empty, null).apply {
                layoutParams = ViewGroup.MarginLayoutParams(
                        resources.getDimension(R.dimen.gap_xxsmall).toInt(),
                        resources.getDimension(R.dimen.gap_xxsmall).toInt()
                )
            })
        }
    }

    private fun initObservers() {
        // Each collector runs on the main dispatcher and is cancelled when the view lifecycle is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.isLoading.collect { if (it) showProgress() else hideProgress() }
        }
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.itemReplaced.collect {
                showItemReplacedSnackbar()
                // Posted on the activity's fragment manager with an empty bundle, so a listener
                // registered there under RECALCULATE_AUTO_REPLACE is told to recalculate. The key
                // alone is the signal.
                requireActivity().supportFragmentManager.setFragmentResult(RECALCULATE_AUTO_REPLACE, bundleOf())
                // After a successful replace the page moves forward. Past the last item, messages
                // are cleared and the dialog is dismissed, and any exception thrown by dismiss is
                // swallowed.
                currentPage++
                if (currentPage > items.size) {
                    viewModel.clearItemMessages()
                    try {
                        dismiss()
                    } catch (e: Exception) {
                    }
                } else {
                    setupPage()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.shortageAdded.collect {
                showItemAddToShortageListSnackBar()
                // After a shortage is added, the page moves forward through skipItem, which also
                // records the skip event.
                skipItem()
            }
        }
    }

    /**
     * Acts only while resumed. Any current progress dialog is hidden first, so only one is
     * referenced at a time.
     */
    protected fun showProgress() {
        if (isResumed) {
            hideProgress()
            progressDialogFragment = ProgressDialogFragment.show(childFragmentManager)
            progressDialogFragment?.isCancelable = false
        }
    }

    /**
     * When not resumed, nothing is dismissed and the reference is kept.
     */
    protected fun hideProgress() {
        if (isResumed) {
            progressDialogFragment?.let {
                it.dismiss()
                progressDialogFragment = null
            }
        }
    }

    private fun showItemReplacedSnackbar() {
        // The snackbar is attached to the parent fragment's view, so requireParentFragment throws
        // if this dialog has no parent fragment. A duration of 0 equals Snackbar.LENGTH_LONG.
        val snackbar = Snackbar.make(requireParentFragment().requireView(), R.string.item_replaced_successfully, 0)
        snackbar.setAction(R.string.close) { snackbar.dismiss() }
        // The action and text views are found by their snackbar_action and snackbar_text ids and
        // given the same bold white style.
        snackbar.applyStyleToSnackbarView(
                com.amplitude.android.R.id.snackbar_action, R.style.Text_Bold_White_Small
        )
        snackbar.applyStyleToSnackbarView(com.amplitude.android.R.id.snackbar_text, R.style.Text_Bold_White_Small)
        snackbar.show()
    }

    private fun showItemAddToShortageListSnackBar() {
        // Same construction as the replaced snackbar, with the shortage-list message instead.
        val snackbar = Snackbar.make(requireParentFragment().requireView(), R.string.item_added_to_shortage_list, 0)
        snackbar.setAction(R.string.close) { snackbar.dismiss() }
        snackbar.applyStyleToSnackbarView(
                com.amplitude.android.R.id.snackbar_action, R.style.Text_Bold_White_Small
        )
        snackbar.applyStyleToSnackbarView(com.amplitude.android.R.id.snackbar_text, R.style.Text_Bold_White_Small)
        snackbar.show()
    }

    /**
     * Shared by both skip buttons and by the shortage-added collector. Past the last page it
     * clears messages and dismisses; otherwise it draws the next item.
     */
    private fun skipItem() {
        amplitudeAnalyticsExecutor.trackEvent("AutoReplace_Skip")
        currentPage++
        if (currentPage > items.size) {
            viewModel.clearItemMessages()
            dismiss()
        } else {
            setupPage()
        }
    }

    companion object {
        private const val ITEMS_REPLACEMENT_KEY = "items_replacement"
        /**
         * Public so that other code can listen for the result posted after each successful
         * replace.
         */
        const val RECALCULATE_AUTO_REPLACE = "RECALCULATE"


        /**
         * Stores the items under the private key that onViewCreated reads back, and shows the
         * dialog tagged with the class's simple name.
         */
        fun show(items: List<SupplierItemsReplacement>, fragmentManager: FragmentManager){
            return ReplaceItemsDialogFragment().apply {
                arguments = bundleOf(ITEMS_REPLACEMENT_KEY to items)
            }.show(fragmentManager, ReplaceItemsDialogFragment::class.simpleName)
        }
    }
}
