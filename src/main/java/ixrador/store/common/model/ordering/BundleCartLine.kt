/*
 * A cart line for a bundle, holding its quantity and an optional modification date string. Gson
 * parses it and it travels in Parcels as bundleId, modificationDate, quantity.
 */
package ixrador.store.common.model.ordering

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BundleCartLine(
    @SerializedName("bundle_id")
    val bundleId: Int,
    @SerializedName("modification_date")
    val modificationDate: String? = null,
    @SerializedName("quantity")
    val quantity: Int
) : Parcelable {

    /**
     * writeString accepts null, so a missing modificationDate comes back as null from readString.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(bundleId)
        parcel.writeString(modificationDate)
        parcel.writeInt(quantity)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BundleCartLine> {
        /**
         * Reads must follow writeToParcel's order exactly, because reordering either side would
         * shift every later field.
         */
        override fun createFromParcel(parcel: Parcel): BundleCartLine {
            return BundleCartLine(
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<BundleCartLine?> {
            return arrayOfNulls(size)
        }
    }

}
