/*
 * Holds one supplier's offer for an order item line, filled from JSON by Gson through the
 * serialized names and passed between Android components as a Parcelable. The private parcel
 * constructor reads values in exactly the order writeToParcel writes them, so a field added,
 * removed or reordered in one must change in the other too. Booleans travel as ints 1 or 0, and
 * the nullable status travels as a presence flag followed by its value.
 */
package ixrador.store.common.model.ordering.details

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ixrador.store.common.SessionManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

data class Supplier(
    @SerializedName("discount_percent")
    val discountPercent: Double,
    @SerializedName("is_ixrador_supplier")
    val isIxradorSupplier: Boolean,
    @SerializedName("price_after_discount")
    val priceAfterDiscount: Double,
    @SerializedName("price_before_discount")
    val priceBeforeDiscount: Double,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("supplier_id")
    val supplierId: Int,
    @SerializedName("supplier_name")
    val supplierName: String,
    @SerializedName("item_line_id")
    val itemLineId: Int,
    @SerializedName("is_returnable")
    val isReturnable: Boolean,
    @SerializedName("is_refrigerated_item")
    val isRefrigeratedItem: Boolean,
    @SerializedName("is_non_pharma_item")
    val isNonPharmaItem: Boolean
) : Parcelable, KoinComponent {

    // Counts as a Ixrador supplier only while a user session is active
    @get:JvmName("getIsActualIxradorSupplier")
    val isActualIxradorSupplier: Boolean get() = get<SessionManager>().isLoggedIn() && isIxradorSupplier

    /**
     * A mismatch with the write order shifts every later read, so all fields after it come back
     * wrong. The status read takes one int as a flag, then a second int only when the flag is
     * non-zero.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readInt() != 0,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeDouble(discountPercent)
            writeInt(if (isIxradorSupplier) 1 else 0)
            writeDouble(priceAfterDiscount)
            writeDouble(priceBeforeDiscount)
            writeInt(quantity)
            // Null is written as a single 0 with no value after it; status 3 is written as 1 then
            // 3, which the constructor reads back as 3.
            if (status == null) writeInt(0) else {
                writeInt(1)
                writeInt(status)
            }
            writeInt(supplierId)
            // supplierName is non-null here, so the constructor's !! on readString holds for
            // parcels this method wrote.
            writeString(supplierName)
            writeInt(itemLineId)
            writeInt(if (isReturnable) 1 else 0)
            writeInt(if (isRefrigeratedItem) 1 else 0)
            writeInt(if (isNonPharmaItem) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Android finds the unparceling factory through the static field named CREATOR, which this
     * companion object's name supplies.
     */
    companion object CREATOR : Parcelable.Creator<Supplier> {
        override fun createFromParcel(parcel: Parcel): Supplier {
            return Supplier(parcel)
        }

        /**
         * The framework fills the returned all-null array itself.
         */
        override fun newArray(size: Int): Array<Supplier?> {
            return arrayOfNulls(size)
        }
    }

}
