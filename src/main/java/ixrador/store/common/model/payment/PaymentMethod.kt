/*
 * Maps one payment method from JSON through Gson; description has no annotation, so it binds by
 * its property name.
 */
package ixrador.store.common.model.payment

import com.google.gson.annotations.SerializedName

data class PaymentMethod(
    @SerializedName("name")
    val name: String,
    @SerializedName("type")
    val type: Int,
    @SerializedName("registration_link")
    val registerationLink: String?,
    @SerializedName("min_payment_amount_allowed")
    val minPaymentAllowed: Double?,
    val description: ArrayList<String>?
)
