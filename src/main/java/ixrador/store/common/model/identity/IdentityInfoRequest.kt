package ixrador.store.common.model.identity

import com.google.gson.annotations.SerializedName

/**
 * OAuth-style body of the log-in, refresh-token and log-out calls; each call fills only its own
 * fields and Gson leaves the null ones out.
 */
data class IdentityInfoRequest(
    @SerializedName("username")
    val username: String? = null,
    @SerializedName("password")
    val password: String? = null,
    @SerializedName("client_id")
    val clientId: String? = null,
    @SerializedName("client_secret")
    val clientSecret: String? = null,
    @SerializedName("grant_type")
    val grantType: String? = null,
    @SerializedName("refresh_token")
    val refreshToken: String? = null
)
