/*
 * Binds one shortage row in a selectable paging list, showing image, name, creation time, a
 * quantity counter, an express switch and a selection checkbox. Each row holds the shortage as
 * stored plus a mutable editShortage copy, and the counter and switch change that copy and report
 * it through onItemEdited. The adapter's selection mode decides which controls are enabled: with
 * no mode the row is active, in MakeOrder mode only checked rows are, and in Deletion mode none
 * are.
 */
package ixrador.store.shortage_list.view_holder

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import ixrador.store.R
import ixrador.store.analytics.AnalyticsExecutor
import ixrador.store.common.extension.updateEnabledWithAlpha
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.presentation.DateHelper
import ixrador.store.common.presentation.base.BaseSelectViewHolder
import ixrador.store.common.presentation.base.SelectablePagingAdapter
import ixrador.store.databinding.ItemShortageBinding
import ixrador.store.shortage_list.model.Shortage
import ixrador.store.shortage_list.model.ShortageType
import java.util.Locale

class ShortageViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
    private val onItemClickListener: (Shortage) -> Unit,
    private val onItemEdited: (Shortage, Int) -> Unit,
    private val isEditMode: () -> Boolean,
    private val amplitudeAnalyticsExecutor: AnalyticsExecutor
) : BaseSelectViewHolder<ShortageType>(
    layoutInflater,
    parent,
    R.layout.item_shortage
) {

    private val binding = ItemShortageBinding.bind(itemView)

    /**
     * Set on every bind; the helpers and the checkbox listener read it, so reaching them before
     * the first bind throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: SelectablePagingAdapter<ShortageType>

    override fun bind(item: ShortageType, selectableAdapter: SelectablePagingAdapter<ShortageType>) {
        adapter = selectableAdapter
        with(item as ShortageType.Body) {
            val fixedShortage = shortage
            // Outside edit mode a differing copy is replaced by fixedShortage.copy(), which drops
            // unsaved edits; in edit mode the copy is kept, so pending changes survive rebinding.
            if (fixedShortage != editShortage) {
                if (!isEditMode()) {
                    editShortage = fixedShortage.copy()
                }
            }
            // Listeners keep the edit copy current at bind time
            val editShortage = this.editShortage
            with(binding) {
                // Clearing the listener first keeps the restored state of a recycled row from
                // firing onItemEdited.
                switchExpress.setOnCheckedChangeListener(null)
                switchExpress.isChecked = (if (isEditMode()) editShortage else fixedShortage).isZoneZero
                switchExpress.setOnCheckedChangeListener { _, isChecked ->
                    editShortage.isZoneZero = isChecked
                    onItemEdited.invoke(editShortage, bindingAdapterPosition)
                }
                // A tap reports the stored shortage, not the edit copy.
                clItemBackground.setOnClickListener { onItemClickListener.invoke(fixedShortage) }
                // If the load fails, the placeholder drawable is shown.
                ivShortagePreview.load(fixedShortage.image?.url) {
                    error(R.drawable.ic_product_placeholder)
                }
                tvItemName.text = fixedShortage.itemDescription
                tvCreationTime.text =
                    DateHelper.formatWithType(
                        formatType = DateHelper.DateFormat.TIME_FORMAT,
                        date = fixedShortage.creationDate,
                        locale = Locale.US
                    )
                // Each press changes the copy by one, but the counter shows the copy only in edit
                // mode. For example, with stored 3 in edit mode, one minus press gives copy 2 and
                // the counter shows 2, while outside edit mode it keeps showing 3.
                btnMinus.setOnClickListener {
                    editShortage.quantity = editShortage.quantity - 1
                    onItemEdited.invoke(editShortage, bindingAdapterPosition)
                    updateCounter(if (!isEditMode()) fixedShortage else editShortage)
                }
                btnPlus.setOnClickListener {
                    editShortage.quantity = editShortage.quantity + 1
                    onItemEdited.invoke(editShortage, bindingAdapterPosition)
                    updateCounter(if (!isEditMode()) fixedShortage else editShortage)
                }
                // This must run before updateCounter, which reads checkbox.isChecked in MakeOrder
                // mode.
                updateCheckbox(item)
                updateCounter(if (isEditMode()) editShortage else fixedShortage)
            }
        }
    }

    /**
     * Minus is enabled only when quantity is above 1 and either no mode is set or the row is
     * checked in MakeOrder mode. For example, quantity 2 in Deletion mode is disabled and quantity
     * 2 with no mode is enabled.
     */
    private fun ItemShortageBinding.updateCounter(item: Shortage) {
        tvCounter.text = item.quantity.toString()
        val canUsePlusMinus = item.quantity > 1
            && adapter.selectionMode.let { selectionMode ->
            when {
                selectionMode is ShortageSelectionMode.MakeOrder && checkbox.isChecked -> true
                selectionMode != null -> false
                else -> true
            }
        }
        btnMinus.updateEnabledWithAlpha(canUsePlusMinus)
    }

    private fun ItemShortageBinding.updateCheckbox(item: ShortageType) {
        // A row is selected when all items are selected or the selected map holds it as a value,
        // and only while a mode is active.
        val isSelected =
            (adapter.allItemsSelected || adapter.selectedItems.value.containsValue(item))
                && adapter.selectionMode != null
        val itemActive: Boolean =
            if (adapter.selectionMode is ShortageSelectionMode.MakeOrder && isSelected) {
                true
            } else {
                adapter.selectionMode == null
            }
        btnPlus.updateEnabledWithAlpha(itemActive)
        switchExpress.updateEnabledWithAlpha(itemActive)
        checkbox.updateVisibility(adapter.selectionMode != null)
        // This stops rebinding from calling toggleSelection or sending analytics events.
        checkbox.setOnCheckedChangeListener(null)
        checkbox.isChecked = isSelected
        // The count covers only Body rows in the loaded snapshot, which leaves date headers out.
        checkbox.setOnCheckedChangeListener { _, isChecked ->
            adapter.toggleSelection(
                item = item,
                position = bindingAdapterPosition,
                isSelected = isChecked,
                bodyItemsCount = adapter.snapshot().filterIsInstance<ShortageType.Body>().size
            )
            clItemBackground.setBackgroundResource(
                if (isChecked) {
                    R.drawable.bg_corners_16dp_white_sapphire_border
                } else {
                    R.drawable.bg_corners_16dp_white_pink_swan_border
                }
            )
            amplitudeAnalyticsExecutor.trackEvent(
                if (isChecked) {
                    "SL_MOItemSelect"
                } else {
                    "SL_MOItemUnSelect"
                }
            )
        }
        // This sets the initial border to match the bound checked state, while the listener
        // updates it on later toggles.
        clItemBackground.setBackgroundResource(
            if (checkbox.isChecked) {
                R.drawable.bg_corners_16dp_white_sapphire_border
            } else {
                R.drawable.bg_corners_16dp_white_pink_swan_border
            }
        )
    }
}
