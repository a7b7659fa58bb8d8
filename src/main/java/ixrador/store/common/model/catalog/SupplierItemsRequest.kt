/*
 * Wraps the list of supplier items sent as requested_items and makes it Parcelable. The list is
 * written as its size followed by each item's own parcel data, and Creator reads them back in that
 * same order using SupplierItem.CREATOR.
 */
package ixrador.store.common.model.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SupplierItemsRequest(
    @SerializedName("requested_items")
    val requestedItems: List<SupplierItem>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The list is non-null, so no presence flag comes before the count, and an empty list
        // writes only 0.
        dest.writeInt(requestedItems.size)
        for (i in requestedItems) {
            i.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<SupplierItemsRequest> {
        override fun createFromParcel(source: Parcel): SupplierItemsRequest {
            val size = source.readInt()
            val values = buildList(capacity = size) {
                repeat(size) {
                    add(SupplierItem.CREATOR.createFromParcel(source))
                }
            }

            return SupplierItemsRequest(requestedItems = values)
        }

        override fun newArray(size: Int) = arrayOfNulls<SupplierItemsRequest>(size)
    }

    companion object {
        /**
         * CREATOR must be a static field for the platform to find it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SupplierItemsRequest> = Creator()
    }
}
