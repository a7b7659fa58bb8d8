/*
 * Holds a pharmacy number, a flag for whether it is the last entry, and an optional error, and
 * implements Parcelable by hand. writeToParcel and createFromParcel must handle the same fields in
 * the same order.
 */
package ixrador.store.login.registration

import android.os.Parcel
import android.os.Parcelable

data class PharmacyNumber(
    var number: String,
    var isLast: Boolean,
    var error: PharmacyNumberError?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(number)
        parcel.writeInt(if (isLast) 1 else 0)
        // A presence flag comes before the error name: a null error writes just 0, and reading 0
        // back yields null without reading a string.
        if (error == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(error!!.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<PharmacyNumber> {
        override fun createFromParcel(parcel: Parcel): PharmacyNumber {
            // valueOf throws if the stored name is not a PharmacyNumberError constant.
            return PharmacyNumber(
                number = parcel.readString()!!,
                isLast = parcel.readInt() != 0,
                error = if (parcel.readInt() == 0) null else
                    PharmacyNumberError.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<PharmacyNumber?> {
            return arrayOfNulls(size)
        }
    }
}
