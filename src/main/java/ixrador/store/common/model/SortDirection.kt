/*
 * Lists the two sort directions, each with a direction code and a two-letter suffix that
 * SortFilter appends to filter names.
 */
package ixrador.store.common.model

import android.os.Parcel
import android.os.Parcelable

enum class SortDirection(val sortName: String, val filterName: String) : Parcelable {

    DESC(sortName = "Desc", filterName = "HL"),
    ASC(sortName = "Asc", filterName = "LH");

    override fun describeContents() = 0

    /**
     * Written as the constant name and read back through valueOf.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SortDirection> {

            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<SortDirection>(size)
        }
    }
}
