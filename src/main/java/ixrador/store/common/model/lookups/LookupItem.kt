package ixrador.store.common.model.lookups

import android.os.Parcel
import android.os.Parcelable

/**
 * A lookup entry: the code sent to the server and the name shown. Open for the currency and
 * image lookups, which add their own fields (those are not parcelled).
 */
open class LookupItem(
    val code: String,
    val name: String
) : Parcelable {

    /**
     * Only code and name are written, so a subclass comes back from a parcel as a plain
     * LookupItem.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LookupItem> {
        /**
         * Both values are always non-null here because code and name are non-null when written.
         */
        override fun createFromParcel(parcel: Parcel): LookupItem =
            LookupItem(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<LookupItem?> = arrayOfNulls(size)
    }
}
