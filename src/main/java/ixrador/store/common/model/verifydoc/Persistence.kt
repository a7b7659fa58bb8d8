/*
 * Holds persistence settings from JSON: an encryption flag and an integer scope.
 */
package ixrador.store.common.model.verifydoc

import com.google.gson.annotations.SerializedName

data class Persistence(
    @SerializedName("is_encrypted")
    val isEncrypted: Boolean,
    @SerializedName("scope")
    val scope: Int
)
