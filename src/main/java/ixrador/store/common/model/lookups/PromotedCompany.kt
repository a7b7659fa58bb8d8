/*
 * Promoted company with an optional logo; a missing code or name defaults to empty, a missing logo
 * to null.
 */
package ixrador.store.common.model.lookups

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class PromotedCompany(
    @SerializedName("code")
    val code: String = "",
    @SerializedName("logo_image")
    val logoImage: LogoImage? = null,
    @SerializedName("name")
    val name: String = ""
) : Parcelable
