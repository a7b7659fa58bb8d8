package ixrador.store.common.model.identity

import android.os.Parcel
import android.os.Parcelable

/**
 * Claims object of the logged-in shopper; the app only keeps it with the shopper and parcels it
 * along, it reads none of its entries.
 */
class Claims() : Parcelable {

    /**
     * Writes nothing, so createFromParcel always returns a new empty Claims and no state survives
     * parcelling.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = Unit

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Claims> {
        override fun createFromParcel(parcel: Parcel): Claims = Claims()

        override fun newArray(size: Int): Array<Claims?> = arrayOfNulls(size)
    }
}
