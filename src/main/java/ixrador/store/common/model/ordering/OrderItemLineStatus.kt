/*
 * Maps numeric order-line status ids to constants, and some of them carry a string resource for
 * their label. Parcels store the constant's name.
 */
package ixrador.store.common.model.ordering

import android.os.Parcel
import android.os.Parcelable

import ixrador.store.R

/**
 * statusText is null for Confirmed and Deducted, so callers must handle a missing label.
 */
enum class OrderItemLineStatus(val statusId: Int, val statusText: Int? = null) : Parcelable {
    Submitted(0, R.string.submitted),
    Confirmed(1),
    Cancelled(3, R.string.canceled),
    Deducted(4),
    Returned(5, R.string.returned);

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderItemLineStatus> {
            // valueOf throws IllegalArgumentException when the stored name matches no constant.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<OrderItemLineStatus>(size)
        }

        /**
         * Returns null for an id with no constant, for example 2.
         */
        fun get(id: Int) = values().firstOrNull { it.statusId == id }
    }

    // Cancelled, deducted and returned lines all count as cancelled
    fun isCancelled() = statusId == 3 || statusId == 4 || statusId == 5

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The name is written so that valueOf in CREATOR can find the constant again.
        dest.writeString(name)
    }
}
