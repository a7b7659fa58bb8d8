/*
 * Identifies a deleted item line by item id and supplier id, with an optional modification date.
 * Gson maps the snake_case JSON keys, and the Parcelable form writes the three fields in
 * declaration order.
 */
package ixrador.store.cart.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DeletedItemLine (
    @SerializedName("item_id") val itemId: String,
    @SerializedName("supplier_id") val supplierId: Int,
    @SerializedName("modification_date") val modificationDate: String? = null
): Parcelable {
    /**
     * itemId is required, so its read uses !! and throws a NullPointerException if the parcel
     * holds a null string there. The date may be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        parcel.writeInt(supplierId)
        parcel.writeString(modificationDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeletedItemLine> {
        override fun createFromParcel(parcel: Parcel): DeletedItemLine {
            return DeletedItemLine(parcel)
        }

        override fun newArray(size: Int): Array<DeletedItemLine?> {
            return arrayOfNulls(size)
        }
    }
}
