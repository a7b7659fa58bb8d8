/*
 * Gson model of a response's expiration settings; it is Serializable so that BaseResponse can
 * write it with writeSerializable.
 */
package ixrador.store.common.model.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Expiration (
        @SerializedName("duration") val duration: Int,
        @SerializedName("is_allowed") val isAllowed: Boolean,
        @SerializedName("is_session_expiry") val isSessionExpiry: Boolean,
        @SerializedName("method") val method: Int,
        @SerializedName("mode") val mode: Int
): Serializable
