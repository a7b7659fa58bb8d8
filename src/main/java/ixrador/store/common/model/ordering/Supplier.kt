/*
 * Supplier holds one supplier's offer for an item: price, discount, stock, VAT and delivery data,
 * read from JSON by Gson through the SerializedName keys. It is also flattened into an Android
 * Parcel so it can be passed between components. writeToParcel and Creator.createFromParcel must
 * handle the same fields in the same order, because a Parcel has no field names and each read
 * simply takes the next value.
 */
package ixrador.store.common.model.ordering

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Supplier (
    val quantity: Int,
    @field:SerializedName("supplier_id")val supplierId: Int,
    @field:SerializedName("supplier_name")val supplierName: String? = null,
    @field:SerializedName("supplier_sorting_hub_code")val sortingHubCode: String = "",
    @field:SerializedName("discount_percent")val discountPercent: Double? = null,
    @field:SerializedName("price_after_discount")val priceAfterDiscount: Double? = null,
    @field:SerializedName("available_quantity")val availableQuantity: Int? = null,
    @field:SerializedName("vat_amount")val vatAmount: Double? = null,
    @field:SerializedName("delivery_zone")val deliveryZone: Int? = null,
    @field:SerializedName("modification_date")val modificationDate: String? = null,
    @field:SerializedName("is_best")val isBest: Boolean? = null,
    @field:SerializedName("is_ixrador_supplier")val isIxradorSupplier: Boolean = false,
    @field:SerializedName("is_fulfilled_by_ixrador")val isFulfilledByIxrador: Boolean = false

) : Parcelable {

    // Nullable values are written with a leading presence flag (0 = null, 1 = value follows)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(quantity)
        parcel.writeInt(supplierId)
        // Strings need no presence flag, because Parcel.writeString records null itself.
        parcel.writeString(supplierName)
        parcel.writeString(sortingHubCode)
        if(discountPercent == null) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeDouble(discountPercent)}
        if(priceAfterDiscount == null) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeDouble(priceAfterDiscount)}
        if(availableQuantity == null) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeInt(availableQuantity)}
        if(vatAmount == null) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeDouble(vatAmount)}
        if(deliveryZone == null) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeInt(deliveryZone)}
        parcel.writeString(modificationDate)
        // isBest has three states, so it takes one or two ints: null writes just 0, false writes 1
        // then 0, and true writes 1 then 1.
        if(isBest == null) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeInt(if(isBest) 1 else 0)}
        // Non-null booleans are stored as a single 1 or 0 with no presence flag.
        parcel.writeInt(if (isIxradorSupplier) 1 else 0)
        parcel.writeInt(if (isFulfilledByIxrador) 1 else 0)
    }

    /**
     * Zero means the Parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilds a Supplier by reading values in exactly the order writeToParcel wrote them.
     */
    class Creator : Parcelable.Creator<Supplier> {
        override fun createFromParcel(parcel: Parcel): Supplier {
            // Kotlin evaluates these positional arguments left to right, so each read lines up
            // with the matching write and the matching constructor parameter. sortingHubCode is
            // non-null, so its string is asserted with !!.
            return Supplier(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt()==0) null else parcel.readDouble(),
                if (parcel.readInt()==0) null else parcel.readDouble(),
                if (parcel.readInt()==0) null else parcel.readInt(),
                if (parcel.readInt()==0) null else parcel.readDouble(),
                if (parcel.readInt()==0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt()== 0) null else ((parcel.readInt()) != 0),
                ((parcel.readInt()) != 0),
                ((parcel.readInt()) != 0)
            )
        }

        override fun newArray(size: Int): Array<Supplier?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Supplier> = Creator()
    }
}
