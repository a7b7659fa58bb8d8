/*
 * Holds one row of the alphabet list, either a letter header or a named entry with an optional
 * code, and makes it Parcelable. Booleans are stored as ints, 1 for true and 0 for false, and any
 * non-zero int is read back as true.
 */
package ixrador.store.common.presentation.custom.alphabet

import android.os.Parcel
import android.os.Parcelable

data class NamesModel(
    val name: String,
    val code: String? = null,
    val isHeader: Boolean,
    val isCovered: Boolean,
): Parcelable {
    /**
     * Fields are read in the same order writeToParcel writes them: name, code, isHeader,
     * isCovered. Changing one order without the other corrupts the values. A null name in the
     * parcel throws.
     */
    private constructor(parcel: Parcel) : this(
        name = parcel.readString()!!,
        code = parcel.readString(),
        isHeader = parcel.readInt().toBoolean(),
        isCovered = parcel.readInt().toBoolean(),
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(code)
        dest.writeInt(isHeader.toInt())
        dest.writeInt(isCovered.toInt())
    }

    private fun Boolean.toInt(): Int {
        return if (this) {
            1
        } else {
            0
        }
    }

    companion object CREATOR : Parcelable.Creator<NamesModel> {
        private fun Int.toBoolean() = this != 0

        override fun createFromParcel(parcel: Parcel): NamesModel {
            return NamesModel(parcel)
        }

        override fun newArray(size: Int): Array<NamesModel?> {
            return arrayOfNulls(size)
        }
    }
}
