/*
 * Wraps an optional total rounded amount for orders, read from JSON by Gson and passed around as a
 * Parcelable. A presence int comes before the Double in the parcel, so null survives the round
 * trip. The constructor and writeToParcel must keep the same order.
 */
package ixrador.store.common.model.ordering.my_round_orders_amount

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RoundOrdersAmount(
    @SerializedName("total_orders_round_amount")
    val totalOrdersRoundAmount: Double? = null
) : Parcelable {
    /**
     * A 0 flag yields null without reading further; flag 1 followed by 250.0 yields 250.0.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readDouble()
    )

    /**
     * Mirrors the constructor: 0 alone for null, otherwise 1 then the value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            if (totalOrdersRoundAmount == null)
                writeInt(0)
            else {
                writeInt(1)
                writeDouble(totalOrdersRoundAmount)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RoundOrdersAmount> {
        override fun createFromParcel(parcel: Parcel): RoundOrdersAmount {
            return RoundOrdersAmount(parcel)
        }

        override fun newArray(size: Int): Array<RoundOrdersAmount?> {
            return arrayOfNulls(size)
        }
    }
}
