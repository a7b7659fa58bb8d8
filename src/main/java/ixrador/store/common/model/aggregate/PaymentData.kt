/*
 * Wraps the payment URL from JSON; it stays null when the key is absent.
 */
package ixrador.store.common.model.aggregate

import com.google.gson.annotations.SerializedName

data class PaymentData(
    @SerializedName("payment_url")
    val paymentUrl: String? = null
)
