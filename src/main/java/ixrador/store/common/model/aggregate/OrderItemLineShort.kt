/*
 * Holds a short order line with optional price, quantity and VAT, mapped from JSON, plus a
 * modifiedDate that Gson skips because the field is transient but that still travels through the
 * parcel. Each nullable number is parcelled as an int presence flag followed by the value only
 * when the flag is 1.
 */
package ixrador.store.common.model.aggregate

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderItemLineShort(
    @SerializedName("price_after_discount")
    val priceAfterDiscount: Double? = null,

    @SerializedName("quantity")
    var quantity: Int? = null,

    @SerializedName("vat_amount")
    val vatAmount: Double? = null,

    @SerializedName("supplier_id")
    val supplierId: Int,

    @SerializedName("item_id")
    val itemId: String,

    @Transient
    val modifiedDate: String? = null

) : Parcelable {
    /**
     * Arguments evaluate left to right, so each flag is read right before its value; a 0 flag
     * consumes nothing else.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (priceAfterDiscount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(priceAfterDiscount)
        }
        // For quantity 3 this writes 1 then 3; for null it writes just 0. quantity is a var, so
        // Kotlin cannot smart-cast it and needs !!.
        if (quantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(quantity!!)
        }
        if (vatAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(vatAmount)
        }
        parcel.writeInt(supplierId)
        parcel.writeString(itemId)
        parcel.writeString(modifiedDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderItemLineShort> {
        override fun createFromParcel(parcel: Parcel): OrderItemLineShort {
            return OrderItemLineShort(parcel)
        }

        override fun newArray(size: Int): Array<OrderItemLineShort?> {
            return arrayOfNulls(size)
        }
    }

}
