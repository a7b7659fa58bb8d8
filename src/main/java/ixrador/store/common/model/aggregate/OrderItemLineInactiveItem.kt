/*
 * Wraps the id of an inactive item from JSON so it can be parcelled; the parcel carries only that
 * single string.
 */
package ixrador.store.common.model.aggregate

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderItemLineInactiveItem(
    @SerializedName("item_id")
    val itemId: String

) : Parcelable {
    /**
     * The !! fails with an exception if the parcel holds null where the id should be, since itemId
     * is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderItemLineInactiveItem> {

        override fun createFromParcel(source: Parcel): OrderItemLineInactiveItem {
            return OrderItemLineInactiveItem(source)
        }

        override fun newArray(size: Int): Array<OrderItemLineInactiveItem?> {
            return arrayOfNulls(size)
        }

    }

}
