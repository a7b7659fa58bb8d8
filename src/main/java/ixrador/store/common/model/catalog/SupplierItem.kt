package ixrador.store.common.model.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * [SupplierItem] represent a supplier that can supply a specific item.
 *
 * @param supplierId represent supplier id.
 * @param itemId represent supplied item id.
 * @param deliveryZone represent the delivery zone, if any.
 */
data class SupplierItem(
    @SerializedName("supplier_id") val supplierId: Int,
    @SerializedName("item_id") val itemId: String,
    @SerializedName("delivery_zone") val deliveryZone: Int? = null,
) : Parcelable {

    /**
     * Reads supplier id, item id, then the presence flag for the optional zone, matching
     * writeToParcel's order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(supplierId)
        parcel.writeString(itemId)
        // A zone of 0 is still written as flag 1 followed by 0, so a zero zone stays distinct from
        // null.
        deliveryZone?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SupplierItem> {
        override fun createFromParcel(parcel: Parcel): SupplierItem = SupplierItem(parcel)
        override fun newArray(size: Int): Array<SupplierItem?> = arrayOfNulls(size)
    }
}
