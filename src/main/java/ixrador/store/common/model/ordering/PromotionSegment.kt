/*
 * Describes one promotion tier, read from JSON by Gson: an order-total range with a percentage
 * discount, a fixed discount and an optional cap. It is parceled as four floats plus a flagged
 * cap.
 */
package ixrador.store.common.model.ordering

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PromotionSegment(
        @SerializedName("order_total_amount_from") val orderTotalAmountFrom: Float,
        @SerializedName("order_total_amount_to") val orderTotalAmountTo: Float,
        @SerializedName("discount_percent") val discountPercent: Float,
        @SerializedName("discount_amount") val discountAmount: Float,
        @SerializedName("cap") var cap: Float?) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(orderTotalAmountFrom)
        dest.writeFloat(orderTotalAmountTo)
        dest.writeFloat(discountPercent)
        dest.writeFloat(discountAmount)
        // The nullable cap is written as a flag int, 0 for null or 1 followed by the float: cap
        // 5.0 writes 1 then 5.0, and null writes only 0.
        if (cap == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The explicit cast is needed because cap is a var, so Kotlin cannot smart-cast it
            // after the null check.
            dest.writeFloat(cap as Float)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromotionSegment> {
        override fun createFromParcel(parcel: Parcel): PromotionSegment {
            return PromotionSegment(
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    if (parcel.readInt() == 0) null else parcel.readFloat())
        }

        override fun newArray(size: Int): Array<PromotionSegment?> {
            return arrayOfNulls(size)
        }
    }
}
