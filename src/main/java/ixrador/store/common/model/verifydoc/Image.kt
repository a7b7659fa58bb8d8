/*
 * Pairs an image code with its url, both non-null.
 */
package ixrador.store.common.model.verifydoc

import com.google.gson.annotations.SerializedName

data class Image(
    @SerializedName("image_code")
    val imageCode: String,
    @SerializedName("url")
    val url: String
)
