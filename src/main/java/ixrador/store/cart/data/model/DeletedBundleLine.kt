/*
 * Identifies a deleted bundle by its id and an optional modification date. It has Gson key names
 * for JSON, and in a Parcel it is written as the int id followed by the date string.
 */
package ixrador.store.cart.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DeletedBundleLine(
    @SerializedName("bundle_id") val bundleId: Int,
    @SerializedName("modification_date") val modificationDate: String? = null
): Parcelable {
    /**
     * modificationDate may be null; Parcel's writeString and readString carry a null string
     * through as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(bundleId)
        parcel.writeString(modificationDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeletedBundleLine> {
        override fun createFromParcel(parcel: Parcel): DeletedBundleLine {
            return DeletedBundleLine(parcel)
        }

        override fun newArray(size: Int): Array<DeletedBundleLine?> {
            return arrayOfNulls(size)
        }
    }
}
