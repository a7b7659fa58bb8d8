/*
 * Image code and URL for a logo; both default to empty strings when absent from the JSON.
 */
package ixrador.store.common.model.lookups

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class LogoImage(
    @SerializedName("image_code")
    val imageCode: String = "",
    @SerializedName("url")
    val url: String = ""
) : Parcelable
