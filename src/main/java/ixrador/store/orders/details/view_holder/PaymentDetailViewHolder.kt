/*
 * Shows one payment line: the payment type's name and icon, the total formatted in its currency,
 * and an account number row only when the type has one.
 */
package ixrador.store.orders.details.view_holder

import android.view.LayoutInflater
import android.view.ViewGroup
import ixrador.store.R
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.presentation.NumberHelper
import ixrador.store.common.presentation.adapter.DefaultViewHolder
import ixrador.store.databinding.ItemPaymentMethodDetailsBinding
import ixrador.store.orders.details.model.PaymentDetail

class PaymentDetailViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
) : DefaultViewHolder<PaymentDetail>(layoutInflater, parent, R.layout.item_payment_method_details) {

    private val binding = ItemPaymentMethodDetailsBinding.bind(itemView)

    override fun bind(item: PaymentDetail) {
        item.apply {
            // Hidden first so a recycled holder does not keep the previous item's account number;
            // it is shown again only when accountNumber is non-null.
            binding.tvAccountNumber.updateVisibility(false)
            paymentType.accountNumber?.let {
                binding.tvAccountNumber.updateVisibility(true)
                binding.tvAccountNumber.text = binding.tvAccountNumber.context.getString(
                        R.string.set_account,
                        it
                )
            }
            binding.tvPaymentName.setText(paymentType.paymentName)
            // total and currency come from the bound PaymentDetail through the apply receiver, so
            // each line uses its own currency.
            binding.tvPaymentValue.text = NumberHelper.getFormattedPrice(
                    itemView.context,
                    total,
                    currency
            )
            binding.ivIcon.setImageResource(paymentType.icon)
        }
    }

}
