/*
 * Holds one upload order as parsed by Gson and lets it pass between Android components as a
 * Parcelable. Two computed properties turn the raw status number and rejection key into display
 * resources, or null when nothing matches. writeToParcel and CREATOR must handle fields in the
 * same order.
 */
package ixrador.store.upload_order.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class UploadOrder(
    @SerializedName("creation_date") val creationDate: Date,
    @SerializedName("files_count") val filesCount: Int,
    @SerializedName("id") val id: Int,
    @SerializedName("rejection_reason") val rejectionReason: String? = null,
    @SerializedName("status") val status: Int
) : Parcelable {

    val orderRequestStatus: OrderRequestStatus?
        get() = OrderRequestStatus.values().getOrNull(status)
    val reasonOfRejection: Int?
        get() = RejectionReason.values().firstOrNull { it.reasonKey == rejectionReason }?.reasonName

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(creationDate)
        parcel.writeInt(filesCount)
        parcel.writeInt(id)
        parcel.writeString(rejectionReason)
        parcel.writeInt(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UploadOrder> {
            override fun createFromParcel(parcel: Parcel): UploadOrder {
                // Reads in exactly the order writeToParcel wrote: date, files count, id, rejection
                // reason, status.
                return UploadOrder(
                    parcel.readSerializable() as Date,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<UploadOrder?> {
                return arrayOfNulls(size)
            }
        }
    }

}
