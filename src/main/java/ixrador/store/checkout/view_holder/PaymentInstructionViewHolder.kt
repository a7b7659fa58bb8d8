/*
 * Shows one payment instruction as a list row, passing the raw text as the format argument of the
 * currentItem string resource, so any prefix or numbering comes from that resource.
 */
package ixrador.store.checkout.view_holder

import android.view.LayoutInflater
import android.view.ViewGroup
import ixrador.store.R
import ixrador.store.common.presentation.adapter.DefaultViewHolder
import ixrador.store.databinding.OneItemPaymentBinding

class PaymentInstructionViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup) :
    DefaultViewHolder<String>(layoutInflater, parent, R.layout.one_item_payment) {
    private val binding = OneItemPaymentBinding.bind(itemView)
    override fun bind(item: String) {
        with(binding) {
            instruction.text = instruction.context.getString(R.string.currentItem, item)
        }
    }
}
