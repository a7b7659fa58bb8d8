/*
 * Holds expiration settings that Gson fills from snake_case JSON keys. Every field is nullable, so
 * an absent key leaves it null.
 */
package ixrador.store.common.data.model.offers

import com.google.gson.annotations.SerializedName

data class Expiration(
    @SerializedName("duration")
    val duration: Double?,
    @SerializedName("is_allowed")
    val isAllowed: Boolean?,
    @SerializedName("is_session_expiry")
    val isSessionExpiry: Boolean?,
    @SerializedName("method")
    val method: Double?,
    @SerializedName("mode")
    val mode: Int?
)
