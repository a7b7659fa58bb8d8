/*
 * Pairs an optional bundle id with an optional message, mapped from JSON.
 */
package ixrador.store.common.model.aggregate

import com.google.gson.annotations.SerializedName

data class BundleMessage(
    @SerializedName("bundle_id")
    val bundleId: Int?,
    @SerializedName("message")
    val message: String?
)
