/*
 * Records that an item line went over its quota, holding the quota and item id from JSON, and is
 * parcelled as an int followed by a string.
 */
package ixrador.store.common.model.aggregate

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderItemLineExceededItemQuota(
    @SerializedName("quota")
    val quota: Int,

    @SerializedName("item_id")
    val itemId: String
) : Parcelable {
    /**
     * Reads the int before the string, matching writeToParcel; swapping either side would misread
     * the parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(quota)
        parcel.writeString(itemId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderItemLineExceededItemQuota> {

        override fun createFromParcel(source: Parcel): OrderItemLineExceededItemQuota {
            return OrderItemLineExceededItemQuota(source)
        }

        override fun newArray(size: Int): Array<OrderItemLineExceededItemQuota?> {
            return arrayOfNulls(size)
        }

    }

}
