/*
 * Binds one payment method as a radio option in a single-select list. Each bind reads the enabled
 * flag and the order total through the supplied lambdas, so the row shows their values at bind
 * time. It then sets up the info link, the registration lock for CONTACT, the checked state, the
 * label and the icons. Checking a row passes this holder and its PaymentType to onCheckedItem, and
 * the info link and its overlay both call tellMeMore.
 */
package ixrador.store.checkout.view_holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ixrador.store.R
import ixrador.store.checkout.model.PaymentType
import ixrador.store.common.extension.updateEnabledWithAlpha
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.presentation.adapter.SingleSelectListViewHolder
import ixrador.store.databinding.ItemPaymentMethodBinding

class PaymentMethodViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
    private val onCheckedItem: (SingleSelectListViewHolder<PaymentType>, PaymentType) -> Unit,
    private val isItemEnabled: () -> Boolean,
    private val orderTotal: () -> Double,
    private val tellMeMore: (PaymentType, View) -> Unit,
) :
    SingleSelectListViewHolder<PaymentType>(
        layoutInflater,
        parent,
        R.layout.item_payment_method,
    ) {

    private val binding: ItemPaymentMethodBinding = ItemPaymentMethodBinding.bind(itemView)

    override fun bind(item: PaymentType, isSelected: Boolean) {
        with(binding) {
            // Enabled when the screen allows other methods and the amount meets the method's
            // minimum; a null minimum means any amount of zero or more passes.
            rbPaymentMethod.updateEnabledWithAlpha(
                isItemEnabled() && orderTotal() >= item.minOrderAmount ?: 0.0,
            )
            tellMore.updateVisibility(!item.description.isNullOrEmpty())
            // CONTACT with registration required is disabled here even when the amount check
            // passed, because this later assignment overrides it. The overlay is then shown so the
            // disabled row can still be tapped.
            if (item == PaymentType.CONTACT && item.isUserRegisterationRequired == true) {
                rbPaymentMethod.isEnabled = false
                clickMoreWhenDisable.updateVisibility(true)
            } else {
                clickMoreWhenDisable.updateVisibility(false)
            }
            // The overlay only forwards its click to tellMore, so both paths reach tellMeMore with
            // the same item and the tellMore view.
            clickMoreWhenDisable.setOnClickListener {
                tellMore.performClick()
            }
            tellMore.setOnClickListener {
                tellMeMore(item, it)
            }
            // The previous listener is cleared before the checked state is set, so a recycled
            // holder's old listener cannot fire for the previous item.
            rbPaymentMethod.setOnCheckedChangeListener(null)
            rbPaymentMethod.isChecked = isSelected
            // Only a change to checked is reported. Unchecking, for example when another row is
            // selected, calls nothing.
            rbPaymentMethod.setOnCheckedChangeListener { _, checked ->
                if (checked) {
                    onCheckedItem(this@PaymentMethodViewHolder, item)
                }
            }
            rbPaymentMethod.text = rbPaymentMethod.context.getString(item.paymentName)
            // The start and end icons come from the payment type, and 0 leaves top and bottom
            // without a drawable.
            rbPaymentMethod.setCompoundDrawablesRelativeWithIntrinsicBounds(
                item.icon,
                0,
                item.iconEnd,
                0,
            )
        }
    }
}
