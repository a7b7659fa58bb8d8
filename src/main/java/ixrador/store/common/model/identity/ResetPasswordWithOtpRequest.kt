package ixrador.store.common.model.identity

import com.google.gson.annotations.SerializedName

/**
 * Sets a new password for the account of the phone number, proved by the OTP sent to it.
 */
data class ResetPasswordWithOtpRequest(
    @SerializedName("phone_number")
    val phoneNumber: String,
    @SerializedName("otp")
    val otp: String,
    @SerializedName("new_password")
    val newPassword: String
)
