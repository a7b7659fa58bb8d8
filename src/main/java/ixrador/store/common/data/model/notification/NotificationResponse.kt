/*
 * Gson model of one notification. Every field is nullable, so a missing JSON key leaves null.
 * sent_date stays a raw string, and extra_params maps to ExtraParams.
 */
package ixrador.store.common.data.model.notification

import com.google.gson.annotations.SerializedName

data class NotificationResponse(
    @SerializedName("body")
    val body: String?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("extra_params")
    val extraParams: ExtraParams?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("message_type_code")
    val messageTypeCode: String?,
    @SerializedName("sent_date")
    val sentDate: String?,
    @SerializedName("title")
    val title: String?
)
