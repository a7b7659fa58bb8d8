/*
 * Holds one page of a paged result: whether more pages follow, the items (which may be null) and
 * the total count. writeToParcel stores hasMore as an int, then a null flag, the size and each
 * item, then totalCount. The parcel constructor reads that same sequence, so the two must change
 * together.
 */
package ixrador.store.common.model.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PaginationData<T: Parcelable> (
    @SerializedName("has_more") var hasMore: Boolean,
    @SerializedName("list") val list: List<T>?,
    @SerializedName("total_count") val totalCount: Int
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        // A leading 0 marks a null list; otherwise the size and the items follow
        if (parcel.readInt() == 0) null else {
            // For example, a two-item list is written as 1, 2, item, item, and the size is read
            // only after the flag 1.
            val size = parcel.readInt()
            ArrayList<T>(size).apply {
                for (i in 0 until size) {
                    // Each item is rebuilt with this class's loader, and the cast to T is
                    // unchecked.
                    add(parcel.readParcelable<T>(PaginationData::class.java.classLoader) as T)
                }
            }
        },
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written as 1 for true and 0 for false; the constructor treats any nonzero int as true.
        val hasMoreValue = if (hasMore) 1 else 0
        parcel.writeInt(hasMoreValue)
        val list = this.list
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (model in list) {
                parcel.writeParcelable(model, flags)
            }
        }
        parcel.writeInt(totalCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaginationData<*>> {
        override fun createFromParcel(parcel: Parcel): PaginationData<*> {
            return PaginationData<Parcelable>(parcel)
        }

        override fun newArray(size: Int): Array<PaginationData<*>?> {
            return arrayOfNulls(size)
        }
    }

}
