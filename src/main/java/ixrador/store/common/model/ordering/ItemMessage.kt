/*
 * A per-item message with active and replaceable flags, built by Gson and carried in Parcels.
 * message and isActive have no @SerializedName, so Gson matches them by their property names.
 */
package ixrador.store.common.model.ordering

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ItemMessage (
    @SerializedName("item_id")
    var itemId: String? = null,
    var message: String? = null,
    var isActive: Boolean,
    @SerializedName("is_replaceable")
    var isReplaceable: Boolean
) : Parcelable {
    /**
     * Booleans are written as 1 or 0 ints, and strings may be null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        parcel.writeString(message)
        parcel.writeInt(if(isActive) 1 else 0)
        parcel.writeInt(if(isReplaceable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemMessage> {
        /**
         * Reads happen in writeToParcel's order: itemId, message, isActive, isReplaceable. Any
         * nonzero int becomes true.
         */
        override fun createFromParcel(parcel: Parcel): ItemMessage {
            return ItemMessage(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ItemMessage?> {
            return arrayOfNulls(size)
        }
    }
}
