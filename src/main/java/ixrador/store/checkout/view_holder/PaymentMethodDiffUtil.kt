package ixrador.store.checkout.view_holder

import androidx.recyclerview.widget.DiffUtil
import ixrador.store.checkout.model.PaymentType

/**
 * Identity uses full equality, as payment types carry no separate id, so a changed payment type is
 * a removal plus an insertion.
 */
object PaymentMethodDiffUtil : DiffUtil.ItemCallback<PaymentType>() {
    /**
     * Enum constants are singletons, so equality is identity. Changing one of a constant's mutable
     * fields never makes it differ from itself.
     */
    override fun areItemsTheSame(oldItem: PaymentType, newItem: PaymentType) = oldItem == newItem
    override fun areContentsTheSame(oldItem: PaymentType, newItem: PaymentType) =
        oldItem == newItem
}
