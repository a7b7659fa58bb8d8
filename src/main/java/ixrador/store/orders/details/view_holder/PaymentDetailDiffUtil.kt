/*
 * Lets DiffUtil treat rows with the same paymentType as one row, updated in place when equals
 * finds any other field changed.
 */
package ixrador.store.orders.details.view_holder

import androidx.recyclerview.widget.DiffUtil
import ixrador.store.orders.details.model.PaymentDetail

/**
 * One row per payment type of the order.
 */
object PaymentDetailDiffUtil : DiffUtil.ItemCallback<PaymentDetail>() {
    override fun areItemsTheSame(oldItem: PaymentDetail, newItem: PaymentDetail): Boolean =
        oldItem.paymentType == newItem.paymentType

    override fun areContentsTheSame(oldItem: PaymentDetail, newItem: PaymentDetail): Boolean =
        oldItem == newItem
}
