/*
 * Holds a region code, a name and a coverage flag from the JSON key is_covered, parceled as two
 * strings and an int.
 */
package ixrador.store.common.model.ordering

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class Region(
        val code: String,
        val name: String,
        @SerializedName("is_covered") val isCovered: Boolean) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(name)
        // The Boolean is stored as 1 or 0, and reading treats any nonzero value as covered.
        dest.writeInt(if (isCovered) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Region> {
        override fun createFromParcel(parcel: Parcel): Region {
            // The non-null asserts throw if a string reads back null.
            return Region(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Region?> {
            return arrayOfNulls(size)
        }
    }
}
