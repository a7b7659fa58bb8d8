/*
 * Pairs an optional image code with an optional URL and parcels them as two strings. The parcel
 * constructor must read them in the order writeToParcel writes them: imageCode, then url.
 */
package ixrador.store.common.model.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Image(
    @SerializedName("image_code") val imageCode: String? = null,
    @SerializedName("url") var url: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Null values pass through, since writeString and readString accept null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageCode)
        dest.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel): Image {
            return Image(parcel)
        }

        override fun newArray(size: Int): Array<Image?> {
            return arrayOfNulls(size)
        }
    }
}
