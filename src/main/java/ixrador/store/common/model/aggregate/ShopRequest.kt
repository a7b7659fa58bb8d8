/*
 * Pairs a shop with a shopper as one Gson-mapped request and parcels both nested objects in turn.
 * Each one is preceded by an int flag, 0 for null and 1 for present, and createFromParcel reads
 * the flags and bodies back in that same order.
 */
package ixrador.store.common.model.aggregate

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ShopRequest(
    @SerializedName("shop") val shop: Shop? = null,
    @SerializedName("shopper") val shopper: Shopper? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        when(shop) {
            null -> {
                writeInt(0)
            }
            else -> {
                writeInt(1)
                shop.writeToParcel(this, flags)
            }
        }
        // The shopper's flag follows the whole shop block, so Shop must read back exactly what it
        // wrote for this flag to line up.
        when(shopper) {
            null -> {
                writeInt(0)
            }
            else -> {
                writeInt(1)
                shopper.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ShopRequest> {
        override fun createFromParcel(parcel: Parcel): ShopRequest = parcel.run {
            ShopRequest(
                shop = when (readInt()) {
                    0 -> null
                    else -> Shop.CREATOR.createFromParcel(parcel)
                },
                shopper = when (parcel.readInt()) {
                    0 -> null
                    else -> Shopper.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<ShopRequest?> = arrayOfNulls(size)
    }
}
