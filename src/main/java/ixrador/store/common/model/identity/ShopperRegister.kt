/*
 * Carries a shopper id, mobile number and password, mapped to JSON keys by Gson and passed between
 * Android components as a Parcelable.
 */
package ixrador.store.common.model.identity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ShopperRegister(

    @SerializedName("shopper_id")
    val shopperId: String? = null,

    @SerializedName("shopper_mobile")
    val shopperMobile: String? = null,

    @SerializedName("password")
    val password: String? = null
) : Parcelable {
    /**
     * Reads the three strings in the same order that writeToParcel writes them. A null written by
     * writeString reads back as null, so no presence flags are needed here.
     */
    constructor(parcel: Parcel) : this(
        shopperId = parcel.readString(),
        shopperMobile = parcel.readString(),
        password = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(shopperId)
        parcel.writeString(shopperMobile)
        parcel.writeString(password)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShopperRegister> {
        override fun createFromParcel(parcel: Parcel): ShopperRegister {
            return ShopperRegister(parcel)
        }

        override fun newArray(size: Int): Array<ShopperRegister?> {
            return arrayOfNulls(size)
        }
    }
}
