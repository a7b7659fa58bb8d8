/*
 * Holds UI text either as a literal string or as a string resource id, resolved to a String only
 * once a Context is supplied. Both variants implement Parcelable by hand: each writes its single
 * field, and its CREATOR reads that same field back, so the write and read calls must stay
 * matched.
 */
package ixrador.store.common.general

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

sealed class UIText : Parcelable {
    data class DynamicString(val value: String) : UIText() {
        class Creator : Parcelable.Creator<DynamicString> {
            /**
             * The non-null assertion holds for parcels written by writeToParcel, since value is a
             * non-null String.
             */
            override fun createFromParcel(parcel: Parcel) = DynamicString(parcel.readString()!!)
            override fun newArray(size: Int): Array<DynamicString?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(value)
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which Android's Parcelable mechanism
             * looks up by name.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<DynamicString> = Creator()
        }
    }

    data class StringResource(val id: Int) : UIText() {
        class Creator : Parcelable.Creator<StringResource> {
            override fun createFromParcel(parcel: Parcel) = StringResource(parcel.readInt())
            override fun newArray(size: Int): Array<StringResource?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StringResource> = Creator()
        }
    }

    fun getString(context: Context): String {
        return when (this) {
            is DynamicString -> value
            is StringResource -> context.getString(id)
        }
    }

}
