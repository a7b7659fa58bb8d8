/*
 * A wallet transaction record that Gson fills from the JSON keys named in @SerializedName and that
 * can be passed between Android components as a Parcelable. writeToParcel writes the six fields in
 * constructor order, and CREATOR reads them back in that same order, so adding, removing or
 * reordering a field means changing both together.
 */
package ixrador.store.account.wallet.wallet_history.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class Transaction(
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("date")
    val date: Date? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("transaction_id")
    val transactionId: String,
    @SerializedName("type")
    val type: Int,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(destination: Parcel, flags: Int) {
        with(destination) {
            writeDouble(amount)
            writeString(currency)
            // Parcel has no Date writer, so the date goes through Java serialization, and a null
            // date is carried as null.
            writeSerializable(date)
            writeString(description)
            writeString(transactionId)
            writeInt(type)
        }
    }

    companion object CREATOR : Parcelable.Creator<Transaction> {
        /**
         * readString returns a nullable String, and the cast makes transactionId fit the
         * constructor's non-null String.
         */
        override fun createFromParcel(parcel: Parcel) = Transaction(
            parcel.readDouble(),
            parcel.readString(),
            parcel.readSerializable() as Date?,
            parcel.readString(),
            parcel.readString() as String,
            parcel.readInt(),
        )

        override fun newArray(size: Int) = arrayOfNulls<Transaction>(size)
    }
}
