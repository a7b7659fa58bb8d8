/*
 * Holds a shopper's fields as Gson-mapped strings and copies them to and from an Android Parcel.
 * All six fields are nullable strings, so no presence flags are needed, because writeString and
 * readString carry null themselves.
 */
package ixrador.store.common.model.aggregate

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Shopper(
    @SerializedName("password") val password: String? = null,
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("mobile") val mobile: String? = null,
    @SerializedName("know_about_us_from") val knowAboutUsFrom: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(password)
        writeString(firstName)
        writeString(lastName)
        writeString(email)
        writeString(mobile)
        writeString(knowAboutUsFrom)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Shopper> {
        /**
         * Reads in the write order: password, first name, last name, email, mobile, then
         * knowAboutUsFrom. All fields are strings, so swapping two of them would silently mix
         * their values.
         */
        override fun createFromParcel(parcel: Parcel): Shopper = parcel.run {
            Shopper(
                password = readString(),
                firstName = readString(),
                lastName = readString(),
                email = readString(),
                mobile = readString(),
                knowAboutUsFrom = readString()
            )
        }

        override fun newArray(size: Int): Array<Shopper?> = arrayOfNulls(size)
    }
}
