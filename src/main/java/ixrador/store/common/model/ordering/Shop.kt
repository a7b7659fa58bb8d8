/*
 * Holds a shop record that Gson fills through its SerializedName keys, and makes it Parcelable so
 * it can travel in Android Bundles and Intents. writeToParcel flattens every field in one fixed
 * order, and the nested Creator rebuilds a Shop by reading that same sequence back, so the two
 * must change together. Nullable strings rely on Parcel's own null handling, while other nullable
 * values are preceded by a presence int. shopTypeEnum maps the raw shopType number onto ShopType.
 */
package ixrador.store.common.model.ordering

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import ixrador.store.common.model.aggregate.Shopper

data class Shop(
    val id: String,
    val name: String?,
    val address: String?,
    val shopper: Shopper?,
    val nationalId: String?,
    @SerializedName("is_active") var isActive: Boolean,
    @SerializedName("sorting_hub_code") val sortingHubCode: String?,
    @SerializedName("pharmacy_phones") val pharmacyPhones: String?,
    @SerializedName("governorate_name") val governorateName: String?,
    @SerializedName("region_name") val regionName: String?,
    @SerializedName("shop_type") val shopType: Int?,
    @SerializedName("min_order_amount") val minOrderAmount: Int?,
    @SerializedName("region_code") val regionCode: String? = null,
    @SerializedName("verification_status") val verificationStatus: Int?,
    @SerializedName("governorate_code") val governorateCode: String? = null,
    @SerializedName("country_code") val countryCode: String?,
    @SerializedName("can_request_order_by_files") val canRequestOrderByFiles: Boolean?,
    @SerializedName("is_verification_info_shop_action_required") val isVerficationRequired: Boolean?,
    @SerializedName("address_coordinates") var addressCoordinates: AddressCoordinates?

    ) : Parcelable {


    // shopType as an ordinal of ShopType; null when missing or out of range
    val shopTypeEnum: ShopType?
        get() {
            // For example, shopType 0 gives PHARMACY, 1 gives WAREHOUSE, and 2 or -1 gives null
            // because getOrNull checks the index.
            return shopType?.let { ShopType.values().getOrNull(it) }
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(address)
        // Nested objects and nullable numbers get a presence int first: 0 means null and nothing
        // follows, while 1 means the value follows.
        if (shopper == null) {
            parcel.writeInt(0)

        } else {

            parcel.writeInt(1)
            shopper.writeToParcel(parcel, flags)
        }
        parcel.writeString(nationalId)

        // isActive is non-null, so it is written as a bare 1 or 0 with no presence flag.
        parcel.writeInt((if (isActive) 1 else 0))
        parcel.writeString(sortingHubCode)
        parcel.writeString(pharmacyPhones)
        parcel.writeString(governorateName)
        parcel.writeString(regionName)
        if (shopType == null) {
            parcel.writeInt(0)

        } else {
            parcel.writeInt(1)
            parcel.writeInt(shopType)
        }
        if (minOrderAmount == null) {
            parcel.writeInt(0)

        } else {
            parcel.writeInt(1)
            parcel.writeInt(minOrderAmount)
        }
        parcel.writeString(regionCode)
        if (verificationStatus == null) {
            parcel.writeInt(0)

        } else {
            parcel.writeInt(1)
            parcel.writeInt(verificationStatus)
        }
        parcel.writeString(governorateCode)
        parcel.writeString(countryCode)
        // Nullable Booleans take two ints, presence then value: false writes 1,0, true writes 1,1,
        // and null writes only 0.
        if (canRequestOrderByFiles == null) {
            parcel.writeInt(0)

        } else {
            parcel.writeInt(1)
            parcel.writeInt((if (canRequestOrderByFiles) 1 else 0))
        }
        if (isVerficationRequired == null) {
            parcel.writeInt(0)

        } else {
            parcel.writeInt(1)
            parcel.writeInt((if (isVerficationRequired) 1 else 0))
        }
        // The !! is needed because a var property cannot be smart-cast after the null check.
        if (addressCoordinates == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            addressCoordinates!!.writeToParcel(parcel,flags)
        }



    }

    class Creator : Parcelable.Creator<Shop> {
        override fun newArray(size: Int): Array<Shop?> = arrayOfNulls(size)

        /**
         * The reads must mirror writeToParcel step for step, and readString()!! on id throws if a
         * null string sits at that position.
         */
        override fun createFromParcel(parcel: Parcel): Shop = Shop(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else Shopper.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt()!=0) AddressCoordinates.CREATOR.createFromParcel(parcel) else null


        )
    }
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Shop> = Creator()
    }
}
