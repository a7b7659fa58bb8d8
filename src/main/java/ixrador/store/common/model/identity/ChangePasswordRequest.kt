/*
 * The body of the change-password call, holding the old and new passwords.
 */
package ixrador.store.common.model.identity

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequest(
    @SerializedName("old_password")
    val oldPassword: String,
    @SerializedName("new_password")
    val newPassword: String
)
