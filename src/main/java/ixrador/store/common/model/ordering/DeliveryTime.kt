/*
 * The delivery window and sorting hub code from the backend. Every field is nullable and defaults
 * to null.
 */
package ixrador.store.common.model.ordering

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.Date

@Keep
data class DeliveryTime(
    @SerializedName("delivery_end_time")
    val deliveryEndTime: Date? = null,
    @SerializedName("delivery_start_time")
    val deliveryStartTime: Date? = null,
    @SerializedName("sorting_hub_code")
    val sortingHubCode: String? = null
)
