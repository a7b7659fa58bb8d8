/*
 * Describes an item with too little stock: supplier id, available quantity and item id, mapped
 * from JSON and parcelled in that field order.
 */
package ixrador.store.common.model.aggregate

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderItemLineInsufficientItem(
    @SerializedName("supplier_id")
    val supplierId: Int,

    @SerializedName("available_quantity")
    val availableQuantity: Int,

    @SerializedName("item_id")
    val itemId: String
) : Parcelable {
    /**
     * The two ints are read by position, so supplierId must come first and availableQuantity
     * second, as writeToParcel writes them; both are plain ints and would be silently swapped if
     * the two orders diverged.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(supplierId)
        parcel.writeInt(availableQuantity)
        parcel.writeString(itemId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderItemLineInsufficientItem> {

        override fun createFromParcel(source: Parcel): OrderItemLineInsufficientItem {
            return OrderItemLineInsufficientItem(source)
        }

        override fun newArray(size: Int): Array<OrderItemLineInsufficientItem?> {
            return arrayOfNulls(size)
        }

    }

}
