/*
 * A latitude and longitude pair that Gson reads from JSON and that is passed between Android
 * components as a Parcelable. Each nullable coordinate is written as an int flag, followed by the
 * double only when the flag is 1. createFromParcel reads lat then lng in that same order, so the
 * two methods must change together.
 */
package ixrador.store.common.model.ordering

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AddressCoordinates(
    @SerializedName("lat")
    val lat: Double?,
    @SerializedName("lng")
    val lng: Double?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 flag stands for null, so the reader skips the double. For example, lat=null and
        // lng=30.1 is written as 0, 1, 30.1.
        if (lat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lat)
        }

        if (lng == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lng)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddressCoordinates> {
        override fun createFromParcel(parcel: Parcel): AddressCoordinates {
            return AddressCoordinates(
                (
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readDouble()
                    }
                    ),
                (
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readDouble()
                    }
                    )
            )
        }

        override fun newArray(size: Int): Array<AddressCoordinates?> {
            return arrayOfNulls(size)
        }
    }

}
