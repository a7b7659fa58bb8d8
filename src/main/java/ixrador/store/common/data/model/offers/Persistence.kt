/*
 * Persistence options read by Gson: an encryption flag and an integer scope, both nullable.
 */
package ixrador.store.common.data.model.offers

import com.google.gson.annotations.SerializedName

data class Persistence(
    @SerializedName("is_encrypted")
    val isEncrypted: Boolean?,
    @SerializedName("scope")
    val scope: Int?
)
