/*
 * Links a device push token to a user id, serialized by Gson under snake_case keys.
 */
package ixrador.store.common.model.notification

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PushRegistration(
    @SerializedName("push_notification_token")
    val pushNotificationToken: String,
    @SerializedName("user_id")
    val userId: String
)
