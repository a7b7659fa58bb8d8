/*
 * Holds expiration settings that Gson decodes from JSON, each property bound to its snake_case key
 * through @SerializedName.
 */
package ixrador.store.common.data.model.supplier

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
