/*
 * Pairs a node id with an attribute map for Gson; map values may be null.
 */
package model

import com.google.gson.annotations.SerializedName

class AttributeMutation(
    @SerializedName("id") private val id: Int,
    @SerializedName("attributes") private val attributes: Map<String, Any?>
)
