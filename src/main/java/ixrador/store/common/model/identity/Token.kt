/*
 * Holds access and refresh token fields mapped to JSON keys by Gson, and parcels them in a fixed
 * field order that the Parcel constructor reads back through CREATOR.
 */
package ixrador.store.common.model.identity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Token(
    @SerializedName("access_token")
    val accessToken: String? = null,

    @SerializedName("token_type")
    val tokenType: String? = null,

    @SerializedName("expires_in_seconds")
    val expiresInSeconds: Int? = null,

    @SerializedName("refresh_token")
    val refreshToken: String? = null,

    @SerializedName("access_token_type")
    val accessToken_Type: String? = null,
) : Parcelable {

    /**
     * expiresInSeconds is read as a presence flag, followed by the value only when the flag is
     * non-zero.
     */
    constructor(parcel: Parcel) : this(
        accessToken = parcel.readString(),
        tokenType = parcel.readString(),
        expiresInSeconds = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() } ?: null,
        refreshToken = parcel.readString(),
        accessToken_Type = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        parcel.writeString(tokenType)
        // The also block runs before the outer writeInt, so a value of 3600 is written as 1 then
        // 3600, while null is written as a single 0. This matches the flag-then-value order that
        // the constructor reads.
        parcel.writeInt(expiresInSeconds?.also {
            parcel.writeInt(1)
        } ?: 0)
        parcel.writeString(refreshToken)
        parcel.writeString(accessToken_Type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Token> {
        override fun createFromParcel(parcel: Parcel): Token {
            return Token(parcel)
        }

        override fun newArray(size: Int): Array<Token?> {
            return arrayOfNulls(size)
        }
    }
}
