/*
 * Holds an order's payment type, total amount and optional currency.
 */
package ixrador.store.orders.details.model

import ixrador.store.checkout.model.PaymentType

data class PaymentDetail(
    val paymentType: PaymentType,
    val total: Double,
    val currency: String?
)
