/*
 * Moves a shop category through a Parcel by hand: writeToParcel writes the code and then the name,
 * and CREATOR reads them back.
 */
package ixrador.store.common.model.aggregate

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The shop's category as a code and its display name, like the other lookups.
 */
data class ShopCategory(
    @SerializedName("code") val code: String? = null,
    @SerializedName("name") val name: String? = null
) : Parcelable {

    /**
     * The order matters because createFromParcel reads the code first and the name second, so a
     * change here must be made there too.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ShopCategory> {
        override fun createFromParcel(parcel: Parcel): ShopCategory =
            ShopCategory(code = parcel.readString(), name = parcel.readString())

        override fun newArray(size: Int): Array<ShopCategory?> = arrayOfNulls(size)
    }
}
