/*
 * Lists the two user kinds, each with a numeric code and a label resource. They are parcelled by
 * constant name and can be looked up by code.
 */
package ixrador.store.common.model

import android.os.Parcel
import android.os.Parcelable
import ixrador.store.R

enum class UserType(val userCode: Int, val userType: Int) : Parcelable {
    Client(0, R.string.by_client),
    Admin(1, R.string.by_admin);

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserType> {

            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<UserType>(size)
        }

        /**
         * Finds the constant by numeric code: 0 gives Client, 1 gives Admin, and any other value
         * gives null.
         */
        fun getUserType(code: Int): UserType? {
            return values().firstOrNull { it.userCode == code }
        }

    }
}
