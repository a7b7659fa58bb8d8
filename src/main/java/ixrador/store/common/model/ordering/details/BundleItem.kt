/*
 * Carries one bundle item mapped from JSON through the Gson field names and passed between Android
 * components as a Parcelable. The parcel constructor reads fields in the same order writeToParcel
 * writes them, and CREATOR rebuilds instances through that constructor.
 */
package ixrador.store.common.model.ordering.details

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import ixrador.store.common.model.common.Image

data class BundleItem (@SerializedName("description") val description:String, @SerializedName("image") val image:Image?, @SerializedName("is_discounted_item") val isDiscountedItem:Boolean, @SerializedName("total_quantity") val totalQuantity:Int): Parcelable {

    /**
     * Reads must follow the write order exactly, because a mismatch shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        // Presence flag precedes the optional image
        if (image == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            image.writeToParcel(parcel, flags)
        }
        // Stored as 1 or 0, and read back as true for any nonzero value.
        parcel.writeInt(if(isDiscountedItem) 1 else 0)
        parcel.writeInt(totalQuantity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<BundleItem> {
        override fun createFromParcel(parcel: Parcel): BundleItem =
            BundleItem(parcel)

        /**
         * Returns an array of the given size with every slot null, for the platform to fill.
         */
        override fun newArray(size: Int): Array<BundleItem?> =
            arrayOfNulls(size)
    }
}
