/*
 * Holds one order bundle line that is mapped from JSON and passed between Android components as a
 * Parcelable; writeToParcel and Creator.createFromParcel must keep the same field order.
 */
package ixrador.store.common.model.aggregate

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderBundleLine(
    @SerializedName("price_after_discount")
    val priceAfterDiscount: Double? = null,
    @SerializedName("bundle_quantity")
    var quantity: Int? = null,
    @SerializedName("bundle_id")
    val id: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable field is written as a presence flag, 0 for null or 1 followed by its
        // value.
        if (priceAfterDiscount == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeDouble(priceAfterDiscount) }
        if (quantity == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(quantity!!) }
        dest.writeInt(id)
    }

    class Creator : Parcelable.Creator<OrderBundleLine> {
        override fun createFromParcel(source: Parcel): OrderBundleLine {
            // Named arguments are evaluated in the order written, so the reads follow the writes:
            // flag, price, flag, quantity, id.
            return OrderBundleLine(
                    priceAfterDiscount = if (source.readInt() == 0) null else source.readDouble(),
                    quantity = if (source.readInt() != 0) source.readInt() else null,
                    id = source.readInt()
            )
        }

        override fun newArray(size: Int): Array<OrderBundleLine?> {
            return arrayOfNulls<OrderBundleLine>(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field that Android looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OrderBundleLine> = Creator()
    }
}
