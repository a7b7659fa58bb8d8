/*
 * Carries one item's repriced values (prices before and after discount, discount percent, VAT,
 * supplier and item id), read from JSON through Gson's serialized names and passed between Android
 * components as a Parcelable. The secondary constructor and writeToParcel must keep the same field
 * order: four doubles, an int, then a string.
 */
package ixrador.store.common.model.aggregate

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderItemLineChangedPriceItem(
    @SerializedName("price_after_discount")
    val priceAfterDiscount: Double,

    @SerializedName("price_before_discount")
    val priceBeforeDiscount: Double,

    @SerializedName("discount_percent")
    val discountPercent: Double,

    @SerializedName("vat_amount")
    val vatAmount: Double,

    @SerializedName("supplier_id")
    val supplierId: Int,

    @SerializedName("item_id")
    val itemId: String
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; the !! throws if the string
     * slot holds null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(priceAfterDiscount)
        parcel.writeDouble(priceBeforeDiscount)
        parcel.writeDouble(discountPercent)
        parcel.writeDouble(vatAmount)
        parcel.writeInt(supplierId)
        parcel.writeString(itemId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static field Android looks up to rebuild instances
     * from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<OrderItemLineChangedPriceItem> {

        override fun createFromParcel(source: Parcel): OrderItemLineChangedPriceItem {
            return OrderItemLineChangedPriceItem(source)
        }

        override fun newArray(size: Int): Array<OrderItemLineChangedPriceItem?> {
            return arrayOfNulls(size)
        }

    }


}
