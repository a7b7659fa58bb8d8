/*
 * Gson-mapped pair of an encryption flag and an integer scope.
 */
package ixrador.store.common.data.model.supplier

import com.google.gson.annotations.SerializedName

data class Persistence(
    @SerializedName("is_encrypted")
    val isEncrypted: Boolean,
    @SerializedName("scope")
    val scope: Int
)
