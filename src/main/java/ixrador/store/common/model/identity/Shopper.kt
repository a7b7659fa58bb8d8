/*
 * Holds a shopper's profile, role and token fields, mapped to JSON keys by Gson, and passes them
 * between Android components as a Parcelable. writeToParcel writes every field in a fixed order,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order, so
 * adding, removing or reordering a field means changing both together. The nullable Boolean, the
 * Int and the nested Claims have no null form in a Parcel, so each is preceded by an int presence
 * flag: 0 for null, 1 when a value follows.
 */
package ixrador.store.common.model.identity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Shopper(

    @SerializedName("user_display_name")
    val userDisplayName: String? = null,

    @SerializedName("phone_number")
    val phoneNumber: String? = null,

    @SerializedName("email")
    val email: String? = null,

    @SerializedName("user_id")
    val userId: String? = null,

    @SerializedName("allowed_roles")
    val allowedRoles: List<String>? = null,

    @SerializedName("reset_password_required")
    val resetPasswordRequired: Boolean? = null,

    @SerializedName("claims")
    val claims: Claims? = null,

    // Token
    @SerializedName("access_token")
    val accessToken: String? = null,

    @SerializedName("token_type")
    val tokenType: String? = null,

    @SerializedName("expires_in_seconds")
    val expiresInSeconds: Int? = null,

    @SerializedName("refresh_token")
    val refreshToken: String? = null,

    @SerializedName("access_token_type")
    val accessTokenType: String? = null,
) : Parcelable {

    /**
     * Each presence flag is read first, and the value after it is read only when the flag is
     * non-zero; for example, a written pair 1,0 gives resetPasswordRequired = false, while a lone
     * 0 gives null and leaves the next int for the following field.
     */
    constructor(parcel: Parcel) : this(
        userDisplayName = parcel.readString(),
        phoneNumber = parcel.readString(),
        email = parcel.readString(),
        userId = parcel.readString(),
        allowedRoles = parcel.createStringArrayList(),
        resetPasswordRequired = parcel.readInt()
            .takeIf { it != 0 }?.let { parcel.readInt() != 0 } ?: null,
        claims = parcel.readInt()
            .takeIf { it != 0 }?.let { Claims.CREATOR.createFromParcel(parcel) } ?: null,
        accessToken = parcel.readString(),
        tokenType = parcel.readString(),
        expiresInSeconds = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() } ?: null,
        refreshToken = parcel.readString(),
        accessTokenType = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userDisplayName)
        parcel.writeString(phoneNumber)
        parcel.writeString(email)
        parcel.writeString(userId)
        // A null list is written as length -1, which createStringArrayList reads back as null.
        parcel.writeStringList(allowedRoles)
        if (resetPasswordRequired == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (resetPasswordRequired) 1 else 0)
        }
        // Claims writes its own fields right after the flag, so the constructor must hand the
        // parcel to Claims.CREATOR at exactly this position.
        claims?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(accessToken)
        parcel.writeString(tokenType)
        if (expiresInSeconds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(expiresInSeconds)
        }
        parcel.writeString(refreshToken)
        parcel.writeString(accessTokenType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Shopper> {
        override fun createFromParcel(parcel: Parcel): Shopper {
            return Shopper(parcel)
        }

        override fun newArray(size: Int): Array<Shopper?> {
            return arrayOfNulls(size)
        }
    }
}
