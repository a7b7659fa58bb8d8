/*
 * Gson model of a response's encryption flag and scope, Serializable for parcelling.
 */
package ixrador.store.common.model.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Persistence (
        @SerializedName("is_encrypted") val isEncrypted: Boolean,
        @SerializedName("scope") val scope: Int
): Serializable
