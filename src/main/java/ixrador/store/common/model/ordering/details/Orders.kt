/*
 * Models one submitted order group with its nested Order entries, with JSON keys given by Gson
 * @SerializedName, and copies itself through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel form a pair that must agree field by field: id, item count, order count
 * then each Order, date, then a presence flag and the optional total.
 */
package ixrador.store.common.model.ordering.details

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class Orders(
        @SerializedName("id") val id: Int,
        @SerializedName("item_lines_count") val itemCount: Int,
        @SerializedName("orders") val orders: List<Order> = emptyList(),
        @SerializedName("submitted_date") val submittedDate: Date,
        @SerializedName("total_due") val totalDue: Double? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.id)
        dest.writeInt(this.itemCount)
        dest.writeInt(orders.count())
        this.orders.forEach { it.writeToParcel(dest, flags) }
        dest.writeSerializable(this.submittedDate)
        // A leading 0 marks a null total, and 1 means a double follows.
        if (totalDue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(totalDue)
        }
    }

    companion object CREATOR : Parcelable.Creator<Orders> {
        override fun createFromParcel(parcel: Parcel): Orders {
            val id = parcel.readInt()
            val itemCount = parcel.readInt()
            val orderCount = parcel.readInt()
            val orders = mutableListOf<Order>()
            val totalDue: Double?
            repeat((0 until orderCount).count()) {
                orders.add(Order.CREATOR.createFromParcel(parcel))
            }
            // The date is read only after every Order record, matching the write order, and the
            // cast expects the non-null Date that writeToParcel always writes.
            val submittedDate = parcel.readSerializable() as Date
            totalDue = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            }
            return Orders(id, itemCount, orders, submittedDate, totalDue)
        }

        override fun newArray(size: Int): Array<Orders?> {
            return arrayOfNulls(size)
        }

    }
}
