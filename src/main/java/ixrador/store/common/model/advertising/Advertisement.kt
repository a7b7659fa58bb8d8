/*
 * Holds one advertisement parsed from JSON by Gson, with SerializedName mapping snake_case keys;
 * id and type are required Ints, and the other fields are optional.
 */
package ixrador.store.common.model.advertising

import com.google.gson.annotations.SerializedName
import ixrador.store.common.model.common.Image

data class Advertisement(
    @SerializedName("external_link")
    val link: String? = null,
    @SerializedName("id")
    val id: Int,
    @SerializedName("item_id")
    val itemId: String? = null,
    @SerializedName("small_image")
    val smallImage: Image? = null,
    @SerializedName("type")
    val type: Int,
    @SerializedName("item_filter_criteria")
    val itemFilterCriteria: ItemFilterCriteria?
)
