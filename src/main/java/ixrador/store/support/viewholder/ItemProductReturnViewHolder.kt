/*
 * Shows one order line in a list row where the user can pick it for return, choose a return reason
 * and set how many units to return. bind casts the list item to OrderListItemReturnOrder.Item and
 * fills the row from the item line's first supplier. It then wires listeners that send selection,
 * reason taps and quantity changes to the three constructor callbacks, along with the current
 * adapter position. updateIsSelected and updateCounter keep the checked group and the counter
 * buttons in step, both at bind time and after each click. The return quantity lives in a local
 * captured by the click lambdas, so each rebind restarts it from the item's returnQuantity.
 */
package ixrador.store.support.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import ixrador.store.R
import ixrador.store.common.StringHelper
import ixrador.store.common.extension.updateEnabledWithAlpha
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.model.ordering.details.ItemLine
import ixrador.store.common.presentation.NumberHelper
import ixrador.store.common.presentation.ProductFormatter
import ixrador.store.common.presentation.adapter.DefaultViewHolder
import ixrador.store.databinding.ItemProductReturnBinding
import ixrador.store.support.data.model.findReasonName
import java.util.Locale

class ItemProductReturnViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
    private val onItemSelectClick: (itemLineId: Int, isSelected: Boolean, position: Int) -> Unit,
    private val onItemReasonClick: (
        itemLineId: Int,
        itemName: String,
        totalQuantity: Int,
        position: Int
    ) -> Unit,
    private val onItemEdited: (quantity: Int, itemLineId: Int, position: Int) -> Unit
) : DefaultViewHolder<OrderListItemReturnOrder>(layoutInflater, parent, R.layout.item_product_return) {

    /**
     * Assigned in bind before any listener is set; the lambdas read this field, so they always see
     * the line most recently bound to this holder.
     */
    private lateinit var itemLine: ItemLine

    private val binding = ItemProductReturnBinding.bind(itemView)

    override fun bind(item: OrderListItemReturnOrder) {

        // Any other OrderListItemReturnOrder subtype throws ClassCastException here.
        item as OrderListItemReturnOrder.Item
        this.itemLine = item.itemLine
        // Captured by the plus and minus lambdas, so increments carry over between clicks until
        // the next bind replaces it.
        var returnQuantity = item.returnQuantity

        updateIsSelected(item.isSelected)

        updateCounter(itemLine.totalQuantity, returnQuantity)

        // Shown only when the first supplier is explicitly not returnable; a missing supplier or a
        // null flag hides it.
        binding.isReturnableItem.updateVisibility(itemLine.suppliers?.firstOrNull()?.isReturnable == false)

        if (itemLine.suppliers?.firstOrNull()?.isReturnable == false) {
            // Refrigerated wins over non-pharma when both are set; if neither is set, the hint is
            // empty.
            val nonReturnableText = when {
                itemLine.suppliers?.firstOrNull()?.isRefrigeratedItem == true ->
                    itemView.context.getString(R.string.return_request_non_refrigerated_returnable)
                itemLine.suppliers?.firstOrNull()?.isNonPharmaItem == true ->
                    itemView.context.getString(R.string.return_non_pharma_hint)
                else -> ""
            }
            binding.nonReturnableItem.text = nonReturnableText
        }

        // Runs after updateIsSelected(false) at bind, so the stored reason replaces the generic
        // prompt even on unselected rows; only a later uncheck restores the prompt.
        binding.etReturnReason.text = itemView.context.getString(findReasonName(item.reason))

        binding.ivProductImage.load(itemLine.image?.url) {
            placeholder(R.drawable.ic_product_placeholder)
            error(R.drawable.ic_product_placeholder)
        }

        binding.cbProductCheck.apply {
            // A null returnable flag disables the checkbox, just like false.
            isEnabled = itemLine.suppliers?.firstOrNull()?.isReturnable == true
            // The old listener is removed first, so restoring isChecked on a recycled row does not
            // fire a callback for the previous item.
            setOnCheckedChangeListener(null)
            isChecked = item.isSelected
            setOnCheckedChangeListener { _, isChecked ->
                updateIsSelected(isChecked)

                // Falls back to id 0 here, while the reason and counter handlers use !! and throw
                // when there is no supplier.
                onItemSelectClick(
                    itemLine.suppliers?.firstOrNull()?.itemLineId ?: 0,
                    isChecked,
                    bindingAdapterPosition
                )
            }
        }

        binding.tvDiscount.text = String.format(
            Locale.US,
            itemView.context.getString(R.string.offer_discount_off),
            itemLine.suppliers?.firstOrNull()?.discountPercent
        )

        binding.supplierName.text = itemLine.suppliers?.firstOrNull()?.supplierName

        binding.tvProductName.text = itemLine.itemDescription

        binding.tvPrice.text = NumberHelper.getFormattedPrice(
            itemView.context,
            itemLine.totalDue,
            ProductFormatter.currency
        )

        // With a totalQuantity of 3, " 3 X" is wrapped for right-to-left layouts and joined with
        // the plural units text for 3.
        binding.tvProductAmount.text =
            StringHelper.concatStringWithUnicodeWrappedIfRTL(
                toWrap = " ${itemLine.totalQuantity} X",
                itemView.context.resources.getQuantityString(
                    R.plurals.amount_units,
                    itemLine.totalQuantity,
                    itemLine.totalQuantity
                )
            )

        binding.etReturnReason.setOnClickListener {
            onItemReasonClick(
                itemLine.suppliers?.firstOrNull()?.itemLineId!!,
                itemLine.itemDescription,
                itemLine.totalQuantity,
                bindingAdapterPosition
            )
        }

        binding.btnPlus.setOnClickListener {
            onItemEdited(
                ++returnQuantity,
                itemLine.suppliers?.firstOrNull()?.itemLineId!!,
                bindingAdapterPosition
            )
            updateCounter(itemLine.totalQuantity, returnQuantity)
        }

        binding.tvCounter.text = returnQuantity.toString()

        binding.btnMinus.setOnClickListener {
            onItemEdited(
                --returnQuantity,
                itemLine.suppliers?.firstOrNull()?.itemLineId!!,
                bindingAdapterPosition
            )
            updateCounter(itemLine.totalQuantity, returnQuantity)
        }
    }

    /**
     * Unchecking hides the group and resets the reason text to the generic prompt; checking leaves
     * the reason text unchanged.
     */
    private fun updateIsSelected(isCheck: Boolean) {
        binding.groupCheck.updateVisibility(isCheck)
        if (!isCheck) {
            binding.etReturnReason.text = itemView.context.getString(R.string.return_reason)
        }
    }

    private fun updateCounter(maxCount: Int, quantity: Int) {
        binding.tvCounter.text = quantity.toString()
        // Plus stays enabled while the quantity is below maxCount, and minus only from 2 up. With
        // maxCount 3, a quantity of 1 enables only plus, while 3 enables only minus.
        binding.btnPlus.updateEnabledWithAlpha(quantity in 0..maxCount - 1)
        binding.btnMinus.updateEnabledWithAlpha(quantity >= 2)
    }
}
