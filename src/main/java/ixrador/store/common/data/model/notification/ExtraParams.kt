/*
 * Gson model for a notification's extra parameters, where each of the three string properties may
 * be absent and null.
 */
package ixrador.store.common.data.model.notification

import com.google.gson.annotations.SerializedName

data class ExtraParams(
    @SerializedName("additionalProp1")
    val additionalProp1: String?,
    @SerializedName("additionalProp2")
    val additionalProp2: String?,
    @SerializedName("additionalProp3")
    val additionalProp3: String?
)
