/*
 * Models a JSON response envelope, mapped by Gson through the @SerializedName keys, that holds a
 * payload of any type, error fields, expiration and persistence settings and a seconds count, and
 * lets it travel through an Android Parcel. The parcel constructor reads the fields in exactly the
 * order writeToParcel writes them, and CREATOR rebuilds every instance as BaseResponse<Any?>.
 */
package ixrador.store.common.model.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class BaseResponse<T> (

    @SerializedName("data") val data: T,
    @SerializedName("error_code") val errorCode: Int,
    @SerializedName("error_details") val errorDetails: String? = null,
    @SerializedName("error_msg") val errorMsg: String? = null,
    @SerializedName("expiration") val expiration: Expiration,
    @SerializedName("persistence") val persistence: Persistence,
    @SerializedName("total_seconds") val totalSeconds: Int
) : Parcelable {

    /**
     * Reads the fields in the same order that writeToParcel writes them. The cast of the payload
     * to T is unchecked, so the caller must know the payload type.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(BaseResponse::class.java.classLoader) as T,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as Expiration,
        parcel.readSerializable() as Persistence,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(data)
        parcel.writeInt(errorCode)
        parcel.writeString(errorDetails)
        parcel.writeString(errorMsg)
        parcel.writeSerializable(expiration)
        parcel.writeSerializable(persistence)
        parcel.writeInt(totalSeconds)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Results are typed BaseResponse<*> because the payload type is erased at runtime.
     */
    companion object CREATOR : Parcelable.Creator<BaseResponse<*>> {
        override fun createFromParcel(parcel: Parcel): BaseResponse<*> {
            return BaseResponse<Any?>(parcel)
        }

        override fun newArray(size: Int): Array<BaseResponse<*>?> {
            return arrayOfNulls(size)
        }
    }
}
