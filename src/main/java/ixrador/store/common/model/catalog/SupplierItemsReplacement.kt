/*
 * Holds one catalog item's supplier-replacement details, read from JSON through the Gson field
 * names and passed between Android components as a Parcelable. writeToParcel writes the fields in
 * a fixed order, and Creator.createFromParcel reads them back in exactly that order, so the two
 * must always change together. The nullable list and the nullable doubles are each preceded by an
 * int flag, 0 for null and 1 for present, and booleans travel as 0/1 ints. The companion's CREATOR
 * is the field the platform looks up to rebuild instances.
 */
package ixrador.store.common.model.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SupplierItemsReplacement(
    @SerializedName("available_suppliers")
    val availableSuppliers: List<AvailableSupplier>?,
    @SerializedName("is_ixrador_supplier")
    val isIxradorSupplier: Boolean,
    @SerializedName("is_zone_zero")
    val isZoneZero: Boolean,
    @SerializedName("item_description")
    val itemDescription: String?,
    @SerializedName("item_id")
    val itemId: String,
    @SerializedName("price_after_discount")
    val priceAfterDiscount: Double?,
    @SerializedName("supplier_discount")
    val supplierDiscount: Double?,
    @SerializedName("supplier_name")
    val supplierName: String?,
    @SerializedName("unavailable_quantity")
    val unavailableQuantity: Int
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list writes only the flag 0. A list of two suppliers writes 1, then 2, then each
        // supplier's own fields in list order, which the reader consumes through
        // AvailableSupplier.CREATOR.
        if (availableSuppliers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(availableSuppliers.size)
            for (i in availableSuppliers) {
                i.writeToParcel(dest, flags)
            }
        }
        // True is written as 1 and false as 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (isIxradorSupplier) 1 else 0)
        dest.writeInt(if (isZoneZero) 1 else 0)
        dest.writeString(itemDescription)
        dest.writeString(itemId)
        // A null price writes just 0, while a price of 9.5 writes 1 and then 9.5, so the reader
        // knows whether a double follows.
        if (priceAfterDiscount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(priceAfterDiscount)
        }
        if (supplierDiscount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(supplierDiscount)
        }
        // supplierName may be null and is passed straight to writeString, unlike itemId, which the
        // reader unwraps with !!.
        dest.writeString(supplierName)
        dest.writeInt(unavailableQuantity)
    }

    class Creator : Parcelable.Creator<SupplierItemsReplacement> {
        override fun createFromParcel(source: Parcel): SupplierItemsReplacement {
            // A leading 0 marks a null supplier list; otherwise the size follows
            val hasSuppliers = source.readInt()
            val availableSuppliers: List<AvailableSupplier>? = if (hasSuppliers == 0) {
                null
            } else {
                val size = source.readInt()
                // The list is preallocated to size, and a size of 0 gives an empty list, not null.
                buildList(capacity = size) {
                    repeat(size) {
                        add(AvailableSupplier.CREATOR.createFromParcel(source))
                    }
                }
            }
            val isIxradorSupplier = source.readInt() != 0
            val isZoneZero = source.readInt() != 0
            val itemName = source.readString()
            // itemId is a non-null constructor value, so !! fails only if the parcel was not
            // written by writeToParcel or is read out of step.
            val itemId = source.readString()!!
            val price = if (source.readInt() == 0) null else source.readDouble()
            val discount = if (source.readInt() == 0) null else source.readDouble()
            val supplierName = source.readString()
            val unavailableQuantity = source.readInt()

            return SupplierItemsReplacement(
                availableSuppliers = availableSuppliers,
                isIxradorSupplier = isIxradorSupplier,
                isZoneZero = isZoneZero,
                itemDescription = itemName,
                itemId = itemId,
                priceAfterDiscount = price,
                supplierDiscount = discount,
                supplierName = supplierName,
                unavailableQuantity = unavailableQuantity
            )
        }

        /**
         * Returns an array of nulls of the requested length for the platform to fill when reading
         * arrays of this type.
         */
        override fun newArray(size: Int) = arrayOfNulls<SupplierItemsReplacement>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SupplierItemsReplacement> = Creator()
    }
}
