/*
 * Paging parameters for fetching orders: a page size that defaults to 10, and a mutable page
 * number that starts at 1.
 */
package ixrador.store.common.model.ordering

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class GetOrdersRequest(val pageSize: Int = PAGE_SIZE, var pageNumber: Int = 1) : Parcelable {
    /**
     * pageSize is written before pageNumber. createFromParcel passes the two reads to the
     * constructor in that same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pageSize)
        parcel.writeInt(pageNumber)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GetOrdersRequest> {

        /**
         * Used only as the constructor default, so an explicit pageSize overrides it.
         */
        private const val PAGE_SIZE = 10

        override fun createFromParcel(parcel: Parcel): GetOrdersRequest {
            return GetOrdersRequest(
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<GetOrdersRequest?> {
            return arrayOfNulls(size)
        }
    }

}
