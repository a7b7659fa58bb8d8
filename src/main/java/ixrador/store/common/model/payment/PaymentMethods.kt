/*
 * Wraps the payment_methods array; the list is null when that key is missing.
 */
package ixrador.store.common.model.payment

import com.google.gson.annotations.SerializedName

data class PaymentMethods(
    @SerializedName("payment_methods")
    val paymentMethods: List<PaymentMethod>? = null
)
