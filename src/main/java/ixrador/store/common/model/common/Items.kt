/*
 * Wraps one Parcelable value under the JSON key "items" and parcels it with writeParcelable, which
 * records the value's class so that readParcelable can rebuild it with this class's loader.
 * CREATOR returns Items<*> because T is erased at runtime, and the cast back to T is unchecked.
 */
package ixrador.store.common.model.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Items<T: Parcelable>(
    @SerializedName("items") val items: T
): Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readParcelable<Parcelable>(Items::class.java.classLoader) as T
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(items, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Items<*>> {
        override fun createFromParcel(parcel: Parcel): Items<*> {
            return Items<Parcelable>(parcel)
        }

        override fun newArray(size: Int): Array<Items<*>?> {
            return arrayOfNulls(size)
        }
    }


}
