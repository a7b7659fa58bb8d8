/*
 * Carries a required Int status and optional payment data parsed from JSON.
 */
package ixrador.store.common.model.aggregate

import com.google.gson.annotations.SerializedName

data class ChangePayment(
        @SerializedName("payment_data")
        val paymentData: PaymentData? = null,
        @SerializedName("status")
        val status: Int
)
