/*
 * Describes one supplier's offer for a catalog item: price after discount, stock quantity and zone
 * flags. It is read from JSON through the Gson names and passed between components as a
 * Parcelable. Booleans travel as ints, and the nullable discount has a presence flag in front of
 * it. The constructor mirrors the write order exactly.
 */
package ixrador.store.common.model.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AvailableSupplier(
    @SerializedName("is_ixrador_supplier") val isIxradorSupplier: Boolean,
    @SerializedName("is_zone_zero") val isZoneZero: Boolean,
    @SerializedName("price_after_discount") val priceAfterDiscount: Double,
    @SerializedName("supplier_discount") val supplierDiscount: Double?,
    @SerializedName("supplier_id") val supplierId: Int,
    @SerializedName("supplier_name") val supplierName: String?,
    @SerializedName("supplier_quantity") val supplierQuantity: Int,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans become 1 or 0. The constructor reads them back with != 0, so any nonzero int
        // counts as true.
        parcel.writeInt(if (isIxradorSupplier) 1 else 0)
        parcel.writeInt(if (isZoneZero) 1 else 0)
        parcel.writeDouble(priceAfterDiscount)
        // For example, a discount of 12.5 writes 1 and then 12.5, while null writes only 0. On
        // null the reader skips readDouble and still lands on supplierId.
        supplierDiscount?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        parcel.writeInt(supplierId)
        parcel.writeString(supplierName)
        parcel.writeInt(supplierQuantity)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AvailableSupplier> {
        override fun createFromParcel(parcel: Parcel): AvailableSupplier = AvailableSupplier(parcel)
        override fun newArray(size: Int): Array<AvailableSupplier?> = arrayOfNulls(size)
    }
}
