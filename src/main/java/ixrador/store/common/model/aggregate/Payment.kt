/*
 * Carries one payment's amount, method code and optional phone number, read from JSON by Gson and
 * passed between Android components as a Parcelable through the hand-written Creator.
 */
package ixrador.store.common.model.aggregate

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Payment(
        var amount: Double,
        @SerializedName("payment_method")
        val paymentMethod: Int,
        @SerializedName("payment_transaction_phone_number")
        var paymentPhoneTransaction: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes fields in the same order createFromParcel reads them; reordering either side would
     * shift every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(amount)
        dest.writeInt(paymentMethod)
        dest.writeString(paymentPhoneTransaction)
    }

    class Creator : Parcelable.Creator<Payment> {
        override fun createFromParcel(parcel: Parcel): Payment =
                Payment(
                        amount = parcel.readDouble(),
                        paymentMethod = parcel.readInt(),
                        paymentPhoneTransaction = parcel.readString()
                )

        override fun newArray(size: Int): Array<Payment?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up when unparcelling a
         * Payment.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Payment> = Creator()
    }
}
