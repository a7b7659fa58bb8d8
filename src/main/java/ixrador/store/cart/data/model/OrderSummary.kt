/*
 * Holds an order's price totals, discounts, voucher result, credit balance, unit count and
 * currency. These come from JSON through the Gson keys; fields without @SerializedName fall back
 * to Gson's default naming. Parcel values carry no names, so writeToParcel and the parcel
 * constructor must keep the exact same field order. Nullable numbers and the credit balance are
 * written after a 0/1 flag, so the reader knows whether a value follows.
 */
package ixrador.store.cart.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import ixrador.store.checkout.model.CreditBalance
import ixrador.store.common.general.UIText

class OrderSummary (
    @SerializedName("bundles_discount_amount") val bundlesDiscountAmount : Double = 0.0,
    @SerializedName("total_due") val totalPrice: Double,
    var creditBalanceInUse: Double,
    var creditBalance: CreditBalance?,
    @SerializedName("total_before_discount") val totalPriceBeforeDiscount: Double,
    @SerializedName("subtotal") val totalPriceAfterDiscount: Double,
    @SerializedName("discount_amount") val totalDiscount: Double,
    @SerializedName("discount_percent") val totalDiscountPercent: Double,
    val promotionsDiscountPercent: Double,
    @SerializedName("promotion_discount_amount") val promotionsDiscount: Double,
    @SerializedName("units_count") val units: Int,
    @SerializedName("voucher_discount_amount") val voucherDiscount: Double? = null,
    val voucherErrorMessage: UIText? = null,
    @SerializedName("voucher_discount_percent") val voucherDiscountPercent: Double? = null,
    val promotionShouldBeZero: Boolean,
    val hasUnavailablePrice: Boolean,
    @SerializedName("currency_name") val currencyName: String = ""
):Parcelable {
    /**
     * The arguments follow constructor order. For example, the fourth one reads a flag and reads a
     * CreditBalance only when the flag is 1. The flag-less voucherErrorMessage is read with
     * readParcelable, which returns null when a null was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        if (parcel.readInt() == 0) null else CreditBalance.CREATOR.createFromParcel(parcel),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readParcelable(OrderSummary::class.java.classLoader),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(bundlesDiscountAmount)
        parcel.writeDouble(totalPrice)
        parcel.writeDouble(creditBalanceInUse)
        // creditBalance is a mutable property, so Kotlin does not smart-cast it after the null
        // check, and the write below needs !!.
        if(creditBalance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            creditBalance!!.writeToParcel(parcel, flags)
        }
        parcel.writeDouble(totalPriceBeforeDiscount)
        parcel.writeDouble(totalPriceAfterDiscount)
        parcel.writeDouble(totalDiscount)
        parcel.writeDouble(totalDiscountPercent)
        parcel.writeDouble(promotionsDiscountPercent)
        parcel.writeDouble(promotionsDiscount)
        parcel.writeInt(units)
        if (voucherDiscount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(voucherDiscount)
        }
        // writeParcelable records the object's class name, which is why the reader passes a class
        // loader. A null value writes only a null marker.
        parcel.writeParcelable(voucherErrorMessage, flags)
        if (voucherDiscountPercent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(voucherDiscountPercent)
        }
        // Booleans are stored as ints 1 or 0 and read back as readInt() != 0.
        parcel.writeInt(if(promotionShouldBeZero) 1 else 0)
        parcel.writeInt(if(hasUnavailablePrice) 1 else 0)
        // currencyName is non-null and defaults to an empty string, so the reader's !! expects a
        // string in this final slot.
        parcel.writeString(currencyName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderSummary> {
        override fun createFromParcel(parcel: Parcel): OrderSummary {
            return OrderSummary(parcel)
        }

        override fun newArray(size: Int): Array<OrderSummary?> {
            return arrayOfNulls(size)
        }
    }
}
