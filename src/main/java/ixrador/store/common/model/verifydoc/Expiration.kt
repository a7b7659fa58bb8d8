/*
 * Holds expiration settings that Gson maps from snake_case JSON keys; all five fields are non-null
 * and have no defaults.
 */
package ixrador.store.common.model.verifydoc

import com.google.gson.annotations.SerializedName

data class Expiration(
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("is_allowed")
    val isAllowed: Boolean,
    @SerializedName("is_session_expiry")
    val isSessionExpiry: Boolean,
    @SerializedName("method")
    val method: Int,
    @SerializedName("mode")
    val mode: Int
)
