/*
 * Defines a parcelable code and name pair, plus helpers that turn the Reasons enum into string
 * resource ids for display.
 */
package ixrador.store.support.data.model

import android.os.Parcel
import android.os.Parcelable
import ixrador.store.R

class Reason(val code: String, val name: String): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written as code then name; createFromParcel reads them back in the same order, so both
        // must change together.
        dest.writeString(code)
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<Reason> {
        override fun createFromParcel(parcel: Parcel) = Reason(
                parcel.readString()!!,
                parcel.readString()!!
        )

        override fun newArray(size: Int): Array<Reason?> = arrayOfNulls(size)
    }
}

/**
 * Array order follows enum declaration, so index 0 holds DAMAGE, whose id is also 0.
 */
fun reasonsArrayName(): Array<Int> =
        Reasons.values().map { it.reason }.toTypedArray()


/**
 * An id with no match, such as null or 9, falls back to return_reason.
 */
fun findReasonName(reasonId: Int?): Int {
    return Reasons.values().find { it.id == reasonId }?.reason ?: R.string.return_reason
}
