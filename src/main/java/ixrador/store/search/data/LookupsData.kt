/*
 * Holds four optional lookup lists and makes them Parcelable by hand. writeToParcel and the Parcel
 * constructor must handle the lists in the same order, each through the private helpers below,
 * which keep null apart from an empty list.
 */
package ixrador.store.search.data

import android.os.Parcel
import android.os.Parcelable
import ixrador.store.common.model.lookups.LookupItem

data class LookupsData(
    val dosageForms: List<LookupItem>?,
    val companies: List<LookupItem>?,
    val divisions: List<LookupItem>?,
    val brands: List<LookupItem>? = null,
) : Parcelable {

    /**
     * Reads the lists back in the order writeToParcel wrote them. Reordering either side would put
     * lists into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLookupList(),
        parcel.readLookupList(),
        parcel.readLookupList(),
        parcel.readLookupList()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLookupList(dosageForms, flags)
        dest.writeLookupList(companies, flags)
        dest.writeLookupList(divisions, flags)
        dest.writeLookupList(brands, flags)
    }

    companion object CREATOR : Parcelable.Creator<LookupsData> {
        override fun createFromParcel(parcel: Parcel): LookupsData {
            return LookupsData(parcel)
        }

        override fun newArray(size: Int): Array<LookupsData?> {
            return arrayOfNulls(size)
        }
    }
}

// A null list is written as 0; otherwise 1, the size and then each item.
private fun Parcel.readLookupList(): List<LookupItem>? {
    return if (readInt() == 0) {
        null
    } else {
        // The size is read first so the list can be preallocated, and a size of 0 gives back an
        // empty list rather than null.
        val size = readInt()
        val list = ArrayList<LookupItem?>(size)
        for (i in 0 until size) {
            list.add(readParcelable(LookupsData::class.java.classLoader))
        }
        // readParcelable can return null for an item, so the list stays nullable-typed until this
        // cast.
        @Suppress("UNCHECKED_CAST")
        list as List<LookupItem>
    }
}

private fun Parcel.writeLookupList(list: List<LookupItem>?, flags: Int) {
    if (list == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(list.size)
        for (lookupItem in list) {
            writeParcelable(lookupItem, flags)
        }
    }
}
