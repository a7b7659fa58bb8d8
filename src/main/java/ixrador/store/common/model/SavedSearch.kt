/*
 * Holds a saved search's text and modification time, exposes the text to prediction lists as name,
 * and can be parcelled.
 */
package ixrador.store.common.model

import android.os.Parcel
import android.os.Parcelable
import ixrador.store.common.presentation.PredictionModel

data class SavedSearch(val text: String, val dateModified: Long) : PredictionModel, Parcelable {

    override val name: String
        get() = text

    override fun describeContents() = 0

    /**
     * The field order here must match createFromParcel, which reads the string first and then the
     * long.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeLong(dateModified)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SavedSearch> {

            override fun createFromParcel(parcel: Parcel) = SavedSearch(parcel.readString()!!, parcel.readLong())

            override fun newArray(size: Int) = arrayOfNulls<SavedSearch>(size)
        }
    }
}
