/*
 * Lookup entry that carries a full image and a separate thumbnail read from the thumbnail_image
 * key.
 */
package ixrador.store.common.model.lookups

import com.google.gson.annotations.SerializedName

import ixrador.store.common.model.common.Image

class ImageLookupItem(
    code: String,
    name: String,
    val image: Image,
    @SerializedName("thumbnail_image") val thumbnailImage: Image
) : LookupItem(code, name)
